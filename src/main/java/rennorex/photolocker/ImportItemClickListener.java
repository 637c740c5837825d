/*
 * Opens the tapped photo in ViewImager and may then show an interstitial ad.
 */
package rennorex.photolocker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

class ImportItemClickListener implements AdapterView.OnItemClickListener {
   final Import_photos importPhotos;

   ImportItemClickListener(Import_photos importPhotos) {
      this.importPhotos = importPhotos;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      Intent intent = new Intent(this.importPhotos, ViewImager.class);
      intent.putExtra("position", position);
      this.importPhotos.startActivity(intent);
      // An ad is considered only when getAdStatus returns something other than adsStatusOn and an
      // interstitial is already loaded.
      String adsStatus = this.importPhotos.adStatus.getAdStatus(this.importPhotos.adsStatusOn);
      if(!this.importPhotos.adsStatusOn.equals(adsStatus) && this.importPhotos.interstitialAd.isLoaded()) {
         // last_time_ads in mypref is the shared throttle timestamp, also cleared by
         // clear_data.resetApp.
         SharedPreferences preferences = this.importPhotos.getSharedPreferences("mypref", Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = preferences.edit();
         // at most one interstitial every two minutes
         if(System.currentTimeMillis() - preferences.getLong("last_time_ads", 0L) > 120000L) {
            this.importPhotos.interstitialAd.show();
            // The new listener receives this editor, so it can write to mypref later.
            this.importPhotos.interstitialAd.setAdListener(new ImportItemAdListener(this, editor));
            this.importPhotos.pendingAction = 1;
         }
      }

   }
}
