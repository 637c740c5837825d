/*
 * Handles the positive button of the recovered-password dialog. It starts Login_activity and
 * finishes the Password_recovery screen held by the given RecoveryDoneClickListener.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;

class RecoveryDialogListener implements DialogInterface.OnClickListener {
    final RecoveryDoneClickListener listener;

    RecoveryDialogListener(final RecoveryDoneClickListener listener) {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(listener.activity.getApplication(), Login_activity.class);
        listener.activity.startActivity(intent);
        listener.activity.finish();
    }
}
