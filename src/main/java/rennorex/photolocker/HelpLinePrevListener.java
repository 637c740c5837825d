/*
 * Steps the help pager back one page when not on the first page, then always refreshes the
 * indicator.
 */
package rennorex.photolocker;

import android.view.View;

class HelpLinePrevListener implements View.OnClickListener {
   final Help_line activity;

   HelpLinePrevListener(Help_line activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.pager.getCurrentItem() != 0) {
         this.activity.pager.setCurrentItem(this.activity.pager.getCurrentItem() - 1);
      }

      this.activity.updatePageIndicator();
   }
}
