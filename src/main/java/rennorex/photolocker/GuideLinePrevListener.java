/*
 * Moves the guide pager back one page, then refreshes the page indicator.
 */
package rennorex.photolocker;

import android.view.View;

class GuideLinePrevListener implements View.OnClickListener {
   final Guide_line_Activity activity;

   GuideLinePrevListener(Guide_line_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.pager.getCurrentItem() != 0) {
         this.activity.pager.setCurrentItem(this.activity.pager.getCurrentItem() - 1);
      }

      // Runs even on page 0, where the pager does not move.
      this.activity.updatePageIndicator();
   }
}
