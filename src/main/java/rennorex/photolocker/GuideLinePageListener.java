package rennorex.photolocker;

/**
 * Keeps the guide pager's buttons and indicator in step with the page shown.
 */
class GuideLinePageListener implements android.support.v4.view.eo {
   final Guide_line_Activity activity;

   GuideLinePageListener(Guide_line_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void a(int position, float offset, int offsetPixels) {
   }

   @Override
   public void a(int position) {
      // the back button is hidden on the first page
      if(this.activity.pager.getCurrentItem() == 0) {
         // 4 is INVISIBLE, so the button keeps its space and the layout does not shift.
         this.activity.previousButton.setVisibility(4);
      } else {
         // 0 is VISIBLE.
         this.activity.previousButton.setVisibility(0);
      }

      // Last page index is count minus one; with 4 pages that is index 3.
      if(this.activity.pager.getCurrentItem() == this.activity.pager.getAdapter().b() - 1) {
         this.activity.nextButton.setText("FINISH");
      } else {
         this.activity.nextButton.setText("NEXT");
      }

      this.activity.updatePageIndicator();
   }

   @Override
   public void b(int state) {
   }
}
