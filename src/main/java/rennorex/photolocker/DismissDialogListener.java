/*
 * Dialog button handler that does no work of its own; pressing an AlertDialog button already
 * closes the dialog, so nothing else happens.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

    final Login_activity loginActivity;

    DismissDialogListener(Login_activity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
