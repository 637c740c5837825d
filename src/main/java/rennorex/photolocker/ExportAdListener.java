/*
 * Banner callbacks for the export screen: a loaded ad lets updateAdVisibility decide what to show,
 * while a failed load hides the banner view entirely.
 */
package rennorex.photolocker;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ExportAdListener extends AdListener {
    private final Export_photos exportActivity;

    ExportAdListener(Export_photos photos) {
        this.exportActivity = photos;
    }

    @Override
    public void onAdLoaded() {
        exportActivity.updateAdVisibility();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        exportActivity.bannerAd.setVisibility(View.GONE);
    }
}
