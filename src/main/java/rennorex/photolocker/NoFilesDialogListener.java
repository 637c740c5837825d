/*
 * Video gallery dialog button used when no files are locked. It shows a toast saying so, finishes
 * the gallery, and opens the Dummy activity. The intent carries the current video folder's id,
 * name, path, number, count and date, all taken from the application object.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class NoFilesDialogListener implements DialogInterface.OnClickListener {
    final video_gallery activity;
    NoFilesDialogListener(video_gallery activity) { this.activity = activity; }



    @Override
    public void onClick(DialogInterface dialog, int which) {

        Toast.makeText(activity.getApplicationContext(), "No files locked", Toast.LENGTH_SHORT).show();

        activity.finish();

        // Dummy must read these extras back under the same short keys.
        Intent newi = new Intent(activity.getApplicationContext(), Dummy.class);
        newi.putExtra("idc", activity.app.getVideoFolderId());
        newi.putExtra("cn", activity.app.getVideoFolderName());
        newi.putExtra("fp", activity.app.getVideoFolderPath());
        newi.putExtra("fn", activity.app.getVideoFolderNumber());
        newi.putExtra("foldercout", activity.app.getVideoFolderCount());
        newi.putExtra("sc", activity.app.getVideoFolderDate());

        activity.startActivity(newi);

    }

}
