/*
 * Dialog handler that only finishes the clear_data activity it was given, with no reset or other
 * effect.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class ClearDataFinishListener implements DialogInterface.OnClickListener {
    final clear_data activity;
    ClearDataFinishListener(clear_data activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.finish();

    }
}
