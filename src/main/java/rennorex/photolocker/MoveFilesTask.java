/*
 * Unlocks the checked photos of the export screen by copying each file out of the locker, deleting
 * the original and its database row, then shows a result dialog. Per-item copying happens in
 * onPreExecute, doInBackground returns null through doMoveInBackground, and onPostExecute hands
 * off to showMoveResult, whose OK button runs UnlockDoneListener or UnlockDoneAltListener to
 * update the folder count and go home. Source and target files, photoCount and the failed flag are
 * shared with the activity and its listeners.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import rennorex.photolocker.model.FileItem;

import java.io.File;

import vault.videolocker.R;

class MoveFilesTask extends AsyncTask<Void, Integer, Void> {
    final Export_photos exportActivity;
    /**
     * Set when any copy throws; read only after the loop to show one summary toast.
     */
    boolean failed;

    MoveFilesTask(Export_photos exportActivity) {
        this.exportActivity = exportActivity;
    }

    /**
     * Returns null without doing work, so nothing happens between onPreExecute and onPostExecute.
     */
    protected Void doMoveInBackground(Void... params) {
        return null;
    }

    /**
     * Runs after the copy loop has finished, since AsyncTask calls onPreExecute before
     * doInBackground and onPostExecute after it.
     */
    protected void showMoveResult(Void result) {
        super.onPostExecute(result);
        // A failed copy still lets the result dialog appear after this toast.
        if (failed) {
            Toast.makeText(exportActivity.getApplicationContext(), "Some files could not be unlocked", Toast.LENGTH_SHORT).show();
        }
        // The same setting read in onPreExecute chooses the message: "ON" shows a fixed text,
        // anything else appends folderName to the sent message.
        String settingsState = exportActivity.settingToggle.findState("ON");
        if (settingsState.equals("ON")) {
            AlertDialog.Builder move_done = new AlertDialog.Builder(exportActivity);
            move_done.setTitle(R.string.file_sent_titles);
            move_done.setMessage(R.string.deafult_path_when_unchecked);
            move_done.setNegativeButton("OK", new UnlockDoneListener(this));
            move_done.show();
        } else {
            AlertDialog.Builder move_done = new AlertDialog.Builder(exportActivity);
            String file_send_message = exportActivity.getResources().getString(R.string.file_sent_message);
            move_done.setTitle(R.string.file_sent_titles);
            move_done.setMessage(file_send_message + exportActivity.folderName);
            move_done.setNegativeButton("OK", new UnlockDoneAltListener(this));
            move_done.show();
        }
    }

    /**
     * Forwards to the base implementation only.
     */
    protected void reportMoveProgress(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return doMoveInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showMoveResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Only entries with value true are handled; keyAt is the adapter position of the item.
        for (int num = 0; num < exportActivity.selectedItems.size(); num++) {
            if (exportActivity.selectedItems.valueAt(num)) {
                // The item's toString serves as its locked file path, getSource as the original
                // location, and getName as the file name to write.
                FileItem item = (FileItem) exportActivity.gridAdapter.getItem(exportActivity.selectedItems.keyAt(num));
                String photo_name = item.getName();
                String photo_id = item.getId();
                String photo_path = item.toString();
                String photo_source = item.getSource();
                // Rewrites a fixed old storage prefix onto the current external storage root, e.g.
                // "/storage/sdcard0/.vidl_do_not_delete/a.jpg" becomes
                // "<root>/.vidl_do_not_delete/a.jpg"; paths without that prefix are left as they
                // are.
                String repl_path = photo_path.replace("/storage/sdcard0/.vidl_do_not_delete/", Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/");
                System.out.println("Path==" + repl_path);
                try {
                    // The setting decides the destination: "ON" restores to the stored source
                    // path, anything else sends the file to the export folder.
                    String settingsState = exportActivity.settingToggle.findState("ON");
                    if (settingsState.equals("ON")) {
                        // Move the file back to its original folder
                        exportActivity.sourceFile = new File(repl_path);
                        exportActivity.targetFile = new File(photo_source);
                        // For a source path that is a file, its parent folder is created and the
                        // target becomes that folder plus the photo's name.
                        if (!exportActivity.targetFile.isDirectory()) {
                            exportActivity.targetFolderPath = exportActivity.targetFile.getAbsoluteFile().getParent();
                            exportActivity.targetFile = new File(exportActivity.targetFolderPath);
                            exportActivity.targetFile.mkdirs();
                            exportActivity.sourceFile = new File(repl_path);
                            exportActivity.targetFile = new File(exportActivity.targetFolderPath + "/" + photo_name);
                        }
                        int count = 1;
                        // Name clashes get a numbered suffix that keeps the extension, e.g.
                        // a.jpg becomes a(1).jpg, then a(2).jpg.
                        while (exportActivity.targetFile.exists()) {
                            String fname = org.apache.commons.io.FilenameUtils.removeExtension(photo_name);
                            exportActivity.targetFile = new File(exportActivity.targetFolderPath + "/", fname + "(" + count + ")" + "." + org.apache.commons.io.FilenameUtils.getExtension(photo_name));
                            count++;
                        }
                        try {
                            // The source and its row are deleted only when the copy returns
                            // without an exception; a failed copy leaves the photo locked.
                            Export_photos.copyFile(exportActivity.sourceFile, exportActivity.targetFile);
                            exportActivity.deleteRecursive(repl_path);
                            //Remove from Database 
                            exportActivity.photoDatabase.removeById(photo_id);
                        } catch (Exception e) {
                            System.out.println("Delete exception" + e.getLocalizedMessage());
                            // Counting down keeps photoCount equal to the photos actually removed:
                            // 3 checked with one failure leaves 2, and the done listeners then
                            // subtract 2 from gridCount.
                            exportActivity.photoCount--;
                            failed = true;
                        }
                        // These broadcasts ask the media scanner to rescan both the old and the
                        // new path; media-mounted broadcasts are sent for both as well.
                        exportActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(exportActivity.sourceFile)));
                        exportActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(exportActivity.targetFile)));
                        exportActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(exportActivity.sourceFile)));
                        exportActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(exportActivity.targetFile)));

                    } else {
                        // Move the file into the export folder
                        exportActivity.sourceFile = new File(repl_path);
                        // The target is built from external storage root / folderName / photo
                        // name; the folder is made if it is missing.
                        new File(Environment.getExternalStorageDirectory(), exportActivity.folderName).mkdirs();
                        exportActivity.targetFile = new File(Environment.getExternalStorageDirectory() + "/" + exportActivity.folderName + "/" + photo_name);
                        // Same numbered-suffix rule as the restore branch, here applied inside the
                        // export folder.
                        int count = 1;
                        while (exportActivity.targetFile.exists()) {
                            String fname = org.apache.commons.io.FilenameUtils.removeExtension(photo_name);
                            exportActivity.targetFile = new File(Environment.getExternalStorageDirectory() + "/" + exportActivity.folderName + "/", fname + "(" + count + ")" + "." + org.apache.commons.io.FilenameUtils.getExtension(photo_name));
                            count++;
                        }
                        try {
                            Export_photos.copyFile(exportActivity.sourceFile, exportActivity.targetFile);
                            exportActivity.deleteRecursive(repl_path);
                            //Remove from Database 
                            exportActivity.photoDatabase.removeById(photo_id);
                        } catch (Exception e) {
                            System.out.println("catch else=" + e.getLocalizedMessage());
                            exportActivity.photoCount--;
                            failed = true;
                        }
                        exportActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(exportActivity.sourceFile)));
                        exportActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(exportActivity.targetFile)));
                        exportActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(exportActivity.sourceFile)));
                        exportActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(exportActivity.targetFile)));
                    }
                } catch (Exception e) {
                    // Any other error for this photo is printed and the loop moves on to the next
                    // checked item.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        reportMoveProgress(values);
    }
}
