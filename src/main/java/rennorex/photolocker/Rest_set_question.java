/*
 * Lets the user choose new security questions. Three spinners each offer a prompt entry followed
 * by eight questions, next to three answer fields. The done button's
 * RestSetQuestionDoneClickListener receives this activity, through which it can reach the
 * spinners, the answer fields and the recovery DAO, which is created here without being opened.
 * Back replaces this screen with SettingPreferences.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import rennorex.photolocker.database.RecoveryDao;

import java.util.ArrayList;
import java.util.List;

import vault.videolocker.R;

public class Rest_set_question extends ActionBarActivity {

    Spinner spinnerOne;
    Spinner spinnerTwo;
    Spinner spinnerThree;
    EditText answerOneField;
    EditText answerTwoField;
    EditText answerThreeField;
    Button doneButton;
    RecoveryDao database;
    /**
     * Key of the recovery row this screen works with, the same value 1 used by the other recovery
     * screens.
     */
    int recordKey = 1;

    @Override
    public void onBackPressed() {
        Intent in_main = new Intent(Rest_set_question.this, SettingPreferences.class);
        // Request code 20 goes with the settings launch, and this screen finishes right after
        // starting it.
        startActivityForResult(in_main, 20);
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_set_question);

        database = new RecoveryDao(this);

        List<String> spinnerArray =  new ArrayList<>();
        // Position 0 is the prompt, so the eight questions occupy positions 1 to 8 in every
        // spinner.
        spinnerArray.add(getString(R.string.choose_question));
        spinnerArray.add(getString(R.string.question_one));
        spinnerArray.add(getString(R.string.question_two));
        spinnerArray.add(getString(R.string.question_three));
        spinnerArray.add(getString(R.string.question_four));
        spinnerArray.add(getString(R.string.question_five));
        spinnerArray.add(getString(R.string.question_six));
        spinnerArray.add(getString(R.string.question_seven));
        spinnerArray.add(getString(R.string.question_eight));

        spinnerOne = (Spinner)findViewById(R.id.spinner_one_rest);
        spinnerTwo = (Spinner)findViewById(R.id.spinner_two_rest);
        spinnerThree = (Spinner)findViewById(R.id.spinner_three_rest);

        // Each spinner gets its own adapter, but all three wrap the same list object, so they
        // offer identical entries in the same order.
        ArrayAdapter<String> adapterOne = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArray);
        ArrayAdapter<String> adapterTwo =  new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArray);
        ArrayAdapter<String> adapterThree = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArray);

        // simple_spinner_item styles the closed spinner, while this resource styles the rows of
        // the opened drop-down.
        adapterOne.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapterTwo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapterThree.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerOne.setAdapter(adapterOne);
        spinnerTwo.setAdapter(adapterTwo);
        spinnerThree.setAdapter(adapterThree);


        answerOneField = (EditText)findViewById(R.id.edit_question_one_rest);
        answerTwoField = (EditText)findViewById(R.id.edit_question_two_rest);
        answerThreeField = (EditText)findViewById(R.id.edit_question_three_rest);
        doneButton = (Button)findViewById(R.id.button_done_rest);

        doneButton.setOnClickListener(new RestSetQuestionDoneClickListener(this));
    }
}
