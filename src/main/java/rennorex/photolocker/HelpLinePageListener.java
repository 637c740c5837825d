/*
 * Keeps the help screen's buttons in step with the pager. On each page selection it shows or hides
 * the back button, labels the forward button FINISH on the last page or NEXT otherwise, and
 * refreshes the page indicator.
 */
package rennorex.photolocker;

import android.support.v4.view.ViewPager;
import android.view.View;

class HelpLinePageListener implements ViewPager.OnPageChangeListener {
   final Help_line activity;

   HelpLinePageListener(Help_line activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   /**
    * Reads pager.getCurrentItem() rather than the position argument to decide both button states.
    */
   @Override
   public void onPageSelected(int position) {
      // the back button is hidden on the first page
      if(this.activity.pager.getCurrentItem() == 0) {
         // INVISIBLE, so the button keeps its space.
         this.activity.previousButton.setVisibility(View.INVISIBLE);
      } else {
         this.activity.previousButton.setVisibility(View.VISIBLE);
      }

      // FINISH matches HelpLineNextListener, which leaves the screen when clicked on this last
      // page.
      if(this.activity.pager.getCurrentItem() == this.activity.pager.getAdapter().getCount() - 1) {
         this.activity.nextButton.setText("FINISH");
      } else {
         this.activity.nextButton.setText("NEXT");
      }

      this.activity.updatePageIndicator();
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }
}
