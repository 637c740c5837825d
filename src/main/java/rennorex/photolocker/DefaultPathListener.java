/*
 * Routes the user on after the OK press on the unlock result dialog: it finishes the current
 * activity, then starts Home_screen with the "loadvidefragment" extra when the app's video folder
 * count is the string "0", or otherwise starts Dummy with six folder-state extras read from the
 * activity's app object.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK handler for the default-path notice. Unlike the other handlers it shows no success toast.
 * A video folder count of "0" sends the user to Home_screen's video tab.
 */
class DefaultPathListener implements DialogInterface.OnClickListener {
    /**
     * The task whose activity is closed and whose app object supplies the folder id, name, path,
     * number, count and date.
     */
    final UnlockTask task;

    DefaultPathListener(UnlockTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.task.activity.finish();
        Intent startMain = new Intent(
                this.task.activity.getApplicationContext(),
                Dummy.class);

        GoogleAnalyticsApp app = (GoogleAnalyticsApp) this.task.activity
                .getApplicationContext();

        startMain.putExtra("idc", this.task.activity.app
                .getVideoFolderId());
        startMain.putExtra("cn", this.task.activity.app
                .getVideoFolderName());
        startMain.putExtra("fp", this.task.activity.app
                .getVideoFolderPath());
        startMain.putExtra("fn", this.task.activity.app
                .getVideoFolderNumber());
        startMain.putExtra("foldercout", this.task.activity.app
                .getVideoFolderCount());
        startMain.putExtra("sc", this.task.activity.app
                .getVideoFolderDate());
        // The count is compared as text, so only exactly "0" chooses Home_screen; a value such as
        // "00" or "3" uses the Dummy intent built above.
        if (app.getVideoFolderCount().equals("0")) {
            Intent i = new Intent(this.task.activity,
                    Home_screen.class);
            i.putExtra("loadvidefragment", "yes");
            this.task.activity.startActivity(i);
            this.task.activity.finish();
        } else {
            this.task.activity.startActivity(startMain);
            this.task.activity.finish();
        }

    }
}
