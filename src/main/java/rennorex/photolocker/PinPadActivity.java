/*
 * Base activity with the shared digit-entry logic. Subclasses set their layout and assign
 * inputView and titleView in onCreate before any button is used, since appendDigit and clearInput
 * write to inputView. Each btnNClicked takes a View, the shape a layout onClick handler needs, and
 * forwards its digit.
 */
package rennorex.photolocker;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import vault.videolocker.R;

/**
 * The PIN pad of the change-PIN screens: up to eight digits typed into inputView; back returns to
 * the settings.
 */
public abstract class PinPadActivity extends Activity {
    TextView inputView;
    TextView titleView;
    /**
     * The digits typed so far; public so subclasses and their listeners can read the entry.
     */
    public String enteredPin = "";

    final void clearInput() {
        enteredPin = "";
        inputView.setText("");
    }

    private void appendDigit(int digit) {
        enteredPin += Integer.toString(digit);
        // The digit is appended first and the length checked after, so a ninth digit is rejected:
        // 12345678 plus 9 gives length 9, shows the toast and clears the whole entry, not just the
        // last digit.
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
        // Reopens settings and finishes the PIN pad, so back does not come here again.
        startActivityForResult(new Intent(this, SettingPreferences.class), 20);
        finish();
    }
}
