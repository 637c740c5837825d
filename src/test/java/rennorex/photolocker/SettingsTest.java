/*
 * Drives the settings screen end to end under Robolectric. Each test unlocks the app through
 * AppFlow, opens SettingPreferences from the home screen's drawer, taps rows by preference key,
 * answers the dialogs that follow and follows each started activity with AppFlow.next. The
 * lockPhoto and unlockPhoto helpers carry a real file from external storage into a folder and
 * back, so tests can check on disk what the lock and unlock options change. Results are read back
 * from shared preferences, the app's DAOs, toasts, started intents and the file system.
 */
package rennorex.photolocker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static rennorex.photolocker.AppFlow.idle;
import static rennorex.photolocker.AppFlow.next;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import billing.BillingProcessor;
import rennorex.photolocker.adapter.UserDao;
import rennorex.photolocker.database.AdStatusDao;
import rennorex.photolocker.database.FileTable;
import rennorex.photolocker.database.FolderTable;
import vault.videolocker.R;

/** Settings jobs, from the launcher through the home screen's drawer row. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Root for every relative path given to write and list; under Robolectric this is the emulated
     * external storage directory.
     */
    final File ext = Environment.getExternalStorageDirectory();

    @Before
    public void setUp() {
        // Runs AsyncTask work on the calling thread, so files moved and rows written in the
        // background already exist when the next assertion runs. It must be set before any
        // activity starts a task.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Gives every test a stored PIN of 1234. The PIN tests rely on it by reading row 1 of the
        // user table as "1234" without unlocking first.
        AppFlow.setUp("1234");
    }

    /**
     * Drawer position 2 is the settings row; the view is null and the id equals the position.
     */
    static SettingPreferences settings(Home_screen home) {
        home.drawerList.performItemClick(null, 2, 2);
        return next(home, SettingPreferences.class);
    }

    /** Taps the settings list's row of the given key. */
    static void click(SettingPreferences s, String key) {
        // Flushes pending main-looper work so the list adapter holds every preference row before
        // it is searched.
        idle();
        ListView list = s.getListView();
        ListAdapter a = list.getAdapter();
        // Every row whose key matches is clicked. An unknown key clicks nothing, so the test fails
        // later at its next assertion rather than here.
        for (int i = 0; i < a.getCount(); i++)
            if (key.equals(((Preference) a.getItem(i)).getKey())) list.performItemClick(null, i, i);
        // Lets the dialog or activity that the click opened be posted before the caller looks for
        // it.
        idle();
    }

    /**
     * Presses one of the AlertDialog.BUTTON_* buttons on the most recently shown dialog and
     * returns that dialog. It fails with a null dereference if no dialog was shown.
     */
    static AlertDialog dialog(int which) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(which).performClick();
        idle();
        return d;
    }

    /** Taps PIN pad buttons named by {@code name} with each digit repeated {@code rep} times. */
    static void press(Activity a, String name, int rep, String digits) throws Exception {
        // Calls keypad handlers by reflection, each with a null View. With name "btn%sClicked" and
        // rep 3, the digits "12" call btn111Clicked then btn222Clicked. With
        // "btn%sClicked_change11" and rep 2, the digit 5 calls btn55Clicked_change11. A missing
        // method throws NoSuchMethodException.
        for (char d : digits.toCharArray())
            a.getClass().getMethod(String.format(name, String.valueOf(d).repeat(rep)), View.class).invoke(a, (Object) null);
    }

    File write(String path) throws Exception {
        // Resolves path against external storage and passes the relative path itself as the second
        // argument of AppFlow.write.
        return AppFlow.write(new File(ext, path), path);
    }

    String[] list(String dir) {
        // File.list returns null for a missing directory, so Arrays.sort would then throw. Sorting
        // makes the array comparisons independent of directory order.
        String[] names = new File(ext, dir).list();
        Arrays.sort(names);
        return names;
    }

    /** Opens the photo folder "trip" (made on first use) and locks the file through the picker. */
    static Import_photos lockPhoto(Home_screen home, File photo) throws Exception {
        // Flushes posted work so the grid shows the folders that exist now.
        idle();
        GridView grid = home.findViewById(R.id.gridView_fragment);
        // An empty grid means no folder exists yet, so "trip" is created through the add-folder
        // dialog. Later calls in the same test reuse it.
        if (grid.getCount() == 0) {
            home.findViewById(R.id.plus_addfolder).performClick();
            ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("trip");
            // The first positive press submits the typed name, and a second dialog follows that is
            // also confirmed.
            dialog(AlertDialog.BUTTON_POSITIVE);
            dialog(AlertDialog.BUTTON_POSITIVE);
            // Creating a folder ends on a new home screen instance, which is used from here on.
            home = next(home, Home_screen.class);
            idle();
            grid = home.findViewById(R.id.gridView_fragment);
        }
        // Passes a real item view for position 0 rather than null, so the listener receives the
        // folder's own cell.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Import_photos folder = next(home, Import_photos.class);
        folder.findViewById(R.id.plus_client).performClick();
        // Stands in for the photo picker's reply: the result goes to the activity the plus button
        // started, with the chosen paths under the extra KEY_ARRAYLIST_SELECTED_PHOTOS.
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(photo.getPath()));
        shadowOf(folder).receiveResult(shadowOf(folder).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("KEY_ARRAYLIST_SELECTED_PHOTOS", picked));
        // Importing ends on a fresh Import_photos instance, which is the one returned.
        return next(folder, Import_photos.class);
    }

    /** Long-presses the folder's only photo, unlocks it and returns the home screen it ends on. */
    static Home_screen unlockPhoto(Import_photos folder) {
        // Calls the long-click listener directly for position 0, the folder's first photo.
        folder.gridView.getOnItemLongClickListener().onItemLongClick(folder.gridView, null, 0, 0);
        Export_photos export = next(folder, Export_photos.class);
        export.unlockButton.performClick();
        // The positive button confirms the unlock and the negative button answers the dialog that
        // follows it. This order leads on to the home screen.
        dialog(AlertDialog.BUTTON_POSITIVE);
        dialog(AlertDialog.BUTTON_NEGATIVE);
        return next(export, Home_screen.class);
    }

    @Test
    public void optionsDecideWhatLockAndUnlockDo() throws Exception {
        // Visits settings once and leaves without changes, so the first lock and unlock cycle runs
        // with the default options.
        SettingPreferences s = settings(AppFlow.unlock("1234"));
        s.onBackPressed();
        File a = write("DCIM/a.jpg");
        Home_screen home = unlockPhoto(lockPhoto(next(s, Home_screen.class), a));
        assertArrayEquals(new String[] {"a(1).jpg", "a.jpg"}, list("DCIM")); // kept, then restored beside it
        s = settings(home);
        // Each click toggles its checkbox: check_one goes from its default true to false, and
        // check_three goes from false to true, as the next two assertions read back.
        click(s, "check_one");
        click(s, "check_three");
        assertFalse(PreferenceManager.getDefaultSharedPreferences(s).getBoolean("check_one", true));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(s).getBoolean("check_three", false));
        s.onBackPressed();
        File b = write("DCIM/b.jpg");
        Import_photos folder = lockPhoto(next(s, Home_screen.class), b);
        // With the changed options, locking removes the original from DCIM.
        assertFalse(b.exists());
        unlockPhoto(folder);
        // Unlocking now restores the file into the trip folder under external storage instead of
        // beside the original.
        assertArrayEquals(new String[] {"b.jpg"}, list("trip"));
    }

    /** Leaves settings by Back and returns the banner of the home screen it opens. */
    static View homeBanner(SettingPreferences s) {
        // Back from settings starts a new home screen, which is idled so its banner view is laid
        // out.
        s.onBackPressed();
        Home_screen home = next(s, Home_screen.class);
        idle();
        return home.findViewById(R.id.ad_view_one);
    }

    @Test
    public void unpaidPurchaseKeepsAdsAndOwnedOneRemovesThem() throws Exception {
        SettingPreferences s = settings(AppFlow.unlock("1234"));
        // The product is not yet owned, so the purchase flow ends with a cancellation toast and
        // ads stay on.
        click(s, "general.protection.config.inapp");
        assertEquals("Billing Canceled", ShadowToast.getTextOfLatestToast());
        View banner = homeBanner(s);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's context is the home screen that homeBanner opened, and it is reused to
        // reopen settings.
        s = settings((Home_screen) banner.getContext());
        // Marks the product as owned so the next click takes the owned path.
        BillingProcessor.markOwnedForTest("general.protection.config.inapp");
        click(s, "general.protection.config.inapp");
        // The owned purchase writes the ad status that the database reads back as "ON". The
        // preference title then changes to the removed-ads string.
        assertEquals("ON", new AdStatusDao(s).openReadable().getAdStatus("ON"));
        assertEquals(s.getString(R.string.removed_ads_one), s.findPreference("general.protection.config.inapp").getTitle());
        assertEquals(View.GONE, homeBanner(s).getVisibility());
    }

    @Test
    public void changePinAsksTheOldOneAndLoginTakesTheNewOne() throws Exception {
        SettingPreferences s = settings(AppFlow.unlock("1234"));
        click(s, "change_pin");
        Enter_old_pin old = next(s, Enter_old_pin.class);
        // A wrong old PIN sets the error title and starts nothing, so the screen waits for another
        // try.
        press(old, "btn%sClicked", 1, "9999");
        old.okButton.performClick();
        assertEquals(old.getString(R.string.worg_pin), old.titleView.getText().toString());
        assertNull(shadowOf(old).getNextStartedActivity());
        press(old, "btn%sClicked", 1, "1234");
        old.okButton.performClick();
        Update_pin_password pin = next(old, Update_pin_password.class);
        press(pin, "btn%sClicked", 1, "5678");
        pin.nextButton.performClick();
        Update_rest_password confirm = next(pin, Update_rest_password.class);
        // The confirmation screen's handlers use doubled digits with a suffix, so "5678" calls
        // btn55Clicked_change11, btn66Clicked_change11 and so on.
        press(confirm, "btn%sClicked_change11", 2, "5678");
        confirm.nextButton.performClick();
        next(confirm, SettingPreferences.class);
        // Row 1 of the user table holds the PIN in column 1.
        Cursor row = new UserDao(s).queryPassword(1);
        row.moveToFirst();
        assertEquals("5678", row.getString(1));
        // Logging in with the new PIN proves the change reached the login check.
        AppFlow.unlock("5678");
    }

    @Test
    public void newPinMustHaveFourToEightDigitsAndBeConfirmed() throws Exception {
        // Built directly, so it needs no unlock; the stored PIN is the one setUp wrote.
        Update_pin_password pin = Robolectric.buildActivity(Update_pin_password.class).setup().get();
        pin.nextButton.performClick();
        assertEquals(pin.getString(R.string.pin_password_empty), ShadowToast.getTextOfLatestToast());
        // Three digits are below the four-digit minimum, so the toast appears and the field is
        // emptied.
        press(pin, "btn%sClicked", 1, "567");
        pin.nextButton.performClick();
        assertEquals(pin.getString(R.string.types_minimum_four_charcter), ShadowToast.getTextOfLatestToast());
        assertEquals("", pin.inputView.getText().toString());
        // Typing past eight digits shows the maximum toast while keys are pressed, before any
        // button is tapped.
        press(pin, "btn%sClicked", 1, "123456789");
        assertEquals(pin.getString(R.string.maximum_character_eight_only), ShadowToast.getTextOfLatestToast());
        press(pin, "btn%sClicked", 1, "4321");
        pin.nextButton.performClick();
        Update_rest_password confirm = next(pin, Update_rest_password.class);
        // "4322" differs from "4321" in its last digit, so the confirmation sets the mismatch
        // title and starts nothing.
        press(confirm, "btn%sClicked_change11", 2, "4322");
        confirm.nextButton.performClick();
        assertEquals(confirm.getString(R.string.password_not_matched), confirm.titleTextView.getText().toString());
        assertNull(shadowOf(confirm).getNextStartedActivity());
        // The failed change leaves the stored PIN at 1234.
        Cursor row = new UserDao(pin).queryPassword(1);
        row.moveToFirst();
        assertEquals("1234", row.getString(1));
    }

    @Test
    public void newQuestionsAreAskedByPasswordRecovery() throws Exception {
        SettingPreferences s = settings(AppFlow.unlock("1234"));
        click(s, "change_security_questions");
        Rest_set_question q = next(s, Rest_set_question.class);
        // Done with nothing typed stops at the first missing answer.
        q.doneButton.performClick();
        assertEquals(q.getString(R.string.type_answer_one), ShadowToast.getTextOfLatestToast());
        // Recovery later shows spinner position 4 as the question_four string.
        q.spinnerOne.setSelection(4);
        q.answerOneField.setText("blue");
        q.answerTwoField.setText("two");
        q.answerThreeField.setText("three");
        q.doneButton.performClick();
        next(q, SettingPreferences.class);
        // A fresh start goes to login because a PIN is stored.
        Login_activity login = next(Robolectric.buildActivity(StartActivity.class).setup().get(), Login_activity.class);
        login.forgetView.performClick();
        // The forget dialog's negative button is the one that leads to Password_recovery.
        dialog(AlertDialog.BUTTON_NEGATIVE);
        Password_recovery recovery = next(login, Password_recovery.class);
        assertEquals(q.getString(R.string.question_four), recovery.questionOneView.getText().toString());
        assertEquals("blue", recovery.storedAnswerOne);
    }

    @Test
    public void recoveryGathersHiddenFilesIntoANewFolder() throws Exception {
        // Two numbered hidden folders hold files to recover. The folder with the _9799 suffix is
        // left in place, as the listing below shows.
        write(".vidl_do_not_delete/11111/a.vvl");
        write(".vidl_do_not_delete/22222/b.vvl");
        write(".vidl_do_not_delete/zoo_9799/c.mp4");
        SettingPreferences s = settings(AppFlow.unlock("1234"));
        click(s, "recover_hidden_files");
        dialog(AlertDialog.BUTTON_POSITIVE);
        next(s, Home_screen.class);
        // folderName holds the number that recovery gave to the new folder.
        String number = s.folderName;
        // The two numbered folders are gone, replaced by the single new one beside the untouched
        // _9799 folder.
        assertArrayEquals(new String[] {number, "zoo_9799"}, list(".vidl_do_not_delete"));
        assertEquals(2, list(".vidl_do_not_delete/" + number).length);
        Cursor row = new FolderTable(s).openReadable().queryAll();
        assertEquals(1, row.getCount());
        assertEquals("Recovered", row.getString(1));
        // Column 4 of the folder row holds the file count in brackets, here two.
        assertEquals("(2)", row.getString(4));
        assertEquals(2, new FileTable(s).openReadable().listByFolderLink(number).size());
    }

    @Test
    public void otherItemsAndTheStoragePermissionDialog() throws Exception {
        SettingPreferences s = settings(AppFlow.unlock("1234"));
        click(s, "recover_hidden_files");
        // The negative button cancels recovery with a toast and changes nothing.
        dialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Action Cancelled", ShadowToast.getTextOfLatestToast());
        click(s, "hidden_folder_location");
        dialog(AlertDialog.BUTTON_POSITIVE);
        Intent share = shadowOf(s).getNextStartedActivity();
        // The hidden-folder row starts a share intent aimed at a fixed file-manager package, with
        // the vault path as its text.
        assertEquals("root.file.manager.explorer", share.getComponent().getPackageName());
        assertEquals(ext + "/.vidl_do_not_delete", share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(s.getApplication()).checkActivities(true); // a device without that file manager
        click(s, "hidden_folder_location");
        dialog(AlertDialog.BUTTON_POSITIVE);
        // With that activity unresolvable, the click starts nothing.
        assertNull(shadowOf(s).getNextStartedActivity());
        shadowOf(s.getApplication()).checkActivities(false);
        click(s, "app_settings");
        next(s, App_setting.class);
        // With write permission denied, confirming recovery finishes settings and opens the app's
        // details page by package URI.
        shadowOf(s.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(s, "recover_hidden_files");
        dialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(s.isFinishing());
        assertEquals("package:rennorex.photolocker", shadowOf(s).getNextStartedActivity().getDataString());
    }

    @Test
    public void clearDataEndsAtTheWelcomeScreenWithNoPin() throws Exception {
        SettingPreferences s = settings(AppFlow.unlock("1234"));
        click(s, "clear_all_data");
        clear_data clear = next(s, clear_data.class);
        // Clear-data handlers use tripled digits, so "1234" calls btn111Clicked through
        // btn444Clicked. The fourth correct digit opens a dialog without any OK tap.
        press(clear, "btn%sClicked", 3, "1234");
        // The negative button is the choice that clears the data, which ends on the welcome
        // screen.
        dialog(AlertDialog.BUTTON_NEGATIVE);
        Activity start = next(clear, StartActivity.class);
        assertNotNull(start.findViewById(R.id.start_button));
        // No user row is left, so the next start asks for a new PIN.
        assertEquals(0, new UserDao(start).queryPassword(1).getCount());
    }

    @Test
    public void clearDataSuccessScreenDeletesTheAppFilesAndOpensTheGuide() throws Exception {
        // The cache directory's parent is the app's private data directory.
        File data = new File(AppFlow.app().getCacheDir().getParent());
        AppFlow.write(new File(data, "files/note.txt"), "note");
        Activity done = Robolectric.buildActivity(clear_data_success.class).setup().get();
        assertEquals(Guide_line_Activity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // Deletion finishes off the test thread, so this polls up to 50 times at 100 ms, about
        // five seconds, before checking.
        for (int i = 0; i < 50 && data.list().length > 0; i++) Thread.sleep(100);
        assertArrayEquals(new String[0], data.list());
    }

    @Test
    public void clearDataOkButtonChecksThePinAndCanKeepTheData() throws Exception {
        clear_data clear = Robolectric.buildActivity(clear_data.class).setup().get();
        // Two digits plus OK give the minimum-length toast.
        press(clear, "btn%sClicked", 3, "12");
        clear.loginButton.performClick();
        assertEquals(clear.getString(R.string.types_minimum_four_charcter), ShadowToast.getTextOfLatestToast());
        clear.btnclearrrClicked(null);
        press(clear, "btn%sClicked", 3, "9999");
        clear.loginButton.performClick();
        assertEquals(clear.getString(R.string.worg_pin), clear.titleView.getText().toString());
        press(clear, "btn%sClicked", 3, "1234");
        // The correct PIN has already opened the dialog; cancelling it lets the OK button path
        // open the dialog again.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        clear.loginButton.performClick();
        // The positive button keeps the data: the activity finishes and the PIN row remains.
        dialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(clear.isFinishing());
        assertEquals(1, new UserDao(clear).queryPassword(1).getCount());
    }
}
