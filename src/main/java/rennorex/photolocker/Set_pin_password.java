/*
 * Keypad screen for choosing the PIN. Digit buttons append to enteredPin up to eight digits and
 * the clear button empties it. The next button's SetPinClickListener receives this activity, so it
 * can read the PIN, check it with isLongEnough and store it through passwordStore.
 */
package rennorex.photolocker;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import rennorex.photolocker.adapter.UserDao;

import vault.videolocker.R;

public class Set_pin_password extends Activity {

    TextView inputView;
    UserDao passwordStore;
    SharedPreferences prefs;
    ImageButton nextButton;
    int enteredPinValue;
    public String enteredPin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pin_password);

        inputView = (TextView)findViewById(R.id.textView_input);
        // Constructed but not opened here; unlike the reset screen, this activity never opens or
        // closes the store itself.
        passwordStore = new UserDao(this);
        nextButton = (ImageButton)findViewById(R.id.Button_gp);
        nextButton.setOnClickListener(new SetPinClickListener(this));
    }

    private void clearInput() {
        enteredPin = "";
        inputView.setText("");
    }

    private void appendDigit(int appended) {
        enteredPin += Integer.toString(appended);
        enteredPinValue = Integer.valueOf(enteredPin);
        // A ninth digit triggers the limit: "12345678" plus 9 becomes nine characters, so the
        // toast shows and the input starts over empty.
        if (enteredPin.length() > 8) {
            Toast toast = Toast.makeText(getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            clearInput();
        } else {
            inputView.setText(enteredPin);
        }
    }

    /**
     * Null gives false; "1234" passes with length 4 while "123" fails, so at least four digits are
     * needed.
     */
    boolean isLongEnough(String string) {
        return string != null && string.length() > 3;
    }

    /**
     * Public void methods with a View parameter, the form android:onClick bindings in a layout
     * call.
     */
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

}
