/*
 * Skip button for the recovery-question screen. It registers recovered media, refreshes the
 * databases, and stores a recovery row whose three questions and answers all hold the no_question
 * string resource. Then it opens the home screen and finishes.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;

import vault.videolocker.R;

class SkipQuestionsClickListener implements DialogInterface.OnClickListener {
    final Set_qusetion activity;
    SkipQuestionsClickListener(Set_qusetion activity) {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.registerRecoveredMedia();

        activity.refreshDatabases();

        String noAnswer = activity.getResources().getString(R.string.no_question);

        activity.database.insertRecovery("" + noAnswer, "" + noAnswer, "" + noAnswer, "" + noAnswer, "" + noAnswer, "" + noAnswer);

        Intent intent = new Intent(activity.getApplication(),Home_screen.class);
        activity.startActivity(intent);
        activity.finish();

    }
}
