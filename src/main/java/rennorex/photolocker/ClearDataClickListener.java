/*
 * Handles the confirm button on the clear-data PIN screen. The typed PIN is rejected with a
 * centered toast if it is empty or fails isValidInput; otherwise it is compared with the
 * activity's password field. On a match, a confirmation dialog opens whose two buttons are wired
 * to ClearDataConfirmListener and ClearDataNegativeListener. On a mismatch, the title shows a
 * wrong-PIN message and the input is cleared.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import vault.videolocker.R;

class ClearDataClickListener implements View.OnClickListener {
    final clear_data activity;
    ClearDataClickListener(clear_data activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {

        activity.prefs = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        String savedPin = activity.prefs.getString("savedpass", "");

        activity.typedPin = activity.inputView.getText().toString();

        if (activity.inputView.getText().toString().isEmpty()) {
            Toast toast = Toast.makeText(activity.getApplication(), R.string.pin_password_empty, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {

            // Input that fails isValidInput gets the minimum-length message and is left in the
            // field.
            if (!activity.isValidInput(activity.typedPin)) {

                Toast toast = Toast.makeText(activity.getApplication(), R.string.types_minimum_four_charcter, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            } else {

                if (activity.typedPin.equals(activity.password)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.clear_title);
                    builder.setMessage(R.string.clear_content);
                    // The positive button only closes the screen. The negative button is the one
                    // that also resets the app.
                    builder.setPositiveButton(R.string.delete_negative_button, new ClearDataConfirmListener(this));
                    builder.setNegativeButton(R.string.clear, new ClearDataNegativeListener(this));
                    builder.show();

                } else {

                    activity.titleView.setText(R.string.worg_pin);
                    // Clearing the input lets the user retry without leaving the screen.
                    activity.clearInput();

                }

            }

        }

    }

}
