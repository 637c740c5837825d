/*
 * OK button of the no-space warning for a captured photo. It shows "No files locked", then
 * restarts the import screen.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.widget.Toast;

class ImportCapturedNoSpaceListener implements DialogInterface.OnClickListener {
   final Import_photos importPhotos;

   ImportCapturedNoSpaceListener(Import_photos importPhotos) {
      this.importPhotos = importPhotos;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      Toast.makeText(this.importPhotos.getApplicationContext(), "No files locked", Toast.LENGTH_SHORT).show();
      this.importPhotos.restartActivity();
   }
}
