/*
 * Negative button of the clear-data confirmation. It finishes the screen, then calls resetApp on
 * the same activity, which it reaches through the click listener.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class ClearDataNegativeListener implements DialogInterface.OnClickListener {
    final ClearDataClickListener parent;
    ClearDataNegativeListener(ClearDataClickListener parent) { this.parent = parent; }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        parent.activity.finish();
        parent.activity.resetApp();

    }
}
