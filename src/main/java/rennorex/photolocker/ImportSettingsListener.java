/*
 * Dialog button that opens the system app-details settings for package rennorex.photolocker on
 * Android 6.0 and later.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

class ImportSettingsListener implements DialogInterface.OnClickListener {
   final Import_photos importPhotos;

   ImportSettingsListener(Import_photos importPhotos) {
      this.importPhotos = importPhotos;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Below API 23 the handler does nothing.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", "rennorex.photolocker", null));
         // NEW_TASK makes the settings screen start in its own task.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.importPhotos.startActivity(intent);
      }

   }
}
