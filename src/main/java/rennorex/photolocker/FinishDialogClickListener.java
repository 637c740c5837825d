/*
 * Dialog button handler that finishes the settings activity it holds; the framework dismisses the
 * dialog.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final SettingPreferences activity;
    FinishDialogClickListener(SettingPreferences activity) {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.finish();

    }
}
