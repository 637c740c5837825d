/*
 * Negative button of the lock confirmation dialog; onClick runs no code, so the dialog simply
 * closes and returnSelection is not called.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class GalleryCancelListener implements DialogInterface.OnClickListener {
    private final GalleryLockButtonListener clickListener;

    GalleryCancelListener(GalleryLockButtonListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
