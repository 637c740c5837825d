package rennorex.photolocker;

import android.app.AlertDialog;
import android.view.View;

import vault.videolocker.R;

/**
 * Click on the lock label; it shows the same confirmation dialog as the lock button.
 */
class GalleryLockTextListener implements View.OnClickListener {
    final Gallery_picker galleryPicker;

    GalleryLockTextListener(Gallery_picker picker) {
        this.galleryPicker = picker;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on each tap. Its texts and outcome match the lock button's dialog.
        AlertDialog.Builder confirm = new AlertDialog.Builder(galleryPicker);
        confirm.setTitle(R.string.gallery_picker_tiltes);
        confirm.setMessage(R.string.gallery_picker_message);
        // The positive button leads to returnSelection, and the negative button does nothing.
        confirm.setPositiveButton(R.string.gallery_position_button, new GalleryLockTextConfirmListener(this));
        confirm.setNegativeButton(R.string.gallery_negative_button, new GalleryLockTextCancelListener(this));
        confirm.show();
    }
}
