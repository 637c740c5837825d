package rennorex.photolocker;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import vault.videolocker.R;

/**
 * Second step of changing the PIN from settings: the new PIN, 4 to 8 digits, kept in "passrest"
 * for the confirm screen.
 */
public class Update_pin_password extends PinPadActivity {
    ImageButton nextButton;
    SharedPreferences prefs;
    String tempPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pin_password);

        // The pad's shared fields point at this layout's views, so setContentView has to run
        // first.
        inputView = (TextView) findViewById(R.id.new_pin_input);
        titleView = (TextView) findViewById(R.id.new_pin_title);
        nextButton = (ImageButton) findViewById(R.id.new_pin_next);
        nextButton.setOnClickListener(new PinSetupClickListener(this));
    }

    /**
     * Four or more characters count as a valid PIN; null does not.
     */
    boolean isValidPin(String pin) {
        // Only length is checked, and only from below: "123" fails and "1234" passes.
        return pin != null && pin.length() > 3;
    }
}
