package rennorex.photolocker;

import android.content.DialogInterface;

/**
 * Cancel handler for the picker dialog; it closes with no action.
 */
class GalleryCancelListener implements DialogInterface.OnClickListener {
    private final GalleryPickerClickListener clickListener;

    GalleryCancelListener(GalleryPickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
