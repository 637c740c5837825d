package rennorex.photolocker;

import android.content.DialogInterface;

/**
 * Confirm handler for the lock label's dialog; it also calls returnSelection.
 */
class GalleryLockTextConfirmListener implements DialogInterface.OnClickListener {
    private final GalleryLockTextListener clickListener;

    GalleryLockTextConfirmListener(GalleryLockTextListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reaches the picker through the label listener, which holds the reference to it.
        clickListener.galleryPicker.returnSelection();
    }
}
