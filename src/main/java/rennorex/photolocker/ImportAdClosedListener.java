/*
 * Ad listener that resets Import_photos.pendingAction to 0 once the ad is closed.
 */
package rennorex.photolocker;

import com.google.android.gms.ads.AdListener;

class ImportAdClosedListener extends AdListener {
   final Import_photos importPhotos;

   ImportAdClosedListener(Import_photos importPhotos) {
      this.importPhotos = importPhotos;
   }

   @Override
   public void onAdClosed() {
      this.importPhotos.pendingAction = 0;
   }
}
