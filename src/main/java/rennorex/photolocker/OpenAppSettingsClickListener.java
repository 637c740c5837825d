/*
 * Dialog handler that finishes the settings screen and opens the system app-details page for the
 * package "rennorex.photolocker".
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    final SettingPreferences activity;
    OpenAppSettingsClickListener(SettingPreferences activity) {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Below API 23 (Android 6.0) the click does nothing, not even finishing the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.finish();
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", "rennorex.photolocker", null));
            // FLAG_ACTIVITY_NEW_TASK opens the system page in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }

    }

}
