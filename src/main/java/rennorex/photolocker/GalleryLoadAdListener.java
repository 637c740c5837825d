/*
 * Interstitial callback for the gallery picker: as soon as the ad finishes loading, the picker's
 * showInterstitialAd is called.
 */
package rennorex.photolocker;

import com.google.android.gms.ads.AdListener;

class GalleryLoadAdListener extends AdListener {
    private final Gallery_picker galleryPicker;

    GalleryLoadAdListener(Gallery_picker picker) {
        this.galleryPicker = picker;
    }

    @Override
    public void onAdLoaded() {
        galleryPicker.showInterstitialAd();
    }
}
