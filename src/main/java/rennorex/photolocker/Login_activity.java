package rennorex.photolocker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import rennorex.photolocker.adapter.EmailDao;
import rennorex.photolocker.adapter.UserDao;
import rennorex.photolocker.database.RecoveryDao;

import vault.videolocker.R;

/**
 * Lock screen that admits the user once the typed digits equal the PIN stored under record key 1,
 * then asks for storage read permission before opening the home screen.
 */
public class Login_activity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    TextView inputTextView;
    TextView titleView;
    TextView forgetView;
    ImageButton loginButton;
    Cursor cursor, emailCursor;
    SharedPreferences prefs;
    String typedPin;
    UserDao passwordStore;
    EmailDao emailStore;
    RecoveryDao database;
    String savedPin;
    int enteredPin;
    public String enteredPinText = "";
    Boolean isConnected = false;
    int recordKey = 1;
    public String recoveryEmail;
    NetworkChecker networkChecker;

    @Override
    public void onBackPressed() {
        // Back sends the user to the launcher and finishes this screen, so back cannot reveal the
        // screens behind the lock.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_activity);

        getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        database = new RecoveryDao(this);
        database.openReadable();
        networkChecker = new NetworkChecker(getApplicationContext());

        inputTextView = (TextView) findViewById(R.id.textView_input_login);
        forgetView = (TextView) findViewById(R.id.textView_forget);
        titleView = (TextView) findViewById(R.id.textView_titles_login);
        loginButton = (ImageButton) findViewById(R.id.Button_gp_login);

        emailStore = new EmailDao(this);
        passwordStore = new UserDao(this);

        // Every matching row overwrites savedPin, so the last row read wins. With no rows,
        // savedPin stays null and no PIN can unlock.
        cursor = passwordStore.queryPassword(recordKey);
        if (cursor.moveToFirst()) {
            do {
                savedPin = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        passwordStore.close();
        // The last row wins here too, and recoveryEmail stays null when nothing is stored.
        emailCursor = emailStore.queryEmail(recordKey);
        if (emailCursor.moveToFirst()) {
            do {
                recoveryEmail = emailCursor.getString(1);
            } while (emailCursor.moveToNext());
        }
        emailCursor.close();
        emailStore.close();
        forgetView.setOnClickListener(new ForgotPasswordClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    /**
     * Clears the PIN input (sets 'enteredPinText' to an empty string and empties the
     * input field).
     */
    final void clearInput() {
        enteredPinText = "";
        inputTextView.setText("");
    }

    /**
     * Appends the digit passed in to the current PIN. Past eight digits the input is cleared;
     * when it matches the saved PIN the home screen is opened (after the storage permission
     * check); otherwise the PIN is shown in the input view.
     *
     * @param appended The new digit just added to the PIN
     */
    private void appendDigit(int appended) {
        // The digit is appended first, so the length check and the PIN match below both see the
        // new digit.
        enteredPinText += Integer.toString(appended);

        // Integer.valueOf runs before the length check, so a ninth digit can push the value past
        // Integer.MAX_VALUE (2147483647) and throw NumberFormatException before the input is
        // cleared. For example, "999999999" overflows, while "12345678" parses.
        enteredPin = Integer.valueOf(enteredPinText);

        // The limit is checked after appending, so nine digits trigger the toast and reset, and at
        // most eight digits are ever kept.
        if (enteredPinText.length() > 8) {
            Toast toast = Toast.makeText(getApplication(), R.string.maximum_character_eight_only, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            clearInput();
        }else if (enteredPinText.equals(savedPin)) {
            // Runtime permission checks exist only from API 23 (M) onward. Older releases grant
            // the permission at install time, so they go straight to the home screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permissionCheck = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission();
                } else {
                    startActivity(new Intent(getApplication(), Home_screen.class));
                    finish();
                }
            } else {
                startActivity(new Intent(getApplication(), Home_screen.class));
                finish();
            }
        }
        else {
            inputTextView.setText(enteredPinText);
        }
    }

    /**
     * Starts the background {@link SendPasswordEmailTask}, which asks the recovery server to mail
     * the PIN to the recovery e-mail address.
     *
     * @param email the recovery e-mail address
     * @param pin   the stored PIN
     */
    final void sendPinByEmail(String email, String pin) {
        new SendPasswordEmailTask(this).execute(email, pin);
    }

    /**
     * Checks if a string is longer than 3 characters.
     *
     * @param string The String to check
     * @return true if the string's length is greater than three, false otherwise
     */
    boolean isLongEnough(String string) {
        // A null string counts as too short. Four or more characters pass.
        return string != null && string.length() > 3;
    }

    private void requestStoragePermission() {
        // When the user has already declined once, a dialog explains the need and offers a route
        // to the app settings instead of asking again directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Permission Required");
            builder.setMessage(R.string.storage_permission);
            builder.setCancelable(true);
            builder.setIcon(R.mipmap.alert_box);
            builder.setNegativeButton(getResources().getString(R.string.cancel), new ClearPinDialogListener(Login_activity.this));
            builder.setPositiveButton(getResources().getString(R.string.fixnow), new OpenAppSettingsListener(Login_activity.this));
            builder.show();
        } else {
            // Request code 0 must match the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // Only a single granted result opens the home screen. If the request is denied or
                // cancelled, the lock screen stays as it is, with the typed PIN still held.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(getApplication(), Home_screen.class));
                    finish();
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
    /**
     * Number buttons click events listeners below while passing the number clicked to the
     * appendDigit method. The clear button clears the entire pin.
     */

    public void showAlert(Context context,String title,String msg,Boolean success ) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        alertDialog.setButton("OK", new DismissDialogListener(this));
        // Showing Alert Message
        alertDialog.show();
    }

    public void btn000Clicked(View v) {
        appendDigit(0);
    }

    public void btn111Clicked(View v) {
        appendDigit(1);
    }

    public void btn222Clicked(View v) {
        appendDigit(2);
    }

    public void btn333Clicked(View v) {
        appendDigit(3);
    }

    public void btn444Clicked(View v) {
        appendDigit(4);
    }

    public void btn555Clicked(View v) {
        appendDigit(5);
    }

    public void btn666Clicked(View v) {
        appendDigit(6);
    }

    public void btn777Clicked(View v) {
        appendDigit(7);
    }

    public void btn888Clicked(View v) {
        appendDigit(8);
    }

    public void btn999Clicked(View v) {
        appendDigit(9);
    }

    public void btnclearrrClicked(View v) {
        clearInput();
    }
}
