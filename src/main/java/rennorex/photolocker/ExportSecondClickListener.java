package rennorex.photolocker;

import android.view.View;

/**
 * Second click handler; it also opens the same unlock dialog on the export screen.
 */
class ExportSecondClickListener implements View.OnClickListener {
    private final Export_photos exportPhotos;

    ExportSecondClickListener(Export_photos photos) {
        this.exportPhotos = photos;
    }

    @Override
    public void onClick(View v) {
        exportPhotos.showUnlockDialog();
    }
}
