package rennorex.photolocker;

import android.content.DialogInterface;

/**
 * Cancel handler for the second dialog; it closes without doing anything.
 */
class GallerySecondCancelListener implements DialogInterface.OnClickListener {
    private final GallerySecondClickListener clickListener;

    GallerySecondCancelListener(GallerySecondClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
