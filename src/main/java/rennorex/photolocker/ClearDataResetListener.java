/*
 * Dialog handler that finishes the clear_data activity and then runs its resetApp, the same two
 * steps as ClearDataNegativeListener.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class ClearDataResetListener implements DialogInterface.OnClickListener {
    final clear_data activity;
    ClearDataResetListener(clear_data activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.finish();
        activity.resetApp();

    }

}
