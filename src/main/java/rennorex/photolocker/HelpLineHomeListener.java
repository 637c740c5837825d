/*
 * Help screen's home button: it opens Home_screen and finishes the help screen, so Back does not
 * return to it.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.view.View;

class HelpLineHomeListener implements View.OnClickListener {
   final Help_line activity;

   HelpLineHomeListener(Help_line activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity.getApplication(), Home_screen.class);
      this.activity.startActivity(intent);
      this.activity.finish();
   }
}
