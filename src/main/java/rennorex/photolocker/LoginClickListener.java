/*
 * Checks the PIN typed on the login screen when the login button is pressed. Empty or too-short
 * input only raises a centered toast; otherwise the text is compared with the activity's savedPin.
 * A match opens the home screen, while a mismatch shows a wrong-PIN title and clears the field.
 */
package rennorex.photolocker;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import vault.videolocker.R;

class LoginClickListener implements View.OnClickListener {


    final Login_activity loginActivity;
    LoginClickListener(Login_activity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View v) {

        // The preferences object is stored on the activity's prefs field, not just held locally.
        loginActivity.prefs    =
                loginActivity.getSharedPreferences("mypref", Context.MODE_PRIVATE);

        String passwordString =
                loginActivity.prefs.getString("savedpass", "");

        loginActivity.typedPin = loginActivity.inputTextView.getText()
                .toString();

        if (loginActivity.inputTextView.getText().toString().isEmpty())
        {        Toast toast = Toast.makeText(loginActivity.getApplication(),R.string.pin_password_empty, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        else if(!loginActivity.isLongEnough(loginActivity.typedPin)) {
            Toast toast = Toast.makeText(loginActivity.getApplication(),R.string.types_minimum_four_charcter, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }


        else{
            // An exact, case-sensitive string match is required; for example "1234" against a
            // saved "1234 " fails.
            if (loginActivity.typedPin.equals(loginActivity.savedPin) ) {

                Intent openerIntent = new Intent(loginActivity.getApplication(), Home_screen.class);
                // finish removes the login screen, so going back from the home screen does not
                // return to it.
                loginActivity.startActivity(openerIntent);loginActivity.finish(); }

            else {
                // user type incorrect pin

                loginActivity.titleView.setText(R.string.worg_pin);
                loginActivity.clearInput();}
        }



    }

}
