package rennorex.photolocker;

import android.content.DialogInterface;

/**
 * Confirm handler; it hands control to the picker's onValue.
 */
class GalleryConfirmListener implements DialogInterface.OnClickListener {
    private final GalleryPickerClickListener clickListener;

    GalleryConfirmListener(GalleryPickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        clickListener.galleryPicker.onValue();
    }
}
