/*
 * Shows the video player's interstitial ad once it has loaded and enough time has passed since the
 * moment stored under "last_time_ads".
 */
package rennorex.photolocker;

import android.content.SharedPreferences;

class AdRunnable implements Runnable {
    final VideoPlayer player;
    final SharedPreferences prefs;
    AdRunnable(VideoPlayer activity, SharedPreferences shared) {this.player = activity; this.prefs = shared;}
    @Override
    public void run() {

        if (this.player.interstitialAd.isLoaded()) {

            long currentTime = System.currentTimeMillis();

            long timeElapsed = currentTime - prefs.getLong("last_time_ads", 0);

            // 60000 * 2 is 120000 ms, which is two minutes. A missing key reads as 0, so the first
            // check passes.
            if (timeElapsed > 60000 * 2) {

                this.player.interstitialAd.show();
                // Setting playState to 1 marks an ad as showing. InterstitialAdListener sets it
                // back to 0.
                this.player.playState = 1;

            }

        }

    }
}
