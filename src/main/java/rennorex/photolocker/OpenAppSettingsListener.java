/*
 * Opens the system app-details settings screen for the package rennorex.photolocker when a dialog
 * button is pressed; on versions below API 23 the button does nothing.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

class OpenAppSettingsListener implements android.content.DialogInterface.OnClickListener {

    final Login_activity loginActivity;

    OpenAppSettingsListener(Login_activity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", "rennorex.photolocker", null));
            // NEW_TASK lets the settings screen start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            loginActivity.startActivity(intent);

        }
    }
}
