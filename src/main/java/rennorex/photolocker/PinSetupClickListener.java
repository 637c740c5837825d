/*
 * First step of a PIN change. The typed PIN is checked in order for being empty, longer than eight
 * characters, or failing isValidPin; each failure shows a centered toast and clears the field. A
 * passing PIN is committed under "passrest" in "mypref". Then Update_rest_password opens for the
 * retype that PassRestClickListener compares against that value, and this screen finishes.
 */
package rennorex.photolocker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import vault.videolocker.R;

class PinSetupClickListener implements View.OnClickListener {
    final Update_pin_password activity;
    PinSetupClickListener(Update_pin_password activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {

        activity.tempPin = activity.inputView.getText().toString();

        if (activity.inputView.getText().toString().isEmpty()) {

            Toast toast = Toast.makeText(activity.getApplication(), R.string.pin_password_empty, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            activity.clearInput();

        } else {

            // Here the length check comes before isValidPin, the reverse of the confirm step's
            // order. So an over-long PIN always gets the maximum-length message.
            if(activity.tempPin.length()>8) {

                Toast toast = Toast.makeText(activity.getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                activity.clearInput();

            } else {

                if(!activity.isValidPin(activity.tempPin)){

                    Toast toast = Toast.makeText(activity.getApplication(), R.string.types_minimum_four_charcter, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    activity.clearInput();

                } else {

                    activity.prefs = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed;
                    ed = activity.prefs.edit();
                    ed.putString("passrest", activity.tempPin);
                    // commit is synchronous, so the PIN is stored before Update_rest_password
                    // reads it.
                    ed.commit();
                    activity.titleView.setText(R.string.pin_content_confirm);

                    Intent intent = new Intent(activity.getApplication(), Update_rest_password.class);
                    activity.startActivity(intent);
                    activity.finish();

                }

            }

        }

    }

}
