package rennorex.photolocker;

import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;

/**
 * Records when the interstitial shown on a photo tap closed, and lets the folder screen finish on pause again.
 */
class ImportItemAdListener extends AdListener {
   final ImportItemClickListener parent;
   final SharedPreferences.Editor editor;

   ImportItemAdListener(ImportItemClickListener parent, SharedPreferences.Editor editor) {
      this.parent = parent;
      this.editor = editor;
   }

   @Override
   public void onAdClosed() {
      // The close time is stored as epoch milliseconds. commit writes it synchronously, before
      // pendingAction is cleared.
      this.editor.putLong("last_time_ads", System.currentTimeMillis());
      this.editor.commit();
      // 0 marks no action pending.
      this.parent.importPhotos.pendingAction = 0;
   }
}
