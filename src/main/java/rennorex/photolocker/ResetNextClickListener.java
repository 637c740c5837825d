/*
 * Confirms the PIN typed on the Reset_pin_password screen against the one SetPinClickListener
 * stored under "savedpass" in the private "mypref" preferences. A match moves on to Email_recovery
 * and closes this screen. Otherwise it warns about length or clears the input.
 */
package rennorex.photolocker;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import vault.videolocker.R;

class ResetNextClickListener implements View.OnClickListener {
    final Reset_pin_password activity;

    ResetNextClickListener(Reset_pin_password activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prefs = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        String savedPin = activity.prefs.getString("savedpass", "");
        String confirmPass = activity.inputView.getText().toString();
        // The match is tested before the length, so the length warning appears only for mismatched
        // input over 8 characters, such as 9 digits.
        if (activity.inputView.getText().toString().equals(savedPin)) {

            Intent intent = new Intent(activity.getApplication(), Email_recovery.class);

            activity.startActivity(intent);
            activity.finish();
        } else if (confirmPass.length() > 8) {
            Toast toast = Toast.makeText(activity.getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } else {
            activity.confirmTitleView.setText(R.string.password_not_matched);
            activity.clearInput();
        }
    }
}
