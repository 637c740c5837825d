/*
 * Handles OK on the result dialog that UnlockTask shows when dataChanged is set and check_three is
 * off, the case whose message adds the move warning. It finishes the activity and shows the
 * success toast. It then starts Home_screen with loadvidefragment "yes" for a folder count of "0",
 * or Dummy with the folder's state otherwise, and then shows the same toast once more.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import vault.videolocker.R;

class HomeRedirectToastListener implements DialogInterface.OnClickListener {
    final UnlockTask task;

    HomeRedirectToastListener(UnlockTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finish only schedules the close, so both toasts and the screen switch below still run.
        this.task.activity.finish();
        Toast toast = Toast
                .makeText(this.task.activity
                                .getApplicationContext(),
                        R.string.unlock_success_toast,
                        Toast.LENGTH_LONG);
        toast.show();


        Intent startMain = new Intent(
                this.task.activity
                        .getApplicationContext(),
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

        // Only the exact string "0" chooses Home_screen; any other count uses the Dummy intent
        // built above.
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

        // Toasts are queued, so this second one with the same text appears after the first, and
        // the message is shown twice in a row.
        Toast repeatedToast = Toast
                .makeText(this.task.activity
                                .getApplicationContext(),
                        R.string.unlock_success_toast,
                        Toast.LENGTH_LONG);
        repeatedToast.show();
    }
}
