/*
 * Handles the answer-questions option of the forgot-password dialog: it opens the password
 * recovery screen only when a recovery question is stored, and otherwise shows a toast.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import vault.videolocker.R;

class SecurityQuestionListener implements android.content.DialogInterface.OnClickListener {

final ForgotPasswordClickListener owner;
    SecurityQuestionListener(ForgotPasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String msg = owner.loginActivity.getResources().getString(R.string.no_question);
        // The no-question text is passed to getRecoveryQuestion and compared with its result; an
        // equal string is taken to mean that no question exists.
        if (msg.equals(owner.loginActivity.database.getRecoveryQuestion(msg))) {
            Toast toast = Toast.makeText(owner.loginActivity.getApplication(), R.string.no_question, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            Intent intent = new Intent(owner.loginActivity,
                    Password_recovery.class);
            owner.loginActivity.startActivity(intent);
            // The login screen is finished, so it is left behind once recovery opens.
            owner.loginActivity.finish();
        }

    }
}
