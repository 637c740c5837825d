/*
 * The answer fields are checked in order, and the first empty one stops the click with its own
 * centered toast. With all three filled, the saved PIN is written to passwordStore. Then the
 * hidden folder on external storage decides the next step. If it is missing or empty, the recovery
 * row is inserted and the home screen opens. Otherwise a dialog hands off to
 * RecoveredFilesDialogListener, which rereads the fields and does the same insert after
 * registering media.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import vault.videolocker.R;

// Checks the three answers, then saves the recovery questions; if locked files are left over, asks to recover them first
class SetQuestionDoneClickListener implements View.OnClickListener {
    final Set_qusetion activity;
    SetQuestionDoneClickListener(Set_qusetion activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {

        // Only emptiness is tested, so an answer of a single space passes.
        String firstAnswer = activity.answerOneField.getText().toString();
        if (firstAnswer.isEmpty()) {
            Toast toast = Toast.makeText(activity.getApplication(), R.string.type_answer_one, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } else {

            String secondAnswer = activity.answerTwoField.getText().toString();

            if (secondAnswer.isEmpty()) {

                Toast toast = Toast.makeText(activity.getApplication(), R.string.type_answer_two, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            } else {

                String thirdAnswer = activity.answerThreeField.getText().toString();

                if (thirdAnswer.isEmpty()) {

                    Toast toast = Toast.makeText(activity.getApplication(), R.string.type_answer_three, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                } else {

                    activity.prefs = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE);
                    // An empty string is used when nothing was saved under "savedpass".
                    String savedPassword = activity.prefs.getString("savedpass", "");
                    // The password is inserted before the folder check, so it is stored on every
                    // branch, including the dialog branch before the user answers.
                    activity.passwordStore.insertPassword(savedPassword);

                    String questionOne = activity.spinnerOne.getSelectedItem().toString();
                    String questionTwo = activity.spinnerTwo.getSelectedItem().toString();
                    String questionThree = activity.spinnerThree.getSelectedItem().toString();

                    String answerOne = activity.answerOneField.getText().toString();
                    String answerTwo = activity.answerTwoField.getText().toString();
                    String answerThree = activity.answerThreeField.getText().toString();

                    // listFiles returns null when the path does not exist or is not a directory,
                    // and an empty array when the directory has no entries.
                    File files[] = new File(Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/").listFiles();

                    // The null and empty cases do identical work: insert the row with questions
                    // and answers interleaved, then open the home screen.
                    if(files==null) {

                            activity.database.insertRecovery("" + questionOne, "" + answerOne, "" + questionTwo, "" + answerTwo, "" + questionThree, "" + answerThree);

                            Intent intent = new Intent(activity.getApplication(),Home_screen.class);
                            activity.startActivity(intent);
                            activity.finish();

                    } else if(files.length == 0) {

                        activity.database.insertRecovery("" + questionOne, "" + answerOne, "" + questionTwo, "" + answerTwo, "" + questionThree, "" + answerThree);

                        Intent intent = new Intent(activity.getApplication(),Home_screen.class);
                        activity.startActivity(intent);
                        activity.finish();

                    } else {

                            // Media registration and the database refresh happen only on this
                            // branch, through the dialog's button.
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(R.string.files_recovered_tiltes);
                            builder.setMessage(R.string.files_recovered_messages);

                            // The only button is the positive one, and this screen is finished
                            // only from it.
                            builder.setPositiveButton(R.string.files_recovered_button, new RecoveredFilesDialogListener(this));
                            builder. show();

                        }

                }

            }

        }

    }

}
