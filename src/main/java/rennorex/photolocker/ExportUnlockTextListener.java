package rennorex.photolocker;

import android.view.View;

/**
 * Click on the unlock label; it opens the same unlock dialog as the unlock button.
 */
class ExportUnlockTextListener implements View.OnClickListener {
    private final Export_photos exportPhotos;

    ExportUnlockTextListener(Export_photos photos) {
        this.exportPhotos = photos;
    }

    @Override
    public void onClick(View v) {
        // This is the same call as the unlock button, so a change to one belongs in both.
        exportPhotos.showUnlockDialog();
    }
}
