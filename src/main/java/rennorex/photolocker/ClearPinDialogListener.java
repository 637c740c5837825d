/*
 * Dialog button handler that wipes the PIN typed on the login screen, clearing both the visible
 * input and the string that holds it.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class ClearPinDialogListener implements android.content.DialogInterface.OnClickListener {

    final Login_activity loginActivity;

    ClearPinDialogListener(Login_activity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        loginActivity.inputTextView.setText("");
        loginActivity.enteredPinText = "";

    }
}
