package rennorex.photolocker;

import android.view.View;

/**
 * Click handler that opens the unlock dialog on the export screen.
 */
class ExportClickListener implements View.OnClickListener {
    private final Export_photos exportPhotos;

    ExportClickListener(Export_photos photos) {
        this.exportPhotos = photos;
    }

    @Override
    public void onClick(View v) {
        exportPhotos.showUnlockDialog();
    }
}
