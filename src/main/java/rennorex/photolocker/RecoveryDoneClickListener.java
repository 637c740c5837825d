/*
 * Checks the three security answers typed on the Password_recovery screen against the stored ones.
 * Fields are tested in order, first for emptiness and then for a match, and only the first problem
 * found is shown as a centred toast. When all three match, a dialog shows the saved password after
 * the message_titles text. Its positive button hands over to RecoveryDialogListener, which returns
 * to Login_activity.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import vault.videolocker.R;

class RecoveryDoneClickListener implements View.OnClickListener {
    final Password_recovery activity;

    RecoveryDoneClickListener(Password_recovery activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String firstFieldAnswer = activity.answerOneField.getText().toString();
        String secondFieldAnswer = activity.answerTwoField.getText().toString();
        String thirdFieldAnswer = activity.answerThreeField.getText().toString();
        String messageTitles = activity.getResources().getString(R.string.message_titles);
        // All three fields are checked for emptiness before any answer is compared, so a blank
        // third field is reported even when the first answer is wrong.
        if (activity.answerOneField.getText().toString().isEmpty()) {
            Toast toast =
                    Toast.makeText(activity.getApplication(), R.string.answer_empty, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (activity.answerTwoField.getText().toString().isEmpty()) {
            Toast toast =
                    Toast.makeText(activity.getApplication(), R.string.answer_empty, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (activity.answerThreeField.getText().toString().isEmpty()) {
            Toast toast =
                    Toast.makeText(activity.getApplication(), R.string.answer_empty, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (!firstFieldAnswer.equals(activity.storedAnswerOne)) {
            Toast toast =
                    Toast.makeText(activity.getApplication(), R.string.answer_not_one, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (!secondFieldAnswer.equals(activity.storedAnswerTwo)) {
            Toast toast =
                    Toast.makeText(activity.getApplication(), R.string.answer_not_two, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (!thirdFieldAnswer.equals(activity.storedAnswerThree)) {
            Toast toast =
                    Toast.makeText(activity.getApplication(), R.string.answer_not_three, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.message);
            // The password is appended directly to the title text, with no separator added here.
            builder.setMessage(messageTitles + activity.savedPassword);
            builder.setPositiveButton(R.string.message_position_button, new RecoveryDialogListener(this));
            builder.show();
        }
    }


}
