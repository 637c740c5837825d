/*
 * Preference screen that routes each item from one pair of listeners: the two checkboxes write
 * state rows to database tables, and the other items open activities or dialogs. onCreate seeds
 * the ad-status row, starts the billing processor with BillingListener, creates the table helpers
 * and pushes the saved checkbox values into the tables before it listens for changes. recoverFiles
 * and applyItemChange do the table work for recovery and read the folderName and savedPath fields.
 * The two storage items first check WRITE_EXTERNAL_STORAGE.
 */
package rennorex.photolocker;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.io.File;

import billing.BillingProcessor;
import rennorex.photolocker.database.AdStatusDao;
import rennorex.photolocker.database.CheckedTable;
import rennorex.photolocker.database.FileTable;
import rennorex.photolocker.database.FolderTable;
import rennorex.photolocker.database.MoveTable;

import vault.videolocker.R;

/**
 * Settings screen over R.xml.preferences: the lock and unlock options, remove ads, change PIN and
 * questions, recover hidden files, clear all data, the hidden folder's location and app settings.
 */
public class SettingPreferences extends PreferenceActivity implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    /**
     * While false, tapping the remove-ads item does nothing.
     */
    boolean inAppEnabled;
    AdStatusDao removeAdsHelper;
    /**
     * Row id of the Remove_Ad row that the purchase state is written to.
     */
    int prefMode = 1;
    BillingProcessor billingHelper;
    RecoverFilesTask recoverFilesTask;
    String folderName;
    String savedPath;
    FolderTable photoFolderTable;
    FileTable photoFileTable;
    int fileCount;
    CheckedTable lockOption;
    MoveTable unlockOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        // The Remove_Ad row is made the first time, with ads shown; BillingListener updates it.
        removeAdsHelper = new AdStatusDao(this);
        removeAdsHelper.openReadable();
        // Only when neither state row exists is one inserted, so later starts keep the stored
        // state.
        if (removeAdsHelper.getAdStatus("ON").equals("NOT EXIST") && removeAdsHelper.getAdStatus("OFF").equals("NOT EXIST")) {
            removeAdsHelper.close();
            removeAdsHelper.insertAdStatus("OFF");
        }
        billingHelper = new BillingProcessor(this, null, new BillingListener(this));

        photoFolderTable = new FolderTable(this);
        photoFileTable = new FileTable(this);
        lockOption = new CheckedTable(this);
        unlockOption = new MoveTable(this);

        SharedPreferences options = PreferenceManager.getDefaultSharedPreferences(this);
        // Writes each saved checkbox value to its table on every start, with defaults true for
        // check_one and false for check_three, so the rows exist before the user touches either
        // box.
        onPreferenceChange(findPreference("check_one"), options.getBoolean("check_one", true));
        onPreferenceChange(findPreference("check_three"), options.getBoolean("check_three", false));
        findPreference("check_one").setOnPreferenceChangeListener(this);
        findPreference("check_three").setOnPreferenceChangeListener(this);

        // All seven items share this activity as their listener, and onPreferenceClick tells them
        // apart by key; a key missing from R.xml.preferences would make findPreference return null
        // here.
        for (String key : new String[] {"general.protection.config.inapp", "change_pin", "change_security_questions",
                "recover_hidden_files", "clear_all_data", "hidden_folder_location", "app_settings"}) {
            findPreference(key).setOnPreferenceClickListener(this);
        }
    }

    /**
     * Keeps the photo screens' rows in step with the two options: Checked_Table "OFF" makes a
     * photo lock keep the original (check_one), Move_Table "ON" makes a photo unlock restore to
     * the original path (check_three unchecked).
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // A checked box stores OFF and an unchecked one stores ON: check_one set to true writes
        // OFF to Checked_Table.
        String state = (Boolean) newValue ? "OFF" : "ON";
        // Only check_one and check_three are registered, so any other key here is check_three and
        // goes to Move_Table.
        if (preference.getKey().equals("check_one")) {
            // Row 1 is updated in place; a result of 0 rows means it does not exist yet, so it is
            // inserted instead.
            if (lockOption.updateState(1, state) == 0) {
                lockOption.insertState(state);
            }
        } else if (unlockOption.updateState(1, state) == 0) {
            unlockOption.insertState(state);
        }
        // Returning true lets the preference keep the new value.
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        if (key.equals("general.protection.config.inapp")) {
            if (inAppEnabled) {
                // The preference key doubles as the product id for the purchase.
                billingHelper.purchase(this, key);
            }
        } else if (key.equals("change_pin")) {
            startActivity(new Intent(this, Enter_old_pin.class));
            // Settings is finished here; back on the PIN pad reopens it through
            // PinPadActivity.onBackPressed.
            finish();
        } else if (key.equals("change_security_questions")) {
            startActivity(new Intent(this, Rest_set_question.class));
            finish();
        } else if (key.equals("clear_all_data")) {
            // Clear data and app settings open on top, leaving settings on the back stack.
            startActivity(new Intent(this, clear_data.class));
        } else if (key.equals("app_settings")) {
            startActivity(new Intent(this, App_setting.class));
        } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The two remaining items work on external storage.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Permission Required");
            builder.setMessage(R.string.storage_permission);
            builder.setNegativeButton(R.string.cancel, new FinishDialogClickListener(this));
            builder.setPositiveButton(R.string.fixnow, new OpenAppSettingsClickListener(this));
            builder.show();
        } else if (key.equals("recover_hidden_files")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.pref_recover_files);
            builder.setMessage(R.string.recover_files_confirm);
            builder.setNegativeButton(R.string.cancel, new ActionCancelClickListener(this));
            // Nothing is recovered until the user confirms; the work starts in
            // StartRecoveryClickListener.
            builder.setPositiveButton(R.string.files_recovered_button, new StartRecoveryClickListener(this));
            builder.show();
        } else {
            // Only hidden_folder_location reaches this branch; the path is the vault root that
            // FileItem.toString also builds on.
            String location = Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete";
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.pref_hidden_folder);
            builder.setMessage(location);
            builder.setNegativeButton(R.string.cancel, new ActionCancelClickListener(this));
            // The listener gets the path as a string, not as a File.
            builder.setPositiveButton(R.string.open_in_file_manager, new ShareTextClickListener(this, location));
            builder.show();
        }
        return true;
    }

    final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    final int deleteRecursively(String path) {
        // Maps deleteRecursive's boolean to 0 on success and -1 on failure.
        return clear_data.deleteRecursive(new File(path)) ? 0 : -1;
    }

    /**
     * Runs on RecoverFilesTask's background thread: registers every file now in the Recovered
     * folder, as the photo screen registers the files it finds on disk.
     */
    final void recoverFiles() {
        photoFileTable.openReadable();
        // clearAll runs before the loop, so the rows are rebuilt from what the folder lists now.
        photoFileTable.clearAll();
        for (File file : new File(Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/" + folderName).listFiles()) {
            String name = file.getName();
            // For a file 12.vvl in folder Recovered this inserts name 12.jpg, old path
            // <storage>/12.jpg, path savedPath/12.vvl, secure path Recovered/12.vvl, number 12 and
            // folder Recovered; replace changes every "vvl" in the name, not only the extension.
            photoFileTable.insertFile(name.replace("vvl", "jpg"), Environment.getExternalStorageDirectory() + "/" + name.replace("vvl", "jpg"),
                    savedPath + "/" + name, folderName + "/" + name, name.replace(".vvl", ""), folderName);
        }
        photoFileTable.close();
    }

    /**
     * Runs on RecoverFilesTask's background thread: writes the Recovered folder's item count.
     */
    final void applyItemChange() {
        photoFolderTable.openReadable();
        // Counts every entry in the folder, subfolders included, and stores it in parentheses: 5
        // entries gives "(5)".
        photoFolderTable.updateItemsByNumber(folderName, "(" + new File(Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/" + folderName).list().length + ")");
        photoFolderTable.close();
    }

    @Override
    public void onBackPressed() {
        // Back always goes to Home_screen and closes settings, whichever screen opened them.
        startActivity(new Intent(this, Home_screen.class));
        finish();
    }
}
