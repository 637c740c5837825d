/*
 * Dialog button that opens the system app-details settings page for the package
 * rennorex.photolocker, where the user can grant denied permissions by hand.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

class GuideLineSettingsListener implements DialogInterface.OnClickListener {
   final Guide_line_Activity activity;

   GuideLineSettingsListener(Guide_line_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // On versions below API 23 the click does nothing.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", "rennorex.photolocker", null));
         // NEW_TASK makes the settings screen start as its own task.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.activity.startActivity(intent);
      }

   }
}
