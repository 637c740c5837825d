/*
 * PIN screen that wipes the app's data. onCreate reads the stored PIN and recovery email from
 * their tables. The digit buttons build up enteredPin through appendDigit, and the stored PIN
 * opens a confirmation dialog whose buttons go to ClearDataFinishListener or
 * ClearDataResetListener. resetApp clears preferences and deletes the app's data directory entries
 * except lib, then starts StartActivity. The screen finishes whenever it pauses, and Back is
 * ignored.
 */
package rennorex.photolocker;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import rennorex.photolocker.adapter.EmailDao;
import rennorex.photolocker.adapter.UserDao;
import rennorex.photolocker.database.RecoveryDao;

import vault.videolocker.R;

public class clear_data extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
	TextView inputView;
	TextView titleView;
	TextView forgetView;
	ImageButton loginButton;
	/**
	 * The numeric value of enteredPin, refreshed on every digit.
	 */
	int enteredPinValue;
	RecoveryDao setupHelper;
	UserDao passwordTable;
	EmailDao emailStore;
	NetworkChecker networkChecker;
	SharedPreferences prefs;
	Cursor emailCursor, passwordCursor;
	Boolean flag = false;
	/**
	 * password holds the stored PIN that enteredPin is compared against.
	 */
	String typedPin, password;
	public String recoveryEmail, enteredPin = "";
	/**
	 * Passed as the key to both the password and the email query in onCreate.
	 */
	int queryKey = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clear_data);
		setupHelper = new RecoveryDao(this);
		// setupHelper stays open for the activity's life and is closed in onDestroy.
		setupHelper.openReadable();

		networkChecker = new NetworkChecker(getApplicationContext());

		inputView = (TextView) findViewById(R.id.textView_input_login);
		forgetView = (TextView) findViewById(R.id.textView_forget);
		titleView = (TextView) findViewById(R.id.textView_titles_login);

		loginButton = (ImageButton) findViewById(R.id.Button_gp_login);
		emailStore = new EmailDao(this);
		passwordTable = new UserDao(this);

		passwordCursor = passwordTable.queryPassword(queryKey);

		// Each row overwrites password, so the last row's column 1 wins. With no rows password
		// stays null, and appendDigit's equals check can never match.
		if (passwordCursor.moveToFirst()) {

			do {
				password = passwordCursor.getString(1);
			} while (passwordCursor.moveToNext());

		}
		passwordCursor.close();
		passwordTable.close();

		// As above, the last row's column 1 becomes recoveryEmail.
		emailCursor = emailStore.queryEmail(queryKey);

		if (emailCursor.moveToFirst()) {

			do {
				recoveryEmail = emailCursor.getString(1);
			} while (emailCursor.moveToNext());

		}
		emailCursor.close();
		emailStore.close();

		loginButton.setOnClickListener(new ClearDataClickListener(this));
	}

	/**
	 * Runs the full wipe. It resets default preferences to the values in R.xml.preferences,
	 * deletes every entry in the app's data directory except lib, then clears the remaining
	 * preference keys and starts StartActivity in a new task.
	 */
	final void resetApp(){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		editor.commit();
		// readAgain true makes the XML defaults be reapplied even though they were applied before.
		PreferenceManager.setDefaultValues(this, R.xml.preferences, true);
		File cacheDirectory = getCacheDir();
		// The cache directory's parent is the app's own data directory, so its entries are what
		// get deleted.
		File applicationDirectory = new File(cacheDirectory.getParent());
		if (applicationDirectory.exists()) {
			String[] fileNames = applicationDirectory.list();
			for (String fileName : fileNames) {
				// The entry named lib is skipped and left in place.
				if (!fileName.equals("lib")) {
					deleteRecursive(new File(applicationDirectory, fileName));
				}
			}
			ActivityManager activityManager = (ActivityManager)this.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
			// This and the steps after run once, after every entry is deleted.
			activityManager.clearApplicationUserData();
			SharedPreferences preferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsEditor = preferences.edit();
			prefsEditor.remove("itzphotoslocker");
			prefsEditor.commit();
			// last_time_ads is the ad throttle time written by the import screen's ad listener.
			SharedPreferences myPrefs = this.getSharedPreferences("mypref", Context.MODE_WORLD_READABLE);
			SharedPreferences.Editor myPrefsEditor = myPrefs.edit();
			myPrefsEditor.remove("firstrun");
			myPrefsEditor.remove("last_time_ads");
			myPrefsEditor.commit();
			Intent startIntent = new Intent(this, StartActivity.class);
			startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(startIntent);
		}
	}

	/**
	 * Appends one digit, then checks it. Example: enteredPin "12" plus 3 gives "123". If that
	 * equals password, the confirm dialog opens; otherwise "123" is shown. The ninth digit makes
	 * the length exceed 8, so a toast appears and the input is cleared.
	 */
	private void appendDigit(int index) {
		enteredPin = enteredPin + Integer.toString(index);
		enteredPinValue = Integer.valueOf(enteredPin);
		if (enteredPin.length() > 8) {
			Toast toast = Toast.makeText(this.getApplication(),
					R.string.maximum_character_eight_only, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			// The over-long input is discarded entirely, not trimmed back to 8 digits.
			clearInput();
		} else {
			// the correct PIN asks for confirmation before the data is wiped
			if (enteredPin.equals(password)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.clear_title);
				builder.setMessage(R.string.clear_content);
				// The positive button carries the delete_negative_button label, and the negative
				// button carries clear.
				builder.setPositiveButton(R.string.delete_negative_button,
						new ClearDataFinishListener(this));
				builder.setNegativeButton(R.string.clear,
						new ClearDataResetListener(this));
				builder.show();
			} else {
				inputView.setText(enteredPin);
			}
		}

	}

	/**
	 * Deletes depth first: children go before their directory, since a non-empty directory cannot
	 * be deleted. It stops and returns false at the first child that fails, leaving later siblings
	 * in place. A plain file skips the loop and is deleted directly.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory())
			for (String child : fileOrDirectory.list()) {
				if (!deleteRecursive(new File(fileOrDirectory, child))) {
					return false;
				}
			}

		return fileOrDirectory.delete();
	}

	/**
	 * True for a non-null string of 4 or more characters, for example "1234" but not "123".
	 */
	boolean isValidInput(String pin) {
		return (pin != null && pin.length() > 3);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause discards the screen, and any typed digits, as soon as it leaves the
		// foreground.
		finish();
	}

	@Override
	protected void onDestroy() {
		setupHelper.close();
		super.onDestroy();
	}

	/**
	 * Resets both the typed PIN and its display, so the next digit starts a new entry.
	 */
	final void clearInput() {
		enteredPin = "";
		inputView.setText("");
	}

	/**
	 * Each digit handler is public and takes a View, the signature an XML onClick attribute needs,
	 * and passes its digit to appendDigit.
	 */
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

	/**
	 * The empty override means the Back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {

	}
}
