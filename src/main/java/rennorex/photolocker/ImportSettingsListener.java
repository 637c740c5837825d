package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * Opens this package's system settings to grant a denied permission.
 */
class ImportSettingsListener implements DialogInterface.OnClickListener {
   final Import_photos importPhotos;

   ImportSettingsListener(Import_photos importPhotos) {
      this.importPhotos = importPhotos;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if(Build.VERSION.SDK_INT >= 23) {
         Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", "rennorex.photolocker", null));
         // 268435456 is FLAG_ACTIVITY_NEW_TASK.
         intent.addFlags(268435456);
         this.importPhotos.startActivity(intent);
      }

   }
}
