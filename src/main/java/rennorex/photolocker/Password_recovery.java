/*
 * Shows the three stored security questions and keeps their answers, plus the saved password, in
 * fields for the done button's RecoveryDoneClickListener, which receives this activity. onCreate
 * reads one recovery row and one password row, both under record key 1. It closes each cursor and
 * DAO before moving on. The screen finishes itself whenever it is paused or stopped, so each
 * return to it starts a fresh instance that re-reads the stored values.
 */
package rennorex.photolocker;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import rennorex.photolocker.adapter.UserDao;
import rennorex.photolocker.database.RecoveryDao;

import vault.videolocker.R;

public class Password_recovery extends ActionBarActivity {

    TextView questionOneView;
    TextView questionTwoView;
    TextView questionThreeView;
    EditText answerOneField;
    EditText answerTwoField;
    EditText answerThreeField;
    Button doneButton;
    RecoveryDao database;
    UserDao passwordStore;
    Cursor cursor;
    int recordKey = 1;
    /**
     * Filled from columns 2, 4 and 6 of the recovery row; they stay null when no row exists for
     * recordKey.
     */
    String storedAnswerOne;
    String storedAnswerTwo;
    String storedAnswerThree;
    String savedPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_recovery);

        questionOneView = (TextView)findViewById(R.id.question_from_db_one);
        questionTwoView = (TextView)findViewById(R.id.question_from_db_two);
        questionThreeView = (TextView)findViewById(R.id.question_from_db_three);
        answerOneField = (EditText)findViewById(R.id.answer_from_db_one);
        answerTwoField = (EditText)findViewById(R.id.answer_from_db_two);
        answerThreeField = (EditText)findViewById(R.id.answer_from_db_three);
        doneButton = (Button)findViewById(R.id.button_done_view);

        database = new RecoveryDao(this);
        cursor = database.getRecovery(recordKey);
        // Columns 1, 3 and 5 hold the questions and columns 2, 4 and 6 their answers; if several
        // rows come back, the last row's values are the ones left shown and stored.
        if (cursor.moveToFirst()) {
            do {
                questionOneView.setText(cursor.getString(1));
                questionTwoView.setText(cursor.getString(3));
                questionThreeView.setText(cursor.getString(5));
                storedAnswerOne = cursor.getString(2);
                storedAnswerTwo = cursor.getString(4);
                storedAnswerThree = cursor.getString(6);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        passwordStore = new UserDao(this);
        // The same cursor field is reused for the password lookup; savedPassword stays null when
        // no password row is found.
        cursor = passwordStore.queryPassword(recordKey);
        if (cursor.moveToFirst()) {
            do {
                savedPassword = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        passwordStore.close();
        doneButton.setOnClickListener(new RecoveryDoneClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("closeApplication ");
        this.finish();
    }

    /* close the screen once it is no longer visible */
    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("closeApplication ");
        this.finish();
    }
}
