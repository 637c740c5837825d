package rennorex.photolocker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import vault.videolocker.R;

/**
 * Second step of changing the PIN from settings: the new PIN, 4 to 8 digits, kept in "passrest"
 * for the confirm screen.
 */
public class Update_pin_password extends Activity {
    TextView inputView;
    TextView titleView;
    ImageButton nextButton;
    SharedPreferences prefs;
    String tempPin;
    public String enteredPin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pin_password);

        inputView = (TextView) findViewById(R.id.new_pin_input);
        titleView = (TextView) findViewById(R.id.new_pin_title);
        nextButton = (ImageButton) findViewById(R.id.new_pin_next);
        nextButton.setOnClickListener(new PinSetupClickListener(this));
    }

    /**
     * Four or more characters count as a valid PIN; null does not.
     */
    boolean isValidPin(String pin) {
        return pin != null && pin.length() > 3;
    }

    final void clearInput() {
        enteredPin = "";
        inputView.setText("");
    }

    private void appendDigit(int digit) {
        enteredPin += Integer.toString(digit);
        if (enteredPin.length() > 8) {
            Toast toast = Toast.makeText(getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            clearInput();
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
        clearInput();
    }

    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(this, SettingPreferences.class), 20);
        finish();
    }
}
