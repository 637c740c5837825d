package rennorex.photolocker;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Same as the other no-files button: message then reload.
 */
class ImportNoFilesRetryListener implements DialogInterface.OnClickListener {
   final Import_photos importPhotos;

   ImportNoFilesRetryListener(Import_photos importPhotos) {
      this.importPhotos = importPhotos;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      Toast.makeText(this.importPhotos.getApplicationContext(), "No files locked", Toast.LENGTH_SHORT).show();
      // Reload after the toast is shown.
      this.importPhotos.restartActivity();
   }
}
