package rennorex.photolocker;

import android.content.DialogInterface;

/**
 * Cancel button of the delete-videos dialog; it only closes the dialog.
 */
class VideoDeleteCancelListener implements DialogInterface.OnClickListener {
   final Dummy dummy;

   VideoDeleteCancelListener(Dummy dummy) {
      this.dummy = dummy;
   }

   /**
    * This does nothing itself; the dialog closes on the button press anyway.
    */
   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
