/*
 * Positive button of the lock confirmation dialog built by GalleryLockButtonListener.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

/**
 * Confirm handler; it hands control to the picker's returnSelection.
 */
class GalleryConfirmListener implements DialogInterface.OnClickListener {
    /**
     * The picker is reached through this listener's galleryPicker field, so that field must stay
     * package-visible.
     */
    private final GalleryLockButtonListener clickListener;

    GalleryConfirmListener(GalleryLockButtonListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        clickListener.galleryPicker.returnSelection();
    }
}
