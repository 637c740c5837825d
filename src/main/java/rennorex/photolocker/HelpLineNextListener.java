/*
 * Help screen's Next button. It advances one page, and on the last page it opens Home_screen and
 * finishes the help screen instead.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.view.View;

class HelpLineNextListener implements View.OnClickListener {
   final Help_line activity;

   HelpLineNextListener(Help_line activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // With the adapter's 4 pages, item 3 is the last, and pressing Next there exits.
      if(this.activity.pager.getCurrentItem() != this.activity.pager.getAdapter().getCount() - 1) {
         this.activity.pager.setCurrentItem(this.activity.pager.getCurrentItem() + 1);
      } else {
         Intent intent = new Intent(this.activity.getApplication(), Home_screen.class);
         this.activity.startActivity(intent);
         this.activity.finish();
      }

   }
}
