package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * Opens this package's system settings page so the user can grant a denied permission.
 */
class GuideLineSettingsListener implements DialogInterface.OnClickListener {
   final Guide_line_Activity activity;

   GuideLineSettingsListener(Guide_line_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if(Build.VERSION.SDK_INT >= 23) {
         Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", "rennorex.photolocker", null));
         // 268435456 is FLAG_ACTIVITY_NEW_TASK.
         intent.addFlags(268435456);
         this.activity.startActivity(intent);
      }

   }
}
