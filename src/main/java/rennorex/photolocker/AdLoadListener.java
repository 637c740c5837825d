package rennorex.photolocker;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Dummy's banner listener: hides the banner when it fails and records when an ad opened, for the
 * two-minute gap.
 */
class AdLoadListener extends AdListener {
   final Dummy dummy;
   final SharedPreferences.Editor editor;

   AdLoadListener(Dummy dummy, SharedPreferences.Editor editor) {
      this.dummy = dummy;
      this.editor = editor;
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      super.onAdFailedToLoad(errorCode);
      // A failed load hides the banner so no empty gap is left; nothing here loads it again.
      this.dummy.adView.setVisibility(View.GONE);
   }

   @Override
   public void onAdOpened() {
      super.onAdOpened();
      // This is the time the screens compare with their two-minute gap before they show ads again.
      this.editor.putLong("last_time_ads", System.currentTimeMillis());
      // commit writes at once, so the time is already stored when the ad screen closes.
      this.editor.commit();
   }
}
