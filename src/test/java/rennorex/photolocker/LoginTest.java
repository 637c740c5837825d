/*
 * Tests the PIN lock screen. Each test stores PIN 1234 through AppFlow, starts StartActivity and
 * continues on the Login_activity it opens. PINs are typed through the on-screen pad, and results
 * are read from toasts, the latest dialog, the title text and the activities started. Covered are
 * the storage permission step after a right PIN, the refusals of empty, short, wrong and overlong
 * PINs, mailing the PIN through a local recovery server, and the security questions.
 */
package rennorex.photolocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rennorex.photolocker.AppFlow.app;
import static rennorex.photolocker.AppFlow.next;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import recoveryserver.RecoveryServer;
import rennorex.photolocker.database.RecoveryDao;
import vault.videolocker.R;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Login_activity login;

    @Before
    public void lockScreen() {
        AppFlow.setUp("1234");
        // next checks that StartActivity started Login_activity and returns that activity.
        login = next(Robolectric.buildActivity(StartActivity.class).setup().get(), Login_activity.class);
    }

    /** Presses the pad's buttons, found by their digit. */
    private void type(String digits) {
        // The pad is the third child of the parent that holds the input field; changing that order
        // in the layout breaks this lookup.
        ViewGroup pad = (ViewGroup) login.findViewById(R.id.textView_input_login).getParent();
        pad = (ViewGroup) pad.getChildAt(2);
        for (char d : digits.toCharArray()) {
            for (int i = 0; i < pad.getChildCount(); i++) {
                View key = pad.getChildAt(i);
                // Every Button whose label equals the digit is clicked, once per digit.
                if (key instanceof Button && ((Button) key).getText().toString().equals("" + d)) {
                    key.performClick();
                }
            }
        }
    }

    private String input() {
        return ((TextView) login.findViewById(R.id.textView_input_login)).getText().toString();
    }

    private void loginClick(String expectedToast) {
        login.findViewById(R.id.Button_gp_login).performClick();
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs the handlers the button click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog forgot() {
        login.findViewById(R.id.textView_forget).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * A right four-digit PIN needs no Login click: it requests storage read permission at once,
     * and granting it opens Home_screen and finishes the lock screen.
     */
    @Test
    public void pinAsksForStorageThenOpensHome() {
        type("1234");
        assertEquals(READ, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(login).getNextStartedActivity().getAction());
        login.onRequestPermissionsResult(0, new String[] {READ}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Home_screen.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusalsOnTheWay() {
        // Nothing typed is refused first, then "12" as too short. Adding "55" makes the wrong PIN
        // "1255", which shows worg_pin in the title and clears the input.
        loginClick(login.getString(R.string.pin_password_empty));
        type("12");
        loginClick(login.getString(R.string.types_minimum_four_charcter));
        type("55");
        login.findViewById(R.id.Button_gp_login).performClick();
        assertEquals(login.getString(R.string.worg_pin), ((TextView) login.findViewById(R.id.textView_titles_login)).getText().toString());
        assertEquals("", input());
        // Eight digits are the most accepted; a ninth raises a toast and clears all of them.
        type("55555555");
        assertEquals("55555555", input());
        type("5");
        assertEquals(login.getString(R.string.maximum_character_eight_only), ShadowToast.getTextOfLatestToast());
        assertEquals("", input());
        // After a refusal the dialog explains: Cancel clears the PIN, Fix now opens the app's settings.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        type("1234");
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("", login.enteredPinText);
        type("1234");
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(login).getNextStartedActivity().getAction());
        // Back from the lock screen goes to the launcher, as the HOME category shows.
        login.onBackPressed();
        assertTrue(shadowOf(login).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void pinByEmailReachesServer() throws Exception {
        File outbox = tmp.newFolder("outbox");
        // Port 0 takes a free port; each mail the server handles lands as a file in outbox, read
        // below.
        HttpServer server = RecoveryServer.start(0, outbox);
        try {
            app().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                    .putString("recovery_server", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
            // Runs AsyncTask work inline, so the send finishes within the click and the idle.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            // The forgot dialog's neutral button sends the PIN to the stored address.
            press(forgot(), DialogInterface.BUTTON_NEUTRAL);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Stopped in finally, so a failing step still frees the port.
            server.stop(0);
        }
        assertEquals(login.getString(R.string.send_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        String mail = new String(Files.readAllBytes(outbox.listFiles()[0].toPath()), "UTF-8");
        assertTrue(mail, mail.contains("To: " + AppFlow.EMAIL) && mail.contains("Your PIN is: 1234"));

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app shows a "No Internet Connection" dialog and sends
        // nothing, so outbox still holds one mail.
        shadowOf(cm).setActiveNetworkInfo(null);
        press(forgot(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(1, outbox.list().length);
    }

    @Test
    public void questionsRevealPin() {
        // The forgot dialog's negative button opens Password_recovery.
        press(forgot(), DialogInterface.BUTTON_NEGATIVE);
        Password_recovery recovery = next(login, Password_recovery.class);
        assertEquals("In which town were you born?", ((TextView) recovery.findViewById(R.id.question_from_db_two)).getText().toString());
        String[] answers = {"rex", "oslo", "fiat"};
        int[] wrong = {R.string.answer_not_one, R.string.answer_not_two, R.string.answer_not_three};
        int[] ids = {R.id.answer_from_db_one, R.id.answer_from_db_two, R.id.answer_from_db_three};
        // Answers are checked in order. All three fields get "x" first; then, for each field, it
        // is blanked (answer_empty), set to a wrong "x" (that field's own error, since earlier
        // fields hold right answers) and finally set to the right answer. For i = 1, field one
        // holds "rex" and field two "x", so answer_not_two shows.
        for (int id : ids) {
            ((EditText) recovery.findViewById(id)).setText("x");
        }
        for (int i = 0; i < 3; i++) {
            ((EditText) recovery.findViewById(ids[i])).setText("");
            recovery.findViewById(R.id.button_done_view).performClick();
            assertEquals(recovery.getString(R.string.answer_empty), ShadowToast.getTextOfLatestToast());
            ((EditText) recovery.findViewById(ids[i])).setText("x");
            recovery.findViewById(R.id.button_done_view).performClick();
            assertEquals(recovery.getString(wrong[i]), ShadowToast.getTextOfLatestToast());
            ((EditText) recovery.findViewById(ids[i])).setText(answers[i]);
        }
        recovery.findViewById(R.id.button_done_view).performClick();
        AlertDialog pin = ShadowAlertDialog.getLatestAlertDialog();
        // With all three right, the dialog shows message_titles followed by the PIN, and Ok
        // returns to Login_activity.
        assertEquals(recovery.getString(R.string.message_titles) + "1234", shadowOf(pin).getMessage().toString());
        press(pin, DialogInterface.BUTTON_POSITIVE);
        next(recovery, Login_activity.class);
    }

    @Test
    public void skippedQuestionsSaySo() {
        String none = login.getString(R.string.no_question);
        // Row 1 of the recovery table gets no_question for every question and answer. Choosing
        // questions then only shows that toast and starts no activity.
        new RecoveryDao(app()).updateRecovery(1, none, none, none, none, none, none);
        press(forgot(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(none, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
