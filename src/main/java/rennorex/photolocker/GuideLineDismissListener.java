/*
 * Click handler for the guide screen's dialog button; it does nothing itself, and the dialog
 * closes on its own when pressed.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class GuideLineDismissListener implements DialogInterface.OnClickListener {
   final Guide_line_Activity activity;

   GuideLineDismissListener(Guide_line_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
