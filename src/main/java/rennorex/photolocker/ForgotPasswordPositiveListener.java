/*
 * Handles the email option of the forgot-password dialog: it rechecks connectivity, then either
 * asks the login activity to mail the saved PIN to the recovery address or shows a no-connection
 * alert.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class ForgotPasswordPositiveListener implements android.content.DialogInterface.OnClickListener {

    final ForgotPasswordClickListener owner;

    ForgotPasswordPositiveListener(ForgotPasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result is written back to the activity's isConnected field before it is tested.
        owner.loginActivity.isConnected = owner.loginActivity.networkChecker.isConnected();
        if (owner.loginActivity.isConnected) {
            // Appending an empty string turns a null field into the text "null" rather than
            // passing null on.
            String email = owner.loginActivity.recoveryEmail + "";
            String pin = owner.loginActivity.savedPin + "";
            owner.loginActivity.sendPinByEmail(email, pin);

        } else {
            owner.loginActivity.showAlert(owner.loginActivity,"No Internet Connection", "Please check your mobile internet connection",false);
        }
    }
}
