/*
 * Restores the marked videos of the current folder on a worker thread in two passes. First it sums
 * the sizes of the locked files found in the database. Then, for each marked entry, it looks up
 * the row, deletes a sidecar file, and moves the locked file either into a folder on external
 * storage named after the current video folder or back to its recorded original path, using the
 * named folder when that move fails. Progress updates drive the dialog text. Afterwards,
 * dataChanged and the check_three preference pick one of four result dialogs, each with its own OK
 * handler.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import vault.videolocker.R;

/**
 * Background job that restores every path in the app's marked list from its locked copy, then
 * shows a result dialog whose wording and follow-up depend on the "check_three" preference and on
 * whether dataChanged was set.
 */
class UnlockTask extends AsyncTask {
    /**
     * The screen that started the task. The task reads its app, dbHelper and storageDir, calls its
     * scanMediaFile, and writes its dataChanged, tempFile and pendingCount.
     */
    final Dummy activity;
    ProgressDialog progressDialog;
    /**
     * Updated to the locked file and its recorded original for each entry that has a database row.
     */
    File currentSrcFile;
    File currentDestFile;
    /**
     * Bytes of the locked files found in the first pass. For example, rows pointing at files of 10
     * MB and 25 MB give 35 MB; a missing file adds 0 because File.length returns 0 for it.
     */
    long totalSelectedSize = 0;
    /**
     * Usable bytes on the activity's storageDir, read once before the size pass.
     */
    long freeSpace = 0;
    /**
     * Becomes true once the size pass ends; the result dialogs only log it.
     */
    Boolean finished = false;
    /**
     * Set when a locked file still exists after its restore attempt; one such entry is enough for
     * the failure toast.
     */
    boolean failed;

