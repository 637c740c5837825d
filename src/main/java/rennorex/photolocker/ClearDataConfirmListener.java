/*
 * Positive button of the clear-data confirmation: it finishes the owning clear_data screen and
 * resets nothing.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class ClearDataConfirmListener implements DialogInterface.OnClickListener {
    final ClearDataClickListener parent;
    ClearDataConfirmListener(ClearDataClickListener parent) { this.parent = parent; }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        parent.activity.finish();

    }
}
