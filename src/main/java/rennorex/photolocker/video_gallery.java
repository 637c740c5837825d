/*
 * Shows the video files of the folder given by the "Parent_Path" extra in a list with per-item
 * checks, and locks the chosen ones. onCreate fills videoPaths from the folder, builds the
 * thumbnail adapter on it, seeds app.galleryChecks and attaches the item-click and select-all
 * listeners. locknow then turns the "yes" positions into the app's selected-video list, checks
 * free space and starts LockSelectedVideosTask. The locked field decides whether onPause and
 * onDestroy close the screen.
 */
package rennorex.photolocker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

import vault.videolocker.R;

/**
 * Lists the video files in one folder so the user can choose which ones to lock; app.galleryChecks
 * keeps one "yes"/"no" flag per list position.
 */
public class video_gallery extends Activity {
    private ListView gridView;
    CheckBox selectAllCheckBox;
    /**
     * Paths of the listed videos in folder-listing order; the adapter is built on this list, so
     * its positions match.
     */
    ArrayList videoPaths;
    GoogleAnalyticsApp app;
    ProgressBar progressBar;
    ArrayList selectedPaths = new ArrayList();
    ArrayList listedPaths = new ArrayList();
    ImageView lockIcon;
    VideoThumbnailAdapter adapter;
    /**
     * 0 until locknow finds a selection; while it is 0, onPause and onDestroy finish the activity.
     */
    private int locked = 0;
    TextView actionBarTitle;
    boolean pending = false;

    /**
     * Asks the media scanner to index one path. With a null MIME-type array the scanner infers the
     * type, and GalleryMediaScanListener receives the completion callback.
     */
    public void scanMedia(String path) {
        MediaScannerConnection.scanFile(video_gallery.this,
                new String[]{path}, null,
                new GalleryMediaScanListener(video_gallery.this));
    }

    /**
     * Adds every item flagged "yes" to the selection, then starts LockSelectedVideosTask only when
     * usable space is strictly larger than the total size of the selected files.
     */
    public void locknow(View view) {
        for (int i = 0; i < app.galleryChecks.size(); i++) {

            if (app.galleryChecks.get(i).equals("yes")) {

                // Index i into videoPaths is valid only while galleryChecks has one entry per
                // listed video, in the same order.
                File file = new File(videoPaths.get(i)
                        .toString());
                // The app's selected list is emptied only in onCreate, so each call adds to what
                // is already there.
                app.addSelectedVideo(file.getPath());
            }
        }
        if (app.getSelectedVideos().isEmpty()) {
            Toast toast = Toast.makeText(
                    video_gallery.this.getApplicationContext(),
                    "No Videos Selected", Toast.LENGTH_SHORT);
            toast.show();

        } else {

            app.counter = 1;
            // Set before the space check, so the screen stays open through onPause even when the
            // not-enough-space dialog is shown.
            locked = 1;
            ArrayList selectedFiles = app.getSelectedVideos();
            // Total of the selected files in bytes; a path that no longer exists adds 0 because
            // File.length returns 0 for it.
            long size = 0;
            for (int i = 0; i < selectedFiles.size(); i++) {
                File file = new File(selectedFiles.get(i)
                        .toString());
                size += file.length();
            }
            Log.e("Total Size", "" + size);
            final File storageRoot = new File(
                    Environment.getExternalStorageDirectory() + "/");

            Log.e("Free Space", "" + storageRoot.getUsableSpace());
            // Strictly greater: with 500 MB usable and exactly 500 MB selected, the dialog is
            // shown instead of the task.
            if (storageRoot.getUsableSpace() > size) {
                // Static flag shared by all VideoThumbnailAdapter instances; set true here and in
                // onBackPressed, and back to false in onCreate before a new adapter is built.
                VideoThumbnailAdapter.cancelThumbnails = true;
                new LockSelectedVideosTask(video_gallery.this)
                        .execute(new Void[0]);
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(
                        video_gallery.this);
                dialog.setCancelable(false);
                // byteCountToDisplaySize rounds down to whole units, e.g. 1,610,612,736 bytes (1.5
                // GB) shows as "1 GB".
                dialog.setMessage("Memory not sufficient to lock \n\n"
                        + getResources().getString(
                        R.string.selected_file_size)
                        + " " + FileUtils.byteCountToDisplaySize(size)
                        + "\n\n"
                        + getResources().getString(
                        R.string.get_available_sapce)
                        + " "
                        + FileUtils.byteCountToDisplaySize(storageRoot
                        .getUsableSpace()));
                dialog.setPositiveButton("Ok",
                        new NoFilesDialogListener(this));
                dialog.show();
                return;
            }

        }

    }

