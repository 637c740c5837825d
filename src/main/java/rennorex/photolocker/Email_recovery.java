/*
 * Collects the recovery e-mail during setup. onCreate fills a spinner with the device's account
 * names that match the e-mail pattern, after a prompt entry, and keeps those names in accountNames
 * for EmailSpinnerListener. If the hidden folder on external storage has any entries, onCreate
 * creates both folder stores and then starts FolderRecoveryTask with this activity. btnNextClicked
 * checks the typed address, stores it through EmailDao and moves on to Set_qusetion. Pressing back
 * asks the user to confirm before setup is left.
 */
package rennorex.photolocker;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import rennorex.photolocker.adapter.EmailDao;
import rennorex.photolocker.database.FolderDao;
import rennorex.photolocker.database.FolderTable;

import java.io.File;
import java.util.ArrayList;

import vault.videolocker.R;

/**
 * Setup step for the recovery e-mail. First recovers any locked files an earlier install left in
 * the hidden folder (FolderRecoveryTask).
 */
public class Email_recovery extends Activity {

    boolean firstSelectionHandled = false;
    // The device's account e-mails; null when there are none.
    ArrayList<String> accountNames;
    Spinner emailSpinner;
    EditText emailInput;
    // Set by FolderRecoveryTask: the new "Recovered" folder number and the paths of the pair.
    String recoveredFolderNo, photoFolderUri, videoFolderPath;
    FolderTable photoFolderStore;
    FolderDao videoFolderStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_recovery);

        emailSpinner = (Spinner) findViewById(R.id.email_spinner);
        emailInput = (EditText) findViewById(R.id.email_input);

        // Index 0 is the prompt string, so the spinner starts on it and not on an account. The
        // contains check skips repeated names. Names that are not e-mail addresses are left out.
        ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.email_choose));
        for (Account account : AccountManager.get(this).getAccounts()) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches() && !items.contains(account.name)) {
                items.add(account.name);
            }
        }
        if (items.size() > 1) {
            accountNames = new ArrayList<>(items.subList(1, items.size()));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        emailSpinner.setAdapter(adapter);
        emailSpinner.setOnItemSelectedListener(new EmailSpinnerListener(this));

        // Both stores are set before the recovery task starts, so any code that reaches them
        // through this activity finds them ready.
        photoFolderStore = new FolderTable(this);
        videoFolderStore = new FolderDao(this);
        // File.list returns null when the folder is missing or cannot be read. The null check
        // covers that case, and an empty folder also skips the task.
        String[] leftovers = new File(Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete").list();
        if (leftovers != null && leftovers.length > 0) {
            new FolderRecoveryTask(this).execute(new Void[0]);
        }
    }

    public void btnNextClicked(View v) {
        // Trimming keeps leading or trailing spaces from failing the pattern. An invalid address
        // shows a centred toast and leaves the user on this screen.
        String email = emailInput.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast toast = Toast.makeText(getApplication(), R.string.email_invalid, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // The address is stored before the next screen opens. finish removes this screen, so back
        // from the question screen does not return here.
        new EmailDao(this).insertEmail(email);
        startActivity(new Intent(getApplication(), Set_qusetion.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // The negative button has a null listener, so it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.email_leave_setup);
        builder.setPositiveButton(R.string.email_leave, new FinishOnClickListener(this));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Deletes a file, or a folder with everything in it; 0 when it was deleted, -1 otherwise.
     */
    int deleteRecursive(String path) {
        // Turns the boolean result of clear_data.deleteRecursive into a status code.
        return clear_data.deleteRecursive(new File(path)) ? 0 : -1;
    }
}
