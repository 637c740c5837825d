/*
 * Settings-screen dialog button handler that only shows a short "Action Cancelled" toast; the
 * framework closes the dialog itself.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.widget.Toast;

class ActionCancelClickListener implements DialogInterface.OnClickListener {
    final SettingPreferences activity;
    ActionCancelClickListener(SettingPreferences activity) {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(activity, "Action Cancelled", Toast.LENGTH_SHORT).show();
    }
}
