/*
 * Negative-button handler for the delete dialog; onClick runs no code, so pressing it only lets
 * the dialog close and nothing is deleted.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    private final PhotoSelectionModeListener modeListener;

    DeleteCancelListener(PhotoSelectionModeListener modeListener) {
        this.modeListener = modeListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
