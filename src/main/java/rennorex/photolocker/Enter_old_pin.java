package rennorex.photolocker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import rennorex.photolocker.adapter.UserDao;

import vault.videolocker.R;

/**
 * First step of changing the PIN from settings: the stored PIN must be typed before a new one is
 * asked for.
 */
public class Enter_old_pin extends Activity {
    TextView inputView;
    TextView titleView;
    ImageButton okButton;
    UserDao passwordStore;
    String storedPin;
    String unusedText;
    public String enteredPin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_old_pin);

        inputView = (TextView) findViewById(R.id.old_pin_input);
        titleView = (TextView) findViewById(R.id.old_pin_title);
        okButton = (ImageButton) findViewById(R.id.old_pin_ok);

        // The PIN the login screen checks: column 1 of the last row with id 1.
        passwordStore = new UserDao(this);
        Cursor cursor = passwordStore.queryPassword(1);
        if (cursor.moveToFirst()) {
            do {
                storedPin = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        passwordStore.close();

        okButton.setOnClickListener(new OldPinCheckClickListener(this));
    }

    final void clearEntry() {
        enteredPin = "";
        inputView.setText("");
    }

    private void appendDigit(int digit) {
        enteredPin += Integer.toString(digit);
        if (enteredPin.length() > 8) {
            Toast toast = Toast.makeText(getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            clearEntry();
        } else {
            inputView.setText(enteredPin);
        }
    }

    public void btn0Clicked(View v) {
        appendDigit(0);
    }

    public void btn1Clicked(View v) {
        appendDigit(1);
    }

    public void btn2Clicked(View v) {
        appendDigit(2);
    }

    public void btn3Clicked(View v) {
        appendDigit(3);
    }

    public void btn4Clicked(View v) {
        appendDigit(4);
    }

    public void btn5Clicked(View v) {
        appendDigit(5);
    }

    public void btn6Clicked(View v) {
        appendDigit(6);
    }

    public void btn7Clicked(View v) {
        appendDigit(7);
    }

    public void btn8Clicked(View v) {
        appendDigit(8);
    }

    public void btn9Clicked(View v) {
        appendDigit(9);
    }

    public void btnclearClicked(View v) {
        clearEntry();
    }

    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(this, SettingPreferences.class), 20);
        finish();
    }
}
