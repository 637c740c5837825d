/*
 * Drives the guide screen's Next or Finish button. Before the last page it moves the pager forward
 * one page. On the last page it asks for storage permission first on Android 6.0 and later. On
 * older versions there are no runtime permissions, so it opens the set-PIN screen directly.
 */
package rennorex.photolocker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class GuideLineNextListener implements View.OnClickListener {
   final Guide_line_Activity activity;

   GuideLineNextListener(Guide_line_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // With a 4-page adapter, items 0 to 2 advance and item 3 takes the finishing branch.
      if(this.activity.pager.getCurrentItem() != this.activity.pager.getAdapter().getCount() - 1) {
         this.activity.pager.setCurrentItem(this.activity.pager.getCurrentItem() + 1);
      } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         // on the last page, storage permission is needed before continuing
         if(ActivityCompat.checkSelfPermission(this.activity.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            this.activity.requestStoragePermission();
         } else {
            this.activity.openSetPinScreen();
         }
      } else {
         // Before API 23 the permission is granted at install, so no check is needed.
         this.activity.openSetPinScreen();
      }

   }
}
