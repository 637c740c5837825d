/*
 * Keypad screen for typing a replacement PIN. Each digit button appends to enteredPin and the
 * clear button empties it. The next button's ResetNextClickListener gets this activity, so it can
 * read enteredPin and use passwordStore. The store is opened in onCreate and closed in onDestroy.
 * Pausing finishes the screen, and back leaves for the launcher's home screen.
 */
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

import rennorex.photolocker.adapter.UserDao;

import vault.videolocker.R;

public class Reset_pin_password extends Activity {

    TextView inputView;
    TextView confirmTitleView;
    UserDao passwordStore;
    SharedPreferences prefs;
    ImageButton nextButton;
    int enteredPinValue;
    public String enteredPin = "";

    @Override
    public void onBackPressed() {
        // Back finishes this screen and brings up the home launcher in a new task instead of
        // returning to the previous screen.
        finish();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pin_password);

        inputView = (TextView)findViewById(R.id.textView_input_confirm);
        confirmTitleView = (TextView)findViewById(R.id.textView_titles_new_check);

        passwordStore = new UserDao(this);
        passwordStore.openReadable();
        nextButton = (ImageButton)findViewById(R.id.Button_gp_next);
        nextButton.setOnClickListener(new ResetNextClickListener(this));
    }


    final void clearInput() {
        enteredPin = "";
        inputView.setText("");
    }

    /**
     * Nine digits are the cut-off: with "12345678" shown, pressing 9 makes "123456789". Its length
     * of 9 is over 8, so a toast is shown and the input is cleared.
     */
    private void appendDigit(int appended) {
        enteredPin += Integer.toString(appended);
        // At most nine digits reach this parse, and 999999999 fits in an int, so it cannot
        // overflow. Leading zeros are dropped from the number but kept in enteredPin, e.g. "007"
        // gives 7.
        enteredPinValue = Integer.valueOf(enteredPin);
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
     * Public void methods taking a View, the signature android:onClick bindings in a layout call.
     */
    public void btn00Clicked(View v) {
        appendDigit(0);
    }

    public void btn11Clicked(View v) {
        appendDigit(1);
    }

    public void btn22Clicked(View v) {
        appendDigit(2);
    }

    public void btn33Clicked(View v) {
        appendDigit(3);
    }

    public void btn44Clicked(View v) {
        appendDigit(4);
    }

    public void btn55Clicked(View v) {
        appendDigit(5);
    }

    public void btn66Clicked(View v) {
        appendDigit(6);
    }

    public void btn77Clicked(View v) {
        appendDigit(7);
    }

    public void btn88Clicked(View v) {
        appendDigit(8);
    }

    public void btn99Clicked(View v) {
        appendDigit(9);
    }

    public void btnclearrClicked(View v) {
        clearInput();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.finish();
    }

    @Override
    protected void onDestroy() {
        passwordStore.close();
        super.onDestroy();
    }
}
