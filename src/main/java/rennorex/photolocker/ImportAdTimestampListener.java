/*
 * Interstitial ad listener for the import screen. It hides the banner when loading fails and
 * records when an ad is opened.
 */
package rennorex.photolocker;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class ImportAdTimestampListener extends AdListener {
   final SharedPreferences.Editor editor;
   final Import_photos importPhotos;

   ImportAdTimestampListener(Import_photos importPhotos, SharedPreferences.Editor editor) {
      this.importPhotos = importPhotos;
      this.editor = editor;
   }

   @Override
   public void onAdClosed() {
      super.onAdClosed();
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      super.onAdFailedToLoad(errorCode);
      this.importPhotos.adView.setVisibility(View.GONE);
   }

   @Override
   public void onAdOpened() {
      super.onAdOpened();
      // Stores the open time under last_time_ads, which ImportItemClickListener compares against
      // to allow one ad every 120000 ms.
      this.editor.putLong("last_time_ads", System.currentTimeMillis());
      // commit() writes synchronously, so the timestamp is stored before the next check.
      this.editor.commit();
   }
}
