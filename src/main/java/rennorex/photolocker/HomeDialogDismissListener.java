/*
 * OK-button handler for the home screen's alert dialog; its body is empty, so pressing it only
 * dismisses.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class HomeDialogDismissListener implements DialogInterface.OnClickListener {
   final HomeItemClickListener owner;

   HomeDialogDismissListener(HomeItemClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
