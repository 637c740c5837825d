/*
 * Ad callbacks for the video player that set playState back to 0 when an interstitial closes or
 * takes the user out of the app.
 */
package rennorex.photolocker;

import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final VideoPlayer player;
    final SharedPreferences prefs;
    InterstitialAdListener(VideoPlayer activity, SharedPreferences shared) {this.player = activity; this.prefs = shared;}
    @Override
    public void onAdClosed() {

        this.player.playState = 0;

    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();

        SharedPreferences.Editor edit = prefs.edit();
        // Only leaving the app stamps "last_time_ads". AdRunnable measures its two-minute gap from
        // this time.
        edit.putLong("last_time_ads", System.currentTimeMillis());
        edit.commit();
        this.player.playState = 0;

    }

}
