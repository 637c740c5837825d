/*
 * Settings-screen dialog handler that sends the given text as plain text with ACTION_SEND to one
 * activity of another app, named by package and class.
 */
package rennorex.photolocker;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

class ShareTextClickListener implements DialogInterface.OnClickListener {
    final SettingPreferences activity;
    final String shareText;
    ShareTextClickListener(SettingPreferences activity, String text) {this.activity = activity;
    this.shareText = text;}

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // setClassName makes the intent explicit, so no app chooser is shown.
        Intent shareIntent = new Intent();
        // The target is named explicitly; when that app is not installed, nothing opens.
        shareIntent.setClassName("root.file.manager.explorer","dev.dworks.apps.anexplorer.RennorexDesign.FolderView");
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
        shareIntent.setType("text/plain");
        try {
            activity.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
        }

    }
}
