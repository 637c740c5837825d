package rennorex.photolocker;

import android.view.View;

/**
 * Click on the unlock button: opens the unlock dialog on the export screen.
 */
class ExportUnlockButtonListener implements View.OnClickListener {
    private final Export_photos exportPhotos;

    ExportUnlockButtonListener(Export_photos photos) {
        this.exportPhotos = photos;
    }

    @Override
    public void onClick(View v) {
        // showUnlockDialog refuses with a toast when nothing is selected.
        exportPhotos.showUnlockDialog();
    }
}
