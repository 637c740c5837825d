/*
 * Numeric keypad screen for entering a PIN up to eight digits long. onCreate reads the saved
 * password of record 1 through UserDao and gives the Next button a PassRestClickListener built
 * with this activity. Each digit key appends to pinInput, shows it, and stores its integer form in
 * pinValue; a ninth digit clears the entry instead. Back opens SettingPreferences and closes this
 * screen.
 */
package rennorex.photolocker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import rennorex.photolocker.adapter.UserDao;

import vault.videolocker.R;

public class Update_rest_password extends Activity {
    /**
     * Integer form of pinInput; eight digits reach at most 99999999, well inside int range.
     */
    int pinValue;
    TextView inputTextView;
    TextView titleTextView;
    ImageButton nextButton;
    UserDao database;
    Cursor cursor;
    String savedPassword;
    /**
     * Row id passed to queryPassword.
     */
    int recordKey = 1;
    /**
     * Digits typed so far as text; it keeps leading zeros, unlike pinValue.
     */
    public String pinInput = "";
    String confirmedPin;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_rest_password);

        /** Fetching ID of view */


        inputTextView = (TextView) findViewById(R.id.textView_input_confirm_change11);
        titleTextView = (TextView) findViewById(R.id.textView_titles_new_check_change11);
        titleTextView.setText(R.string.pin_content_confirm);

        nextButton = (ImageButton) findViewById(R.id.Button_gp_next_change11);

        database =  new UserDao(Update_rest_password.this);
        // If several rows come back, the loop leaves savedPassword holding the second column of
        // the last one; with none it stays null.
        cursor = database.queryPassword(recordKey);
        if (cursor.moveToFirst()) {
            do {

                savedPassword = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        // The cursor and DAO are closed once the password is read, before the listener is
        // attached.
        cursor.close();
        database.close();
        nextButton.setOnClickListener(new PassRestClickListener(this));

    }

    /** onClick Event Listner to Number Keys */

    public void btn11Clicked_change11(View v) {
        // The ninth digit is parsed before the length check, and 999999999 still fits in an int,
        // so the parse cannot overflow here.
        pinInput = pinInput + Integer.toString(1);
        pinValue = Integer.valueOf(pinInput);
        // With "12345678" shown, pressing 1 gives length 9: a toast appears and the entry is
        // emptied rather than keeping the extra digit.
        if(pinInput.length() > 8)
        {
            Toast toast = Toast.makeText(getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            clearInput();
        }
        else
        {
            inputTextView.setText(pinInput);
        }
    }

    public void btn22Clicked_change11(View v) {
        // Same flow as the 1 key, with 2 appended.
        pinInput = pinInput + Integer.toString(2);
        pinValue = Integer.valueOf(pinInput);
        if(pinInput.length() > 8)
        {
            Toast toast = Toast.makeText(getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            clearInput();
        }
        else
        {
            inputTextView.setText(pinInput);
        }
    }

    public void btn33Clicked_change11(View v) {
        pinInput = pinInput + Integer.toString(3);
        pinValue = Integer.valueOf(pinInput);
        if(pinInput.length() > 8)
        {
            Toast toast = Toast.makeText(getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            clearInput();
        }
        else
        {
            inputTextView.setText(pinInput);
        }
    }

    public void btn44Clicked_change11(View v) {
        pinInput = pinInput + Integer.toString(4);
        pinValue = Integer.valueOf(pinInput);
        if(pinInput.length() > 8)
        {
            Toast toast = Toast.makeText(getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            clearInput();
        }
        else
        {
            inputTextView.setText(pinInput);
        }
    }

    public void btn55Clicked_change11(View v) {
        pinInput = pinInput + Integer.toString(5);
        pinValue = Integer.valueOf(pinInput);
        if(pinInput.length() > 8)
        {
            Toast toast = Toast.makeText(getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            clearInput();
        }
        else
        {
            inputTextView.setText(pinInput);
        }
    }


    public void btn66Clicked_change11(View v) {
        pinInput = pinInput + Integer.toString(6);
        pinValue = Integer.valueOf(pinInput);
        if(pinInput.length() > 8)
        {
            Toast toast = Toast.makeText(getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            clearInput();
        }
        else
        {
            inputTextView.setText(pinInput);
        }
    }

    public void btn77Clicked_change11(View v) {
        pinInput = pinInput + Integer.toString(7);
        pinValue = Integer.valueOf(pinInput);
        if(pinInput.length() > 8)
        {
            Toast toast = Toast.makeText(getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            clearInput();
        }
        else
        {
            inputTextView.setText(pinInput);
        }
    }

    public void btn88Clicked_change11(View v) {
        pinInput = pinInput + Integer.toString(8);
        pinValue = Integer.valueOf(pinInput);
        if(pinInput.length() > 8)
        {
            Toast toast = Toast.makeText(getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            clearInput();
        }
        else
        {
            inputTextView.setText(pinInput);
        }
    }

    public void btn99Clicked_change11(View v) {
        pinInput = pinInput + Integer.toString(9);
        pinValue = Integer.valueOf(pinInput);
        if(pinInput.length() > 8)
        {
            Toast toast = Toast.makeText(getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            clearInput();
        }
        else
        {
            inputTextView.setText(pinInput);
        }
    }

    public void btn00Clicked_change11(View v) {
        // Leading zeros stay in pinInput but not in pinValue: typing 0, 0, 7 shows "007" while
        // pinValue is 7.
        pinInput = pinInput + Integer.toString(0);
        pinValue = Integer.valueOf(pinInput);
        if(pinInput.length() > 8)
        {
            Toast toast = Toast.makeText(getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            clearInput();
        }
        else
        {
            inputTextView.setText(pinInput);
        }
    }


    /**
     * Clear key; it resets only the typed digits.
     */
    public void btnclearrClicked_change11(View v) {
        clearInput();
    }


    @Override
    public void onBackPressed() {
        // Request code 20 is passed, and this screen finishes right after starting the settings
        // screen.
        Intent intent = new Intent(Update_rest_password.this, SettingPreferences.class);
        startActivityForResult(intent, 20);
        finish();
    }


    /**
     * Clears the text and display only; pinValue keeps the last parsed number until the next
     * digit.
     */
    final void clearInput() {
        pinInput = "";
        inputTextView.setText("");
    }


    /**
     * True for four or more characters: "123" gives false, "1234" gives true, and null gives
     * false.
     */
    boolean isValidPin(String pin) {
        if (pin != null && pin.length() > 3) {
            return true;
        }
        return false;
    }
}
