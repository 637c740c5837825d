package rennorex.photolocker;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog.
 */
class DummyDialogListener implements DialogInterface.OnClickListener {
   final Dummy dummy;

   DummyDialogListener(Dummy dummy) {
      this.dummy = dummy;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
