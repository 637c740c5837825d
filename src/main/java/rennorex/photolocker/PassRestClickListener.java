/*
 * Confirm step of a PIN change. The PIN that PinSetupClickListener stored under "passrest" is read
 * back and compared with the PIN typed again. Checks run in order: empty, isValidPin, longer than
 * eight characters, then mismatch. Each failure shows a centered toast; a mismatch instead shows a
 * title message and clears the input. On a match, the database row at recordKey gets the new PIN,
 * a success toast appears, and the settings screen opens while this one finishes.
 */
package rennorex.photolocker;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import vault.videolocker.R;

class PassRestClickListener implements View.OnClickListener {
    final Update_rest_password activity;
    PassRestClickListener(Update_rest_password activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {

        activity.preferences = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // This is an empty string if nothing was stored. Empty input is rejected earlier, so in
        // that case no typed PIN can match.
        String newPin = activity.preferences.getString("passrest", "");
        activity.confirmedPin = activity.inputTextView.getText().toString();

        if (activity.inputTextView.getText().toString().isEmpty()) {

            Toast toast = Toast.makeText(activity.getApplication(), R.string.pin_password_empty, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } else {

            if(!activity.isValidPin(activity.confirmedPin)){

                Toast toast = Toast.makeText(activity.getApplication(), R.string.types_minimum_four_charcter, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            } else {

                // Eight characters is the upper limit, the same limit PinSetupClickListener
                // applies. For example, "123456789" (nine characters) is rejected here.
                if (activity.confirmedPin.length() > 8) {

                    Toast toast = Toast.makeText(activity.getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                } else {

                    if (!activity.confirmedPin.equals(newPin)) {

                        activity.titleTextView.setText(R.string.password_not_matched);
                        activity.clearInput();

                    } else {

                        if (activity.confirmedPin.equals(newPin)) {

                            activity.database.updatePassword(activity.recordKey, activity.confirmedPin);

                            Toast toast = Toast.makeText(activity.getApplication(), R.string.password_reset, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                            Intent intent = new Intent(activity, SettingPreferences.class);
                            // Request code 20 goes with the settings screen, and this activity
                            // finishes right after starting it.
                            activity.startActivityForResult(intent, 20);
                            activity.finish();

                        }

                    }

                }

            }

        }

    }

}
