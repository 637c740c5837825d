/*
 * Ad listener bound to one import screen; show is called from the load callback, so it runs only
 * after a successful load.
 */
package rennorex.photolocker;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the interstitial once it has loaded.
 */
class InterstitialShowListener extends AdListener {
   final Import_photos importPhotos;

   InterstitialShowListener(Import_photos importPhotos) {
      this.importPhotos = importPhotos;
   }

   @Override
   public void onAdLoaded() {
      this.importPhotos.interstitialAd.show();
   }
}