    /**
     * Stops thumbnail work, closes this screen and reopens VideoFolder with the current folder's
     * six state values, using the same extra keys the unlock handlers send to Dummy.
     */
    @Override
    public void onBackPressed() {
        VideoThumbnailAdapter.cancelThumbnails = true;
        finish();
        Intent startMain = new Intent(getApplicationContext(),
                VideoFolder.class);

        startMain.putExtra("idc", this.app.getVideoFolderId());
        startMain.putExtra("cn", this.app.getVideoFolderName());
        startMain.putExtra("fp", this.app.getVideoFolderPath());
        startMain.putExtra("fn", this.app.getVideoFolderNumber());
        startMain.putExtra("foldercout", this.app.getVideoFolderCount());
        startMain.putExtra("sc", this.app.getVideoFolderDate());
        startActivity(startMain);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_gallery);

        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        selectAllCheckBox = (CheckBox) findViewById(R.id.selectdeselect);

        actionBarTitle = (TextView) findViewById(R.id.textView_Actionba1);
        app = (GoogleAnalyticsApp) getApplicationContext();
        // The app-wide selection and check lists are emptied so nothing from an earlier visit
        // carries into this one.
        app.clearSelectedVideos();
        app.galleryChecks.clear();
        lockIcon = (ImageView) findViewById(R.id.lock_photos_1);

        // Required: getStringExtra returns null when the extra is missing, and new File(null)
        // throws NullPointerException.
        String currentPath = getIntent().getStringExtra("Parent_Path");
        actionBarTitle.setText(new File(currentPath).getName());
        videoPaths = new ArrayList();

        File folder = new File(currentPath);
        app.setPhotoDir("no");

        // listFiles returns null if the path is not a readable folder; nothing is listed then.
        // Matching checks only the end of the name and is case-sensitive.
        File[] listed = folder.listFiles();
        for (File file : listed != null ? listed : new File[0]) {
            if (!file.isDirectory()) {
                // For example, "clip.MP4" is skipped, while a file named "intromov" with no dot is
                // listed.
                if (file.getName().endsWith("mp4")
                        || file.getName().endsWith("3gp")
                        || file.getName().endsWith("mkv")
                        || file.getName().endsWith("webm")
                        || file.getName().endsWith("mpeg")
                        || file.getName().endsWith("mpg")
                        || file.getName().endsWith("avi")
                        || file.getName().endsWith("vob")
                        || file.getName().endsWith("m4v")
                        || file.getName().endsWith("divx")
                        || file.getName().endsWith("ogv")
                        || file.getName().endsWith("m2v")
                        || file.getName().endsWith("mov")
                        || file.getName().endsWith("3g2")) {


                    videoPaths.add(file.getPath());

                }

            }

        }

        selectAllCheckBox
                .setOnClickListener(new SelectAllCheckListener(this));

        this.gridView = (ListView) findViewById(R.id.gridView);

        // Cleared before the adapter is created, since locknow and onBackPressed leave it true.
        VideoThumbnailAdapter.cancelThumbnails = false;
        this.adapter = new VideoThumbnailAdapter(
                this.getApplicationContext(), videoPaths,
                progressBar, false, selectAllCheckBox);
        this.gridView.setAdapter(this.adapter);

        // Adds one "no" for each adapter item so galleryChecks lines up with videoPaths.
        for (int i = 0; i < this.adapter.getCount(); i++) {

            app.addGalleryCheck("no");

        }
        this.gridView
                .setOnItemClickListener(new VideoGalleryItemClickListener(
                        this));
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (locked == 0)
            finish();
    }

    @Override
    protected void onPause() {

        super.onPause();
        // While locked is 0, leaving this screen even briefly, for example to another app, closes
        // it.
        if (locked == 0)
            finish();
    }

}
