package rennorex.photolocker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

import rennorex.photolocker.adapter.EmailDao;
import rennorex.photolocker.adapter.UserDao;
import rennorex.photolocker.database.RecoveryDao;

/** Test helper: the state a finished setup leaves, and the way in from the launcher to the home screen. */
public final class AppFlow {
    public static final String EMAIL = "owner@example.org";

    private AppFlow() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores what the first-start screens store: the flag, the PIN, the recovery e-mail and the questions. */
    public static void setUp(String pin) {
        // commit() writes synchronously, so the launcher built next in the same thread reads these
        // values.
        app().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("itzphotoslocker", true).commit();
        app().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().putString("savedpass", pin).commit();
        // StartActivity needs both the flag above and this PIN row before it opens the lock
        // screen.
        new UserDao(app()).insertPassword(pin);
        new EmailDao(app()).insertEmail(EMAIL);
        new RecoveryDao(app()).insertRecovery("What is your pet's name?", "rex", "In which town were you born?", "oslo",
                "What was your first car?", "fiat");
    }

    /** Starts the launcher, types the PIN on the lock screen and returns the home screen it opens. */
    public static Home_screen unlock(String pin) throws Exception {
        // Storage is granted beforehand so a correct PIN goes straight to the home screen instead
        // of raising a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Login_activity login = next(start, Login_activity.class);
        for (char digit : pin.toCharArray()) {
            // Each pad digit has a handler named by the digit three times, e.g. btn111Clicked for
            // 1. It is called with a null view.
            Login_activity.class.getMethod("btn" + digit + digit + digit + "Clicked", View.class).invoke(login, (Object) null);
        }
        return next(login, Home_screen.class);
    }

    /** Builds the activity that {@code from} started last, after checking that it is of the given type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric hands out each started intent once, so a second next() on the same activity
        // checks the following start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The intent is passed on so the new activity sees the extras it was started with.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs what is posted to the main thread. */
    public static void idle() {
        // Posted work such as dialogs and fragment changes runs only when the main looper is idled
        // here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a file, making its folders. */
    public static File write(File f, String text) throws Exception {
        // f must have a parent folder: for a bare file name getParentFile() is null and this line
        // throws.
        f.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(f)) {
            w.write(text);
        }
        return f;
    }

    /** The device's media store for a test: the subclass answers the queries; nothing is written. */
    public abstract static class Media extends ContentProvider {
        /**
         * Returning true marks the provider as started. The subclass answers the queries.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
