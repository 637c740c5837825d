package rennorex.photolocker;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * OK on the space warning for picked photos; like the one for a captured photo: message then reload.
 */
class ImportPickedNoSpaceListener implements DialogInterface.OnClickListener {
   final Import_photos importPhotos;

   ImportPickedNoSpaceListener(Import_photos importPhotos) {
      this.importPhotos = importPhotos;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // This uses the application context, as in the captured-photo listener, so the toast does
      // not depend on the restarted activity.
      Toast.makeText(this.importPhotos.getApplicationContext(), "No files locked", Toast.LENGTH_SHORT).show();
      // Reload after the toast is shown.
      this.importPhotos.restartActivity();
   }
}
