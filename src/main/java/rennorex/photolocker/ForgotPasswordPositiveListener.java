package rennorex.photolocker;

import android.content.DialogInterface;

class ForgotPasswordPositiveListener implements android.content.DialogInterface.OnClickListener {

    final ForgotPasswordClickListener owner;

    ForgotPasswordPositiveListener(ForgotPasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.loginActivity.isLocked = owner.loginActivity.appSettings.isConnected();
        if (owner.loginActivity.isLocked) {
            String email = owner.loginActivity.recoveryPassword + "";
            String pin = owner.loginActivity.savedPin + "";
            owner.loginActivity.startLoginTask(email, pin);

        } else {
            owner.loginActivity.showAlert(owner.loginActivity,"No Internet Connection", "Please check your mobile internet connection",false);
        }
    }
}
