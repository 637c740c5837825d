/*
 * Moves files out of the subfolders of the hidden ".vidl_do_not_delete" folder on external storage
 * into one new folder with a random name, working off the UI thread behind a horizontal progress
 * dialog. onPreExecute shows the dialog and doInBackground delegates to recoverFiles. That method
 * resets the photo folder table to a single "Recovered" row, counts and moves the files, then
 * calls back into the settings activity and starts the home screen. onPostExecute delegates to
 * deleteOldFolders, which reports failures and deletes the other entries of the hidden folder.
 * progressDialog and failed are shared across these thread steps.
 */
package rennorex.photolocker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;

class RecoverFilesTask extends AsyncTask<Integer, Integer, Void> {
    SharedPreferences prefs;
    final SettingPreferences activity;
    ProgressDialog progressDialog;
    /**
     * Counts files moved so far. It is published after each move, so the bar climbs by one per
     * file.
     */
    Integer progress = 0;
    /**
     * Set when any single file's move throws. It is read in deleteOldFolders after the background
     * work ends.
     */
    boolean failed;

    RecoverFilesTask(SettingPreferences activity) { this.activity = activity; }

    protected Void recoverFiles(Integer... params) {

        Log.e("Process Start","Initaiated");

        // Five characters drawn from "1" to "9" form the folder name, for example "48213"; zero
        // never appears.
        char[] chars = "123456789".toCharArray();
        StringBuilder sb = new StringBuilder();

        Random random = new Random();

        for (int i = 0; i < 5; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }

        activity.folderName = sb.toString();

        String newFolderName ="/.vidl_do_not_delete/"+activity.folderName;
        File newFolder = new File(Environment.getExternalStorageDirectory()+newFolderName);

        // mkdir creates only the last level, so the hidden root must already exist for this to
        // succeed.
        newFolder.mkdir();

        if (newFolder.exists()) {

        }

        // The new folder name is committed under "newfolderno" in "mypref" before any file moves.
        prefs = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed;
        ed = prefs.edit();
        ed.putString("newfolderno", activity.folderName);
        ed.commit();

        Date today = new Date();
        SimpleDateFormat timestamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

        activity.savedPath = "file://" + Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/"+activity.folderName;

        activity.photoFolderTable.openReadable();

        // The folder table is wiped, then one "Recovered" folder row pointing at the new folder
        // is inserted.
        activity.photoFolderTable.clearAll();

        activity.photoFileTable.openReadable();
        activity.photoFileTable.close();

        // The row starts with the count text "(0)" and a date in the yyyy-MM-dd_HH-mm-ss pattern.
        activity.photoFolderTable.insertFolder("Recovered", activity.savedPath, activity.folderName, "(0)", timestamp.format(today));
        activity.photoFolderTable.close();

        activity.fileCount = 0;

        File recoveryRoot = new File(Environment.getExternalStorageDirectory()+"/.vidl_do_not_delete/");
        String[] folders = recoveryRoot.list();

        // counts every file below the recovery folder, subfolders included
        Collection files = org.apache.commons.io.FileUtils.listFiles(recoveryRoot, org.apache.commons.io.filefilter.TrueFileFilter.INSTANCE, org.apache.commons.io.filefilter.TrueFileFilter.INSTANCE);

        for (Iterator iterator = files.iterator(); iterator.hasNext();) {

            File file = (File) iterator.next();
            activity.fileCount ++;
            Log.e("Total File Count ",""+activity.fileCount+"");
        }

        // This replaces the maximum of 50 from onPreExecute with the counted total; for example,
        // 12 files gives a bar from 0 to 12.
        progressDialog.setMax(activity.fileCount);

        for (String folderName : folders) {

            // Entries whose name contains "_9799" are skipped, and so are plain files at the root;
            // only subfolder contents are moved.
            if (folderName.contains("_9799") || !new File(Environment.getExternalStorageDirectory()+"/.vidl_do_not_delete/"+folderName+"").isDirectory()) {

                continue;
            }

            // Only the direct children of each subfolder are listed. Nested directories fail
            // isFile and stay where they are.
            File[] mediaItems = new File(Environment.getExternalStorageDirectory()+"/.vidl_do_not_delete/"+folderName+"").listFiles();

            for (File mediaItem : mediaItems) {

                if (mediaItem.isFile()) {

                    String filePath = mediaItem.getAbsolutePath();

                    // Each moved file gets a fresh eight-digit name from 1–9 plus a ".vvl"
                    // extension, for example "73918264.vvl".
                    char[] digits = "123456789".toCharArray();
                    StringBuilder nameBuilder = new StringBuilder();
                    Random nameRandom = new Random();
                    for (int i = 0; i < 8; i++) {
                        char c = digits[nameRandom.nextInt(digits.length)];
                        nameBuilder.append(c);
                    }

                    String newName = nameBuilder.toString();

                    try {

                        File source = new File(filePath);
                        File dest = new File(Environment.getExternalStorageDirectory()+"/.vidl_do_not_delete/" + activity.folderName + "/" + newName + ".vvl");
                        // Commons IO moveFile throws if the destination already exists. That throw
                        // lands in the catch and sets failed.
                        org.apache.commons.io.FileUtils.moveFile(source, dest);
                        // Both the old and the new location are sent to the media scanner after
                        // the move.
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(source)));
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
                        activity.deleteRecursively(filePath);

                        // Publishes the number of files moved so far.
                        publishProgress(++progress);
                        // The one-second pause per file makes recovery take at least as many
                        // seconds as there are files moved. An InterruptedException falls into the
                        // same catch.
                        Thread.sleep(1000L);

                    } catch (Exception e) {
                        // A failure on one file sets failed, but the loop continues with the next
                        // file.
                        e.printStackTrace();
                        failed = true;
                    }

                }

            }

        }

        // Still in the background step, the activity's recoverFiles and applyItemChange run. Then
        // the home screen starts, the dialog is dismissed and the settings activity finishes, all
        // before onPostExecute.
        activity.recoverFiles();

        activity.applyItemChange();

        Intent intent = new Intent(activity.getApplication(), Home_screen.class);
        activity.startActivity(intent);
        progressDialog.dismiss();
        activity.finish();

        return null;
    }

    /**
     * Runs on the UI thread through onPostExecute and deletes every root entry except the new
     * folder. File.delete removes a directory only when it is empty, so a subfolder that still
     * holds files remains.
     */
    protected void deleteOldFolders(Void result) {
        super.onPostExecute(result);
        if (failed) {
            activity.showToast("Some files could not be recovered. They are still in the hidden folder.");
        }

        for (File item : new File(Environment.getExternalStorageDirectory()+"/.vidl_do_not_delete/").listFiles())

        {
           if(!item.getName().equals(activity.folderName)){
                item.delete();
            }
        }
    }


    /**
     * Called through onProgressUpdate with the single moved-file count.
     */
    protected void updateProgress(Integer... progress) {
        super.onProgressUpdate(progress);

        // Shows the published count on the dialog's bar.
        progressDialog.setProgress(progress[0]);

    }

    /**
     * params are passed through to recoverFiles, which does not read them.
     * StartRecoveryClickListener executes the task with none.
     */
    @Override
    protected Void doInBackground(Integer... params) {
        return recoverFiles(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        deleteOldFolders(result);
    }

    @Override
    protected void onPreExecute() {

        progressDialog = new ProgressDialog(activity);

        progressDialog.setMessage("Recovering...");

        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        progressDialog.show();

        // With setCancelable(false), a back press cannot dismiss the dialog while files move.
        progressDialog.setCancelable(false);

        // The maximum of 50 holds only until recoverFiles sets the counted file total.
        progressDialog.setMax(50);


    }
    @Override
    protected void onProgressUpdate(Integer... progress) {

        updateProgress(progress);

    }

}
