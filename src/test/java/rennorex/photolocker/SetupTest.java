/*
 * Walks the first-run setup under Robolectric: welcome screen, guide pages with the storage
 * permission, PIN entry and confirmation, email recovery, security questions and finally the home
 * screen. Results are read from the "prefs" and "mypref" shared preferences and straight from the
 * SQLite files through rows, which picks the database by table name. Files created under the
 * hidden vault folder stand for leftovers already on the device, and tests check that they are
 * moved into new Recovered folders and recorded in the tables. The keypad is driven by finding
 * buttons by their label text.
 */
package rennorex.photolocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rennorex.photolocker.AppFlow.next;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import rennorex.photolocker.database.DatabaseHelper;

import java.io.File;
import java.util.Arrays;

import vault.videolocker.R;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    /**
     * Shared with Robolectric's shadows, so granted permissions, accounts and preferences set on
     * it are what the activities see.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The hidden folder where the app keeps locked files. The leftover helper and the listing
     * assertions work inside it.
     */
    private final File vault = new File(Environment.getExternalStorageDirectory(), ".vidl_do_not_delete");

    @Before
    public void runTasksInline() {
        // Runs AsyncTasks inline so recovery and database work finish before each assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void firstStartLeadsFromWelcomeThroughSetupToHome() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The start button sets the itzphotoslocker flag in "prefs" and opens the guide.
        start.findViewById(R.id.start_button).performClick();
        assertTrue(app.getSharedPreferences("prefs", 0).getBoolean("itzphotoslocker", false));
        Guide_line_Activity guide = next(start, Guide_line_Activity.class);
        // Three taps reach the last page, where the button reads FINISH.
        for (int i = 0; i < 3; i++) guide.nextButton.performClick();
        assertEquals("FINISH", guide.nextButton.getText().toString());
        // Granted before finishing, so the guide goes straight to the PIN screen without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        guide.nextButton.performClick();
        Set_pin_password pin = next(guide, Set_pin_password.class);
        press(pin, "1234");
        pin.nextButton.performClick();
        Reset_pin_password confirm = next(pin, Reset_pin_password.class);
        press(confirm, "1234");
        confirm.nextButton.performClick();
        // The account is added before Email_recovery reads it; the field is filled only after the
        // main looper idles.
        shadowOf(AccountManager.get(app)).addAccount(new Account("me@example.com", "com.google"));
        Email_recovery email = next(confirm, Email_recovery.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // a clean install recovers nothing
        // setup left here: no PIN is stored yet, so the next start shows the welcome screen again
        assertNotNull(Robolectric.buildActivity(StartActivity.class).setup().get().findViewById(R.id.start_button));
        // The email prefill is posted work, so it appears only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("me@example.com", email.emailInput.getText().toString());
        email.findViewById(R.id.email_next).performClick();
        Set_qusetion questions = next(email, Set_qusetion.class);
        // First index 1 selects spinner positions 1, 2 and 3, which are stored as question_one to
        // question_three.
        answer(questions, 1, "Rex");
        questions.doneButton.performClick();
        next(questions, Home_screen.class);
        assertFalse(ShadowToast.showedToast("Crashed....."));
        // The confirmed PIN is kept both in "mypref" under savedpass and in USER_TABLE row 1.
        assertEquals("1234", app.getSharedPreferences("mypref", 0).getString("savedpass", null));
        assertEquals("[1|1234]", rows("USER_TABLE"));
        assertEquals("[1|me@example.com]", rows("Secure_TABLE"));
        assertEquals("[1|" + app.getString(R.string.question_one) + "|Rex|" + app.getString(R.string.question_two) + "|Rex|" + app.getString(R.string.question_three) + "|Rex]", rows("recovery_question"));

        // Once setup is complete, a new start finishes itself and forwards to login.
        Activity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(later.isFinishing());
        next(later, Login_activity.class);
    }

    @Test
    public void guideStepsBackAndAsksForStoragePermissionBeforeThePin() {
        Guide_line_Activity guide = Robolectric.buildActivity(Guide_line_Activity.class).setup().get();
        // The previous button is hidden on the first page only.
        assertEquals(View.INVISIBLE, guide.previousButton.getVisibility());
        guide.nextButton.performClick();
        assertEquals(View.VISIBLE, guide.previousButton.getVisibility());
        assertTrue(guide.findViewById(R.id.page_dot_2).isSelected());
        guide.previousButton.performClick();
        assertEquals(View.INVISIBLE, guide.previousButton.getVisibility());
        assertTrue(guide.findViewById(R.id.page_dot_1).isSelected());
        // Four more taps pass the last page; without the permission, finishing requests
        // READ_EXTERNAL_STORAGE and the guide stays open.
        for (int i = 0; i < 4; i++) guide.nextButton.performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(guide).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(guide.isFinishing());

        // Drains any started intent so the later check sees only the settings intent.
        shadowOf(guide).getNextStartedActivity();
        // When a rationale is due, finishing shows the Permission Required dialog instead of a
        // request.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        guide.nextButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Required", shadowOf(dialog).getTitle().toString());
        confirm(dialog);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(guide).getNextStartedActivity().getAction());

        // Result 0 is PackageManager.PERMISSION_GRANTED, which moves on to the PIN screen.
        guide.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        next(guide, Set_pin_password.class);
    }

    @Test
    public void pinNeedsFourToEightDigitsAndAMatchingConfirmation() {
        Set_pin_password pin = Robolectric.buildActivity(Set_pin_password.class).setup().get();
        pin.nextButton.performClick();
        assertEquals(app.getString(R.string.pin_password_empty), ShadowToast.getTextOfLatestToast());
        // Three digits fall below the minimum and produce the minimum-length toast.
        press(pin, "123");
        pin.nextButton.performClick();
        assertEquals(app.getString(R.string.types_minimum_four_charcter), ShadowToast.getTextOfLatestToast());
        // Pressing past eight digits shows the maximum toast and leaves the field empty, with no
        // screen started.
        press(pin, "999999");
        assertEquals(app.getString(R.string.maximum_character_eight_only), ShadowToast.getTextOfLatestToast());
        assertEquals("", pin.inputView.getText().toString());
        assertNull(shadowOf(pin).getNextStartedActivity());

        // The confirmation screen compares its input with savedpass, so 5677 does not match 5678.
        app.getSharedPreferences("mypref", 0).edit().putString("savedpass", "5678").commit();
        Reset_pin_password confirm = Robolectric.buildActivity(Reset_pin_password.class).setup().get();
        press(confirm, "5677");
        confirm.nextButton.performClick();
        assertEquals(app.getString(R.string.password_not_matched), confirm.confirmTitleView.getText().toString());
        assertEquals("", confirm.inputView.getText().toString());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void doneChecksEachAnswerButStoresQuestionsLeftUnchosen() {
        Set_qusetion questions = Robolectric.buildActivity(Set_qusetion.class).setup().get();
        // Done checks the answers in order and names the first empty one; nothing is stored until
        // all three are filled.
        questions.doneButton.performClick();
        assertEquals(app.getString(R.string.type_answer_one), ShadowToast.getTextOfLatestToast());
        questions.answerOneField.setText("a");
        questions.doneButton.performClick();
        assertEquals(app.getString(R.string.type_answer_two), ShadowToast.getTextOfLatestToast());
        questions.answerTwoField.setText("b");
        questions.doneButton.performClick();
        assertEquals(app.getString(R.string.type_answer_three), ShadowToast.getTextOfLatestToast());
        assertEquals("[]", rows("recovery_question"));
        questions.answerThreeField.setText("c");
        questions.doneButton.performClick();
        String prompt = app.getString(R.string.choose_question);
        // Spinners left untouched store the choose_question prompt as the question text.
        assertEquals("[1|" + prompt + "|a|" + prompt + "|b|" + prompt + "|c]", rows("recovery_question"));
        next(questions, Home_screen.class);
    }

    @Test
    public void skipStoresPinAndNoQuestionAndRecordsLeftoverFiles() throws Exception {
        // Skip stores this saved PIN in the user table.
        app.getSharedPreferences("mypref", 0).edit().putString("savedpass", "2468").commit();
        Set_qusetion clean = Robolectric.buildActivity(Set_qusetion.class).setup().get();
        shadowOf(clean).clickMenuItem(R.id.skilqus);
        next(clean, Home_screen.class);
        String none = app.getString(R.string.no_question);
        // A skip writes no_question into all six question and answer columns.
        String skipped = "1|" + none + "|" + none + "|" + none + "|" + none + "|" + none + "|" + none;
        assertEquals("[" + skipped + "]", rows("recovery_question"));

        // The leftover folder names match newfolderno and newvideofolderno (the latter with its
        // _9799 suffix), which changes what skip does next.
        leftover("33333/photo.jpg");
        leftover("44444_9799/clip.mp4");
        app.getSharedPreferences("mypref", 0).edit().putString("newfolderno", "33333").putString("newvideofolderno", "44444").commit();
        Set_qusetion withFiles = Robolectric.buildActivity(Set_qusetion.class).setup().get();
        shadowOf(withFiles).clickMenuItem(R.id.skilqus);
        // With leftovers present, skip asks for confirmation before recording them.
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        next(withFiles, Home_screen.class);
        // The second skip adds another user row with the same PIN, and another question row.
        assertEquals("[1|2468, 2|2468]", rows("USER_TABLE"));
        assertEquals(2, count("recovery_question"));
        // The photo gets one filetable row giving its name, its path, a file URI and a relative
        // path for a .vvl name, its base name and the folder number.
        assertEquals("[1|photo.jpg|" + vault + "/33333/photo.jpg|file://" + vault + "/33333/photo.vvl|33333/photo.vvl|photo|33333]", rows("filetable"));
        assertEquals(1, count("videofiletable"));
    }

    @Test
    public void leftoverFilesAreMovedIntoANewRecoveredPairAndRecorded() throws Exception {
        leftover("11111/a.jpg");
        leftover("22222_9799/b.mp4");
        leftover("22222_9799/b.vvlt");
        Email_recovery email = Robolectric.buildActivity(Email_recovery.class).setup().get();
        // Recovery runs in posted work, so the folder number exists only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        // The new folder number is saved as newfolderno and also kept on the activity.
        String number = app.getSharedPreferences("mypref", 0).getString("newfolderno", null);
        assertNotNull(number);
        assertEquals(number, email.recoveredFolderNo);
        // Both old folders are replaced by one new pair named after the number, the second with
        // the _9799 suffix.
        assertEquals(Arrays.asList(number, number + "_9799"), Arrays.asList(sorted(vault.list())));
        // The recovered photo is renamed to eight digits from 1 to 9 followed by .vvl.
        assertTrue(new File(vault, number).list()[0].matches("[1-9]{8}\\.vvl"));
        assertEquals(1, new File(vault, number + "_9799").list().length);
        // Only the first five columns are compared; the bracketed count reads (0) right after
        // recovery.
        assertEquals("[1|Recovered|file://" + vault + "/" + number + "|" + number + "|(0)]", rows("FILE_TABLE", 5));
        assertEquals("[1|Recovered|" + vault + "/" + number + "_9799|" + number + "|(0)]", rows("FILE_VIDEO_TABLE", 5));

        // An address without a valid form gives the email_invalid toast and stays on the screen.
        email.emailInput.setText("not an address");
        email.findViewById(R.id.email_next).performClick();
        assertEquals(app.getString(R.string.email_invalid), ShadowToast.getTextOfLatestToast());
        email.emailInput.setText("me@example.com");
        email.findViewById(R.id.email_next).performClick();
        Set_qusetion questions = next(email, Set_qusetion.class);
        // First index 2 selects spinner positions 2, 3 and 4 for the three questions.
        answer(questions, 2, "x");
        questions.doneButton.performClick();
        // Done also asks to record the recovered files, and confirming writes one row per file.
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        next(questions, Home_screen.class);
        assertEquals(1, count("filetable"));
        assertEquals(1, count("videofiletable"));
        assertEquals(1, count("recovery_question"));
    }

    /**
     * Creates an empty file below the vault, making its parent folders first. The assertion fails
     * if the file already exists.
     */
    private void leftover(String path) throws Exception {
        File file = new File(vault, path);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
    }

    private static void press(Activity activity, String keys) {
        // Each character must match the label of some button in the window, or the assertion
        // fails.
        for (char key : keys.toCharArray()) assertTrue(tap(activity.getWindow().getDecorView(), "" + key));
    }

    private static boolean tap(View view, String text) {
        // Searches depth first and returns what performClick returns, which is true when the
        // button has a click listener.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void confirm(AlertDialog dialog) {
        // Presses the positive button and idles so the work it posts completes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String[] sorted(String[] names) {
        // Sorts in place, since File.list gives no order, and returns the same array.
        Arrays.sort(names);
        return names;
    }

    private static void answer(Set_qusetion questions, int first, String text) {
        Spinner[] spinners = {questions.spinnerOne, questions.spinnerTwo, questions.spinnerThree};
        EditText[] fields = {questions.answerOneField, questions.answerTwoField, questions.answerThreeField};
        for (int i = 0; i < 3; i++) {
            // Spinner i gets position first + i; with first 1 the positions are 1, 2 and 3. All
            // three answers get the same text.
            spinners[i].setSelection(first + i);
            fields[i].setText(text);
        }
    }

    private String rows(String table) {
        return rows(table, 99);
    }

    private String rows(String table, int columns) {
        // The three listed tables live in samplephotolker.db and every other table in
        // itianzphotolker.db.
        SQLiteDatabase db = new DatabaseHelper(app, table.matches("recovery_question|FILE_VIDEO_TABLE|videofiletable")
                ? "samplephotolker.db" : "itianzphotolker.db", null, 1).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM " + table, null);
        StringBuilder out = new StringBuilder("[");
        while (c.moveToNext()) {
            // Columns are joined with "|" and rows with ", ", so two user rows read "[1|2468,
            // 2|2468]".
            for (int i = 0; i < Math.min(columns, c.getColumnCount()); i++) out.append(i == 0 ? "" : "|").append(c.getString(i));
            out.append(c.isLast() ? "" : ", ");
        }
        c.close();
        db.close();
        return out.append("]").toString();
    }

    private int count(String table) {
        // An empty result "[]" still splits into one piece, so 1 is subtracted in that case. The
        // table is read twice.
        return rows(table).split(", ").length - (rows(table).equals("[]") ? 1 : 0);
    }
}
