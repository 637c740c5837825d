/*
 * Lists folders that hold videos. onCreate asks MediaStore for every video file path, takes each
 * distinct parent folder, counts the files in it with a known video ending, and keeps the folder
 * only if that count is not zero. folderPaths and folderCounts are parallel lists handed to
 * VideoFolderAdapter. The grid's click and long-click listeners get this activity, and leaving
 * goes to Dummy with the current folder details held on the application object.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

import vault.videolocker.R;

public class VideoFolder extends AppCompatActivity
{

    /**
     * Parallel to folderCounts: the count at index i belongs to the path at index i.
     */
    ArrayList folderPaths = new ArrayList();
    ArrayList folderCounts = new ArrayList();

    GridView folderGrid;
    VideoFolderAdapter folderAdapter;


    @Override
    public void onBackPressed() {


        // The screen finishes before Dummy starts; the six extras are read from
        // GoogleAnalyticsApp, not from this activity's intent.
        this.finish();

        Intent intent = new Intent(getApplicationContext(), Dummy.class);

        final GoogleAnalyticsApp app = (GoogleAnalyticsApp) getApplicationContext();

        intent.putExtra("idc", app.getVideoFolderId());
        intent.putExtra("cn", app.getVideoFolderName());
        intent.putExtra("fp", app.getVideoFolderPath());
        intent.putExtra("fn", app.getVideoFolderNumber());
        intent.putExtra("foldercout", app.getVideoFolderCount());
        intent.putExtra("sc", app.getVideoFolderDate());

        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_folder);

        Cursor cursor;

        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Only the DATA column is requested, so column 0 is each video's file path.
        String[] projection = {MediaStore.MediaColumns.DATA};

        cursor = getApplicationContext().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null)
        {
            while (cursor.moveToNext()) {

                Log.d("VIDEO", cursor.getString(0));
                File video = new File(cursor.getString(0));
                Log.e("Folder Name", video.getParent());
                // A folder already listed is skipped, so ten videos in one folder produce one
                // entry.
                if (!(folderPaths.contains(video.getParent())))
                {
                    File folder = new File(video.getParent());
                    if (folder.isDirectory()) {
                        folderPaths.add(video.getParent());
                        int videoCount = 0;
                        // Counts by file extension in the folder itself, not the media store rows,
                        // so subfolders are not included.
                        // An unreadable folder lists nothing and is left out like an empty one.
                        File[] files = folder.listFiles();
                        if (files == null)
                            files = new File[0];
                        for (File file : files)
                        {
                            if (!file.isDirectory()) {
                                // endsWith is case-sensitive and needs no dot, so "clip.MP4" is
                                // not counted while any lowercase name ending in "mp4" is.
                                if (file.getName().endsWith("mp4") || file.getName().endsWith("3gp") || file.getName().endsWith("mkv")
                                        || file.getName().endsWith("webm") || file.getName().endsWith("mpeg")
                                        || file.getName().endsWith("mpg") || file.getName().endsWith("avi")
                                        || file.getName().endsWith("vob") || file.getName().endsWith("m4v")
                                        || file.getName().endsWith("divx")|| file.getName().endsWith("ogv")
                                        || file.getName().endsWith("m2v") || file.getName().endsWith("mov")
                                        || file.getName().endsWith("3g2")) {
                                    videoCount++;
                                }
                            }
                        }

                        // Removing a folder with no matches keeps the two lists the same length,
                        // because the path is added before counting and a count is added only on a
                        // match.
                        if (videoCount != 0) {
                            folderCounts.add(videoCount + "");
                        } else {
                            folderPaths.remove(video.getParent());
                        }
                    } else {
                        // Reached when the parent path does not exist as a directory.
                        Log.e("Not a Directory", "dir");
                    }
                }
            }

            cursor.close();
        }


        folderGrid = (GridView) findViewById(R.id.gridView2);
        folderAdapter = new VideoFolderAdapter(getApplicationContext(), folderPaths, folderCounts);
        folderGrid.setAdapter(folderAdapter);

        folderGrid.setOnItemLongClickListener(new VideoFolderLongClickListener(this));

        folderGrid.setOnItemClickListener(new VideoFolderClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With finish also called in onPause, the screen never stays in the back stack; returning
        // to it runs onCreate again.
        this.finish();
    }


    protected void onPause() {
        super.onPause();
        this.finish();
    }

}
