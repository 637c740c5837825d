/*
 * Opens a help dialog when the forgot-password control is clicked, offering two recovery routes:
 * the email button hands off to ForgotPasswordPositiveListener and the answer-questions button to
 * SecurityQuestionListener.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.view.View;

import vault.videolocker.R;

class ForgotPasswordClickListener implements View.OnClickListener {

	final Login_activity loginActivity;
	ForgotPasswordClickListener(Login_activity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onClick(View v) {
	AlertDialog.Builder endDialog = new AlertDialog.Builder(loginActivity);
	endDialog.setTitle(R.string.Help); endDialog.setMessage(R.string.forgot_password_string);
	    // Both button handlers are given this listener, and they reach the login activity through
	    // it.
	    endDialog.setNeutralButton(R.string.email_positive_button, new ForgotPasswordPositiveListener(this));
	  	    endDialog.setNegativeButton("Answer Questions", new SecurityQuestionListener(this));
	  	    endDialog.show();

	}

}
