/*
 * Turns a lock-button click into a two-button dialog, pairing GalleryConfirmListener and
 * GalleryCancelListener, each given this listener.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.view.View;

import vault.videolocker.R;

/**
 * Click on the lock button: opens a confirmation dialog; confirming calls returnSelection.
 */
class GalleryLockButtonListener implements View.OnClickListener {
    /**
     * Package-visible so both dialog listeners reach the picker through it.
     */
    final Gallery_picker galleryPicker;

    GalleryLockButtonListener(Gallery_picker picker) {
        this.galleryPicker = picker;
    }

    @Override
    public void onClick(View v) {
        // The picker activity is the dialog's context, so the dialog belongs to that screen.
        AlertDialog.Builder confirm = new AlertDialog.Builder(galleryPicker);
        confirm.setTitle(R.string.gallery_picker_tiltes);
        confirm.setMessage(R.string.gallery_picker_message);
        confirm.setPositiveButton(R.string.gallery_position_button, new GalleryConfirmListener(this));
        confirm.setNegativeButton(R.string.gallery_negative_button, new GalleryCancelListener(this));
        confirm.show();
    }
}