    UnlockTask(Dummy dummy) {
        this.activity = dummy;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The first message is replaced at once, so the dialog opens at "Unlocking 1/N", N being
        // the marked list size at start, e.g. "Unlocking 1/4".
        progressDialog = new ProgressDialog(this.activity);
        progressDialog.setMessage("Unlocking");
        progressDialog.setMessage("Unlocking" + " " + "1/" + this
                .activity.app.getMarkedVideos().size());
        // Not cancelable, so the user cannot dismiss it while files move; showResultDialog closes
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Runs on the worker thread through doInBackground and always returns null. Each row is found
     * by the current folder number plus the marked-list entry, so an entry without a row moves
     * nothing but still sends a progress update.
     */
    protected Void unlockInBackground(Void... param) {

        // Each progress update carries this list's size, as the list is cleared at the end,
        // possibly before the last update is shown.
        ArrayList<String> markedVideos = this.activity.app
                .getMarkedVideos();
        freeSpace = this.activity.storageDir.getUsableSpace();
        int i;
        // Sum up the size of all selected locked files
        for (i = 0; i < markedVideos.size(); i++) {

            Cursor cursor = this.activity.dbHelper.findVideoFile(this
                    .activity.app.getVideoFolderNumber(), markedVideos.get(i)
                    .toString());
            // moveToFirst is false for an empty result, so an entry without a row adds nothing;
            // the cursor is closed in either case before the next query.
            if (cursor != null && cursor.moveToFirst()) {

                String lockedPath = cursor.getString(3);
                File file = new File(lockedPath);
                totalSelectedSize += file.length();
            }

            if (cursor != null) {
                cursor.close();
            }
        }
        finished = true;
        Log.e("Free Space ", this.activity.storageDir.getUsableSpace()
                + "");
        Log.e("Total Selected ", totalSelectedSize + "");

        // Second pass; the loop index is also the value sent in each progress update.
        for (i = 0; i < markedVideos.size(); i++) {


            Log.e("Unlock Files", i
                    + " " + markedVideos.get(i).toString());

            // Queried again rather than reusing the first pass's cursor, which was already closed.
            Cursor cursor = this.activity.dbHelper.findVideoFile(this
                    .activity.app.getVideoFolderNumber(), markedVideos.get(i)
                    .toString());

            // moveToNext on a new cursor lands on the first row. Columns used: 1 file name, 2
            // original path, 3 locked path, 5 key for deleting the row.
            if (cursor != null && cursor.moveToNext()) {

                String storedName = cursor.getString(1);
                String originalFile = cursor.getString(2);
                String lockedPath = cursor.getString(3);
                String dbPk = cursor.getString(5);

                File src = new File(lockedPath);
                File dest = new File(originalFile);
                currentSrcFile = src;
                currentDestFile = dest;
                Log.e("File number", storedName);
                Log.e("src", src.getPath());
                Log.e("des", dest.getPath());

                // The marked-list entry becomes the file name when the file goes to the folder
                // named after the current video folder instead of its original place.
                String selectedName = markedVideos.get(i).toString();

                // Read for each entry, so the target rule follows the preference's value at the
                // time each file is handled.
                SharedPreferences pref = PreferenceManager
                        .getDefaultSharedPreferences(this.activity);

                // Removes a sidecar named after the locked file plus "t" in the same folder, e.g.
                // /vault/abc gives /vault/abct; delete just returns false when there is none.
                File thumbnailCache = new File(src.getParent() + "/"
                        + src.getName() + "t");
                thumbnailCache.delete();

                // With check_three on, the original path from column 2 is not used, and the file
                // goes to the folder named after the current video folder.
                if (pref.getBoolean("check_three", false)) {
                    System.out.println("check 3==true");

                    Log.e("New Path", "we need to create new Folder");

                    File newPath = new File(Environment
                            .getExternalStorageDirectory()
                            + "/"
                            + this.activity.app.getVideoFolderName());

                    // A folder made here starts empty, so the plain selectedName cannot clash and
                    // no counter is needed.
                    if (!newPath.isDirectory()) {
                        try {

                            newPath.mkdirs();
                            this.activity.scanMediaFile(newPath
                                    .getPath());

                            File retrieved = new File(newPath
                                    .getPath()
                                    + "/"
                                    + selectedName);
                            // Only the check_three branch records the target in activity.tempFile;
                            // the default-path branch and its fallback leave it unchanged.
                            this.activity.tempFile = retrieved;

                            FileUtils.moveFile(src, retrieved);
                            this.activity.scanMediaFile(retrieved
                                    .getPath());

                            FileUtils.forceDelete(src);

                        } catch (Exception e) {
                            Log.e(
                                    "Unlock NewFold Path Err",
                                    e.toString());
                        }
                    } else {
                        try {
                            this.activity.tempFile = new File(
                                    newPath.getPath()
                                            + "/"
                                            + selectedName);
                            int copyNumber = 1;

                            // Prefix a counter until the name is free
                            while (this.activity.tempFile
                                    .exists()) {
                                // For example, with clip.mp4 and (1)clip.mp4 already present, the
                                // loop settles on (2)clip.mp4; the counter always prefixes the
                                // unchanged selectedName.
                                this.activity.tempFile = new File(
                                        newPath.getPath()
                                                + "/"
                                                + "("
                                                + copyNumber
                                                + ")" + selectedName);
                                copyNumber++;
                            }


                            try {

                                FileUtils.moveFile(src, this.activity.tempFile);
                                this.activity.scanMediaFile(this.activity.tempFile
                                        .getPath());

                            } catch (Exception e) {

                                System.out.println("Exception 3=="
                                        + e.getLocalizedMessage());
                                // When the move throws, a plain copy is made and dataChanged is
                                // set. src stays in place, so the end check marks the entry failed
                                // and keeps its row. If the copy throws too, the outer catch only
                                // logs.
                                FileUtils.copyFile(
                                        src,
                                        this.activity.tempFile);
                                this.activity.dataChanged = true;
                                Log.e("Exceoption", e.toString());
                            }
                        } catch (Exception e) {
                            Log.e("Memory Error", "Yes");

                        }

                    }

                } else {

                    System.out.println("check three false else==");
                    Log.e("DEFAULT PATH",
                            "we need to move file to default location");
                    try {


                        // Kept so dest can be rebuilt with the same name after it is replaced by
                        // its parent folder below.
                        String fileName = dest.getName();

                        // Original file absent: its parent folder is recreated and dest is rebuilt
                        // to the same path. For example, /sdcard/Movies is made and dest is
                        // /sdcard/Movies/a.mp4 again.
                        if (!dest.exists()) {

                            System.out.println("no sdcard if");
                            Log.e("Destination", "Not Exists "
                                    + dest.getAbsolutePath());
                            dest = new File(dest.getParent());
                            Log.e("new Checking", "Not Exists "
                                    + dest.getPath());
                            try {

                                dest.mkdirs();
                                this.activity.scanMediaFile(dest
                                        .getPath());
                                dest = new File(dest.getPath() + "/"
                                        + fileName);
                            } catch (Exception e) {
                                Log.e("Root Directory", "yes");
                            }
                            Log.e("Created Destination", "Done");

                        } else {

                            System.out.println("no sdcard else");

                            int copyNumber = 1;

                            // Original name taken: the prefix is added to dest's current name each
                            // round, so prefixes pile up. For example, a.mp4 becomes (1)a.mp4,
                            // then (2)(1)a.mp4, until a free name is found.
                            while (dest.exists()) {

                                String fileExtension = FilenameUtils.getExtension(src
                                        .getName());
                                String fileNameNew = src.getName()
                                        .replace(".vvl", "");

                                int dotPos = selectedName.lastIndexOf(".");
                                String extension = selectedName.substring(
                                        dotPos + 1,
                                        selectedName.length());

                                Log.e("Src Name", src.getName());
                                Log.e("Extension", fileExtension);
                                dest = new File(dest.getParent()
                                        + "/" + "("
                                        + copyNumber
                                        + ")"
                                        + dest.getName());


                                copyNumber++;
                            }
                        }
                        try {


                            // Any exception from the move or the scan below sends the file to the
                            // fallback folder in the catch.
                            FileUtils.moveFile(src, dest);
                            this.activity.scanMediaFile(dest
                                    .getPath());
                            System.out.println("no sdcard move");

                        } catch (Exception e) {

                            // The copy to the original place failed, so the file is sent to the
                            // folder named after the current video folder, with the same rules as
                            // the check_three branch.
                            System.out.println("else ");

                            Log.e("New Path",
                                    "we need to create new Folder");
                            try {
                                File newPath = new File(
                                        Environment
                                                .getExternalStorageDirectory()
                                                + "/"
                                                + this.activity.app
                                                .getVideoFolderName());
                                if (!newPath.isDirectory()) {

                                    System.out.println("catch if");
                                    try {
                                        newPath.mkdirs();
                                        this.activity.scanMediaFile(newPath
                                                .getPath());

                                        File retrieved = new File(
                                                newPath.getPath()
                                                        + "/"
                                                        + selectedName);

                                        FileUtils.moveFile(src,
                                                retrieved);
                                        this.activity.scanMediaFile(retrieved
                                                .getPath());

                                        FileUtils.forceDelete(src);

                                    } catch (Exception e1) {
                                        Log.e("Unlock NewFold Path Err",
                                                e1.toString());
                                    }
                                } else {

                                    System.out.println("catch Else"
                                            + newPath.getPath());
                                    try {
                                        File albumFile = new File(
                                                newPath.getPath()
                                                        + "/"
                                                        + selectedName);

                                        int copyNumber = 1;
                                        System.out
                                                .println("fos path=="
                                                        + albumFile
                                                        .getPath());
                                        while (albumFile.exists()) {
                                            albumFile = new File(
                                                    newPath.getPath()
                                                            + "/"
                                                            + "("
                                                            + copyNumber
                                                            + ")"
                                                            + selectedName);
                                            copyNumber++;
                                            System.out
                                                    .println("fos path while=="
                                                            + albumFile
                                                            .getPath());
                                        }
                                        try {

                                            FileUtils.moveFile(src,
                                                    albumFile);
                                            this.activity.scanMediaFile(albumFile
                                                    .getPath());

                                        } catch (Exception e2) {

                                            System.out
                                                    .println("Exception 3=="
                                                            + e
                                                            .getLocalizedMessage());
                                            // The copy fallback leaves src in place, so this entry
                                            // is counted as failed too.
                                            FileUtils.copyFile(
                                                    src,
                                                    albumFile);
                                            this.activity.dataChanged = true;
                                            Log.e("Exceoption",
                                                    e.toString());
                                        }
                                    } catch (Exception e3) {

                                        Log.e("Memory Error", "Yes");

                                    }
                                }
                                // Reached after either fallback case, whether or not the file was
                                // placed there: pendingCount becomes 1, the file at the
                                // original-path target is deleted, and the storage warning toast
                                // is posted.
                                this.activity.pendingCount = 1;
                                // forceDelete throws when dest does not exist, which skips the
                                // toast and sets dataChanged in the catch below.
                                FileUtils.forceDelete(dest);

                                this.activity
                                        .runOnUiThread(new MemoryErrorToast(this));
                            } catch (Exception e1) {
                                System.out.println("Exception my"
                                        + e1.getLocalizedMessage());
                                // Any failure here, including that delete, sets dataChanged and so
                                // changes which result dialog is shown.
                                this.activity.dataChanged = true;
                            }

                        }
                    } catch (Exception e1) {
                        System.out.println("Exception check 3 catch post=="
                                + e1.getLocalizedMessage());
                        Log.e("Unlock Default Path Err",
                                e1.toString());
                    }
                }

                // The database row is deleted only once the locked file has left the vault, so a
                // failed restore keeps the entry.
                if (!src.exists()) {
                    this.activity.dbHelper.deleteVideoFile(this
                                    .activity.app.getVideoFolderNumber(),
                            dbPk);
                } else {
                    // The loop still goes on to the next entry after a failure.
                    failed = true;
                }

            }
            if (cursor != null) {
                cursor.close();
            }

            // Sends the index just finished and the total; updateProgressMessage shows the index
            // plus one.
            this.publishProgress(new Integer[]{i, markedVideos.size()});
        }

        // Cleared after the loop, so entries that failed also leave the marked list while their
        // database rows stay.
        this.activity.app.clearMarkedVideos();

        return null;
    }

    /**
     * Runs on the UI thread through onPostExecute. The failure toast is independent of the dialog,
     * so it can show together with any of the four. Processing is switched off in both branches
     * before the dialog opens.
     */
    protected void showResultDialog(Void result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        progressDialog.cancel();
        System.out.println("Exception post==" + this.activity.dataChanged);
        if (failed) {
            Toast.makeText(this.activity.getApplicationContext(), "Some files could not be unlocked", Toast.LENGTH_SHORT).show();
        }

        // This task only ever sets dataChanged to true, on a copy fallback or a failed fallback
        // step, and never clears it; the flag lives on the activity.
        if (this.activity.dataChanged) {
            this.activity.app.setProcessing(false);

            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(this.activity); // Getting application context shared reference

            Boolean unlockToAlbum = prefs.getBoolean("check_three", false); // by default this check 3 is unchecked

            // dataChanged with check_three off: message, folder name and the move warning, handled
            // by HomeRedirectToastListener.
            if (!unlockToAlbum) {
                Log.e("nospace", this.finished + "");
                AlertDialog.Builder alert = new AlertDialog.Builder(
                        this.activity);
                String sentMessage = this.activity.getResources()
                        .getString(R.string.file_sent_message);
                alert.setTitle(R.string.file_sent_titles);
                alert.setMessage(sentMessage
                        + this.activity.app.getVideoFolderName()
                        + "\n\n" + this.activity.getString(R.string.movewarnunlock));

                alert.setNegativeButton("OK", new HomeRedirectToastListener(
                        this));
                alert.show();

            } else {

                Log.e("nospace", this.finished + "");
                AlertDialog.Builder alert = new AlertDialog.Builder(
                        this.activity);
                String sentMessage = this.activity.getResources()
                        .getString(R.string.file_sent_message);
                alert.setTitle(R.string.file_sent_titles);
                alert.setMessage(sentMessage
                        + this.activity.app.getVideoFolderName());

                // dataChanged with check_three on: the same text without the warning, handled by
                // HomeRedirectListener.
                alert.setNegativeButton("OK", new HomeRedirectListener(this));
                alert.show();

            }
        } else {
            this.activity.app.setProcessing(false);

            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(this.activity); // Getting application context shared reference

            Boolean unlockToAlbum = prefs.getBoolean("check_three", false); // by default this check 3 is unchecked

            // No dataChanged, check_three on: same title and text as above, but
            // DummyRedirectListener handles OK.
            if (unlockToAlbum) {
                Log.e("nospace", this.finished + "");
                AlertDialog.Builder alert = new AlertDialog.Builder(
                        this.activity);
                String sentMessage = this.activity.getResources()
                        .getString(R.string.file_sent_message);
                alert.setTitle(R.string.file_sent_titles);
                alert.setMessage(sentMessage
                        + this.activity.app.getVideoFolderName());

                alert.setNegativeButton("OK", new DummyRedirectListener(this));
                alert.show();

            } else {

                Log.e("nospace", this.finished + "");
                AlertDialog.Builder alert = new AlertDialog.Builder(
                        this.activity);
                String sentMessage = this.activity.getResources()
                        .getString(R.string.file_sent_message);
                alert.setTitle(R.string.file_sent_titles);
                // No dataChanged, check_three off: a fixed default-path message with
                // DefaultPathListener, the only handler that shows no success toast.
                alert.setMessage(R.string.deafult_path_when_unchecked);
                alert.setNegativeButton("OK", new DefaultPathListener(this));
                alert.show();

            }

        }

    }

    /**
     * Called on the UI thread for each publishProgress. progress[0] is the zero-based index just
     * finished and progress[1] the total, e.g. {2, 5} shows "Unlocking 3/5".
     */
    protected void updateProgressMessage(Integer... progress) {
        super.onProgressUpdate(progress);
        this.progressDialog.setMessage("Unlocking" + " " + (progress[0] + 1)
                + "/" + progress[1]);

    }

    /**
     * Untyped AsyncTask overrides pass work to typed helpers; the background step takes no
     * arguments.
     */
    @Override
    protected Object doInBackground(Object... param) {
        return this.unlockInBackground();
    }

    @Override
    protected void onPostExecute(Object result) {
        this.showResultDialog((Void) result);
    }

    @Override
    protected void onProgressUpdate(Object... progress) {
        // publishProgress is handed a ready Integer[] as its whole varargs array, so this cast
        // holds; passing two separate values would build an Object[] and make the cast throw.
        this.updateProgressMessage((Integer[]) progress);
    }

}
