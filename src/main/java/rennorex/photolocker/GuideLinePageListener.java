package rennorex.photolocker;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Keeps the guide pager's buttons and indicator in step with the page shown.
 */
class GuideLinePageListener implements ViewPager.OnPageChangeListener {
   final Guide_line_Activity activity;

   GuideLinePageListener(Guide_line_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      // the back button is hidden on the first page
      if(this.activity.pager.getCurrentItem() == 0) {
         // INVISIBLE, so the button keeps its space and the layout does not shift.
         this.activity.previousButton.setVisibility(View.INVISIBLE);
      } else {
         this.activity.previousButton.setVisibility(View.VISIBLE);
      }

      // Last page index is count minus one; with 4 pages that is index 3.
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
