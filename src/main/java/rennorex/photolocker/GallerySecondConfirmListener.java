package rennorex.photolocker;

import android.content.DialogInterface;

/**
 * Confirm handler for the second dialog; it also calls onValue.
 */
class GallerySecondConfirmListener implements DialogInterface.OnClickListener {
    private final GallerySecondClickListener clickListener;

    GallerySecondConfirmListener(GallerySecondClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        clickListener.galleryPicker.onValue();
    }
}
