/*
 * Saves new security questions and answers from the Rest_set_question screen. Each answer field
 * must be non-empty, checked first to third, with a field-specific toast for the first blank one.
 * Once all are filled, the selected spinner texts and the answers are written through
 * activity.database.updateRecovery for activity.recordKey. A confirmation toast follows, and the
 * screen opens SettingPreferences and finishes.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import vault.videolocker.R;

class RestSetQuestionDoneClickListener implements View.OnClickListener {
    final Rest_set_question activity;

    RestSetQuestionDoneClickListener(Rest_set_question activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.answerOneField.getText().toString().isEmpty()) {
            Toast toast =
                    Toast.makeText(activity.getApplication(), R.string.type_answer_one, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (activity.answerTwoField.getText().toString().isEmpty()) {
            Toast toast =
                    Toast.makeText(activity.getApplication(), R.string.type_answer_two, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (activity.answerThreeField.getText().toString().isEmpty()) {
            Toast toast =
                    Toast.makeText(activity.getApplication(), R.string.type_answer_three, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            // Questions are stored as the spinners' selected item text, not as their positions.
            String questionOne = activity.spinnerOne.getSelectedItem().toString();
            String questionTwo = activity.spinnerTwo.getSelectedItem().toString();
            String questionThree = activity.spinnerThree.getSelectedItem().toString();
            String answerOne = activity.answerOneField.getText().toString();
            String answerTwo = activity.answerTwoField.getText().toString();
            String answerThree = activity.answerThreeField.getText().toString();
            // All six values go in a single update, so questions and answers are replaced together
            // under the existing record key.
            activity.database.updateRecovery(activity.recordKey, questionOne, answerOne, questionTwo, answerTwo, questionThree, answerThree);
            Toast toast =
                    Toast.makeText(activity.getApplication(), R.string.recovery_question_saved_rest, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            Intent intent = new Intent(activity,
                    SettingPreferences.class);
            // Request code 20 is passed, and finish() follows at once so this screen leaves the
            // back stack.
            activity.startActivityForResult(intent, 20);
            activity.finish();
        }
    }
}
