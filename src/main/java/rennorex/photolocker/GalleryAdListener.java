/*
 * Banner callbacks for the gallery picker: once an ad loads, the picker's loadBannerAd runs, and a
 * failed load hides the picker's ad view.
 */
package rennorex.photolocker;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class GalleryAdListener extends AdListener {
    private final Gallery_picker galleryPicker;

    GalleryAdListener(Gallery_picker picker) {
        this.galleryPicker = picker;
    }

    @Override
    public void onAdLoaded() {
        galleryPicker.loadBannerAd();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        galleryPicker.adView.setVisibility(View.GONE);
    }
}
