/*
 * Dialog button handler for the export screen whose onClick runs no code, so clicking it only
 * closes the dialog.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class ExportDismissListener implements DialogInterface.OnClickListener {
    private final Export_photos exportPhotos;

    ExportDismissListener(Export_photos photos) {
        this.exportPhotos = photos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
