package rennorex.photolocker;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import rennorex.photolocker.adapter.UserDao;

import vault.videolocker.R;

/**
 * First step of changing the PIN from settings: the stored PIN must be typed before a new one is
 * asked for.
 */
public class Enter_old_pin extends PinPadActivity {
    ImageButton okButton;
    UserDao passwordStore;
    String storedPin;
    String typedPin;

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
        // With no matching row, storedPin stays null.
        if (cursor.moveToFirst()) {
            do {
                storedPin = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        // Both are closed here, so the OK listener compares only against the copied string.
        cursor.close();
        passwordStore.close();

        okButton.setOnClickListener(new OldPinCheckClickListener(this));
    }

    /**
     * Gives callers outside PinPadActivity a way to empty the typed digits.
     */
    final void clearEntry() {
        clearInput();
    }
}
