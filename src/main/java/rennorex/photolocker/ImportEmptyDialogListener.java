/*
 * Dialog button with an empty handler; the dialog closes itself when the button is pressed.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class ImportEmptyDialogListener implements DialogInterface.OnClickListener {
   final Import_photos importPhotos;

   ImportEmptyDialogListener(Import_photos importPhotos) {
      this.importPhotos = importPhotos;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
