/*
 * Ad callbacks for the Dummy screen: a loaded ad hands control to showAdIfDue, and a failed load
 * hides the screen's ad view so no empty slot remains.
 */
package rennorex.photolocker;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class DummyAdListener extends AdListener {
    private final Dummy dummyActivity;

    DummyAdListener(Dummy dummyActivity) {
        this.dummyActivity = dummyActivity;
    }

    @Override
    public void onAdLoaded() {
        dummyActivity.showAdIfDue();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        dummyActivity.adView.setVisibility(View.GONE);
    }
}
