/*
 * Ad callbacks for the gallery picker: a failed load hides the picker's banner view, and opening
 * an ad stores the current time in milliseconds under "last_time_ads" through the shared
 * preferences editor.
 */
package rennorex.photolocker;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdTimestampListener extends AdListener {
    private final Gallery_picker galleryPicker;
    private final SharedPreferences.Editor editor;

    AdTimestampListener(Gallery_picker picker, SharedPreferences.Editor editor) {
        this.galleryPicker = picker;
        this.editor = editor;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        galleryPicker.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        // commit writes synchronously, so the stored time is saved before this callback returns.
        editor.putLong("last_time_ads", System.currentTimeMillis());
        editor.commit();
    }
}
