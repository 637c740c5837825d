/*
 * Banner ad listener for the import screen. It hides the ad view when loading fails and calls
 * updateAdVisibility once an ad loads.
 */
package rennorex.photolocker;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ImportAdListener extends AdListener {
   final Import_photos importPhotos;

   ImportAdListener(Import_photos importPhotos) {
      this.importPhotos = importPhotos;
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      // GONE removes the view from layout, so a failed ad leaves no empty space.
      this.importPhotos.adView.setVisibility(View.GONE);
   }

   @Override
   public void onAdLoaded() {
      this.importPhotos.updateAdVisibility();
   }
}
