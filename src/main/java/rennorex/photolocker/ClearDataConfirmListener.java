package rennorex.photolocker;

import android.content.DialogInterface;

/**
 * Closes the screen without clearing any data.
 */
class ClearDataConfirmListener implements DialogInterface.OnClickListener {
    final ClearDataClickListener parent;
    ClearDataConfirmListener(ClearDataClickListener parent) { this.parent = parent; }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {

        parent.activity.finish();

    }
}
