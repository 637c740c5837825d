package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK handler for the default-path notice. Unlike the other handlers it shows no success toast.
 * Media path "0" sends the user to Home_screen's video tab.
 */
class DefaultPathListener implements DialogInterface.OnClickListener {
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
                .getFolderPath());
        startMain.putExtra("cn", this.task.activity.app
                .getThumbnailPath());
        startMain.putExtra("fp", this.task.activity.app
                .getAlbumName());
        startMain.putExtra("fn", this.task.activity.app
                .getLockKey());
        startMain.putExtra("foldercout", this.task.activity.app
                .getMediaPath());
        startMain.putExtra("sc", this.task.activity.app
                .getPinCode());
        if (app.getMediaPath().equals("0")) {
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
