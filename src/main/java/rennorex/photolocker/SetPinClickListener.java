/*
 * Validates a new PIN or password typed on Set_pin_password. It must be non-empty, at most 8
 * characters, and pass the activity's isLongEnough check, and each failure shows its own centred
 * toast. A valid value is saved as "savedpass" in the private "mypref" preferences. The flow then
 * moves to Reset_pin_password, where ResetNextClickListener asks for it again.
 */
package rennorex.photolocker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import vault.videolocker.R;

class SetPinClickListener implements View.OnClickListener {
    final Set_pin_password activity;

    SetPinClickListener(Set_pin_password activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String pin = activity.inputView.getText().toString();
        if (activity.inputView.getText().toString().isEmpty()) {
            Toast toast =
                    Toast.makeText(activity.getApplication(), R.string.pin_password_empty, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } else if (pin.length() > 8) {
            Toast toast = Toast.makeText(activity.getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } else if (!activity.isLongEnough(pin)) {
            Toast toast =
                    Toast.makeText(activity.getApplication(), R.string.types_minimum_four_charcter, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } else {

            Intent intent = new Intent(
                    activity.getApplication(),
                    Reset_pin_password.class);
            activity.startActivity(intent);
            activity.finish();
            // The value is written with synchronous commit() while still inside this click
            // handler, so it is stored before the next screen can compare against it.
            activity.prefs = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putString("savedpass", pin);
            editor.commit();
        }
    }
}
