/*
 * Positive button of the leftover-files dialog from SetQuestionDoneClickListener. It reads the
 * three chosen questions and typed answers from the question screen, registers the recovered
 * media, and refreshes the databases. Then it stores the recovery row, opens the home screen, and
 * finishes the question screen.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;

class RecoveredFilesDialogListener implements DialogInterface.OnClickListener {
    final SetQuestionDoneClickListener parent;
    RecoveredFilesDialogListener(SetQuestionDoneClickListener parent) { this.parent = parent; }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String questionOne = parent.activity.spinnerOne.getSelectedItem().toString();
        String questionTwo = parent.activity.spinnerTwo.getSelectedItem().toString();
        String questionThree = parent.activity.spinnerThree.getSelectedItem().toString();

        String answerOne = parent.activity.answerOneField.getText().toString();
        String answerTwo = parent.activity.answerTwoField.getText().toString();
        String answerThree = parent.activity.answerThreeField.getText().toString();

        // The recovered media is registered and the counts refreshed before the recovery row is
        // inserted.
        parent.activity.registerRecoveredMedia();

        parent.activity.refreshDatabases();

        // Arguments alternate question then answer: question one, answer one, question two, and so
        // on.
        parent.activity.database.insertRecovery("" + questionOne, "" + answerOne, "" + questionTwo, "" + answerTwo, "" + questionThree, "" + answerThree);

        Intent intent = new Intent(parent.activity.getApplication(),Home_screen.class);
        parent.activity.startActivity(intent);
        parent.activity.finish();

    }
}
