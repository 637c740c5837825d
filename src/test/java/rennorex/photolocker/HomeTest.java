/*
 * Drives the home screen under Robolectric after unlocking with PIN 1234 through AppFlow. It
 * covers switching the content frame between Folder_Fragment and Video_Fragment by the header icon
 * and the drawer, creating, renaming and deleting photo and video folders, refusing bad folder
 * names, dropping folders whose directory is gone, and reaching the help and FAQ pages. Results
 * are checked in three places: the fragment and toolbar title, the folder rows read straight from
 * the app's SQLite files by rows, and the directories under vault. Each dialog is reached as the
 * latest AlertDialog, so a step that opens one must answer it before the next opens. idle runs
 * posted main-looper work before each assertion.
 */
package rennorex.photolocker;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rennorex.photolocker.AppFlow.idle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import rennorex.photolocker.Fragment.Folder_Fragment;
import rennorex.photolocker.Fragment.Video_Fragment;
import rennorex.photolocker.database.FileTable;
import rennorex.photolocker.database.FolderDao;
import rennorex.photolocker.database.FolderTable;

import java.io.File;

import vault.videolocker.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = AppFlow.app();
    /**
     * Photo folders get a directory named by their number under vault, video folders one named by
     * their name with "_9799" appended, as the tests below check.
     */
    private final File vault = new File(Environment.getExternalStorageDirectory(), ".vidl_do_not_delete");

    /**
     * The first visit offers the settings screen, and accepting it starts SettingPreferences and
     * finishes home. A second home screen started with the "loadvidefragment" extra set to "yes"
     * opens on the video list. Each click on the header icon swaps to the other list and its
     * title.
     */
    @Test
    public void homeOpensOnEitherListAndItsHeaderIconsSwitchThem() throws Exception {
        AppFlow.setUp("1234");
        Home_screen home = AppFlow.unlock("1234");
        idle();
        assertTrue(list(home) instanceof Folder_Fragment);
        assertEquals("Photo Locker", title(home));
        assertEquals(app.getString(R.string.first_visit_title), shadowOf(dialog()).getTitle());
        press(BUTTON_POSITIVE);
        assertEquals(SettingPreferences.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Clears the recorded dialogs, so dialog() returns null unless the second home screen
        // shows a new one.
        ShadowAlertDialog.reset();
        Intent intent = new Intent(app, Home_screen.class).putExtra("loadvidefragment", "yes");
        home = Robolectric.buildActivity(Home_screen.class, intent).setup().get();
        idle();
        assertNull(dialog()); // the settings offer comes once
        assertTrue(list(home) instanceof Video_Fragment);
        assertEquals("Video Locker", title(home));
        home.findViewById(R.id.imageView_folder_import).performClick();
        idle();
        assertTrue(list(home) instanceof Folder_Fragment);
        assertEquals("Photo Locker", title(home));
        home.findViewById(R.id.imageView_folder_import).performClick();
        idle();
        assertTrue(list(home) instanceof Video_Fragment);
    }

    @Test
    public void drawerRowsChangeTheScreen() throws Exception {
        Home_screen home = unlock();
        Toolbar bar = (Toolbar) home.findViewById(R.id.toolbar);
        // The drawer opens from the toolbar's navigation button, an ImageButton child of the
        // toolbar; clicking every such child reaches it without knowing its index.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertEquals(View.VISIBLE, home.drawerList.getVisibility());
        assertEquals("Menu", title(home));
        // Drawer positions used here: 1 the video list, 0 the photo list, 8 a dialog naming the
        // vault path, 2 settings; later tests use 6 for help and 7 for the FAQ. Choosing a row
        // also hides the drawer.
        row(home, 1);
        assertEquals(View.GONE, home.drawerList.getVisibility());
        assertTrue(list(home) instanceof Video_Fragment);
        assertEquals("Video Locker", title(home));
        row(home, 0);
        assertTrue(list(home) instanceof Folder_Fragment);
        assertEquals("Photo Locker", title(home));
        row(home, 8);
        assertTrue(shadowOf(dialog()).getMessage().toString().contains(vault.getPath()));
        row(home, 2);
        assertEquals(SettingPreferences.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void photoFolderIsCreatedRenamedAndDeleted() throws Exception {
        Home_screen home = unlock();
        home.findViewById(R.id.plus_addfolder).performClick();
        type("trip");
        press(BUTTON_POSITIVE);
        String row = rows(false);
        // A new photo folder gets a number of five digits from 1 to 9, and its row reads back as
        // name:number, e.g. "trip:12345".
        assertTrue(row, row.matches("trip:[1-9]{5}"));
        // Skips "trip:", five characters, so "trip:12345" gives "12345", which also names the
        // folder's directory.
        String number = row.substring(5);
        assertTrue(new File(vault, number).isDirectory());
        // Creating the folder starts a fresh Home_screen; the test goes on in that one, whose grid
        // holds the new folder.
        home = AppFlow.next(home, Home_screen.class);
        idle();
        assertEquals(1, grid(home).getCount());
        menu(home, 0);
        type("beach");
        press(BUTTON_POSITIVE);
        // Renaming rewrites only the name; the number in the row is unchanged.
        assertEquals("beach:" + number, rows(false));
        home = AppFlow.next(home, Home_screen.class);
        idle();
        assertEquals("beach", ((TextView) grid(home).getChildAt(0).findViewById(R.id.folder_name_new)).getText().toString());
        // A file row linked to the folder's number makes the folder non-empty, which selects the
        // delete dialog with delete_message rather than the empty-folder one.
        new FileTable(app).insertFile("a.jpg", "/a.jpg", vault + "/" + number + "/a.jpg", "", "1", number);
        menu(home, 1);
        assertEquals(app.getString(R.string.delete_message), shadowOf(dialog()).getMessage());
        press(BUTTON_NEGATIVE); // the folder holds a file: Delete is the negative button
        assertEquals("", rows(false));
        // Deleting the folder removes its file rows as well: getFolderLink answers "NOT EXIST" for
        // the number, and the directory is gone.
        assertEquals("NOT EXIST", new FileTable(app).openReadable().getFolderLink(number));
        assertFalse(new File(vault, number).exists());
    }

    @Test
    public void videoFolderIsCreatedRenamedAndDeleted() throws Exception {
        Home_screen home = unlock();
        home.findViewById(R.id.imageView_folder_import).performClick();
        idle();
        home.findViewById(R.id.plus_addfolder).performClick();
        type("clips");
        // Video folders use the name as their number, so the row reads "clips:clips". The
        // directory is that name with "_9799" appended. Typing already pressed Ok, and the grid
        // updates without a new home screen.
        assertEquals("clips:clips", rows(true));
        assertTrue(new File(vault, "clips_9799").isDirectory());
        assertEquals(1, grid(home).getCount());
        menu(home, 0);
        type("films");
        press(BUTTON_POSITIVE);
        assertEquals("films:clips", rows(true)); // the number, and so the directory, stays
        menu(home, 1);
        // An empty video folder gets the folder_empty_delete_sub_message dialog, where Ok deletes
        // both the row and the directory.
        assertEquals(app.getString(R.string.folder_empty_delete_sub_message), shadowOf(dialog()).getMessage());
        press(BUTTON_POSITIVE);
        assertEquals("", rows(true));
        assertFalse(new File(vault, "clips_9799").exists());
    }

    @Test
    public void badFolderNamesAreRefused() throws Exception {
        Home_screen home = unlock();
        new File(vault, "12345").mkdirs();
        // A row whose directory exists, so the final rows check shows that neither refused name
        // added a row.
        new FolderTable(app).openReadable().insertFolder("trip", "", "12345", "(0)", "");
        ShadowToast.reset();
        // Both the empty name and the nine-character "ninechars" are expected to be refused.
        for (String name : new String[]{"", "ninechars"}) {
            home.findViewById(R.id.plus_addfolder).performClick();
            type(name);
            // If the latest dialog after typing is still titled "Folder Create", its Ok is pressed
            // too before the next name.
            if ("Folder Create".equals(shadowOf(dialog()).getTitle())) press(BUTTON_POSITIVE);
        }
        assertEquals(2, ShadowToast.shownToastCount()); // "Required field" for the empty and the long name
        assertEquals("trip:12345", rows(false));
        home.findViewById(R.id.imageView_folder_import).performClick();
        idle();
        new FolderDao(app).openReadable().insertFolder("clips", "", "clips", "(0)", "");
        ShadowToast.reset();
        for (String name : new String[]{"", "../x"}) {
            home.findViewById(R.id.plus_addfolder).performClick();
            type(name);
        }
        assertEquals(2, ShadowToast.shownToastCount()); // for the empty name and the one leaving the vault
        assertEquals("clips:clips", rows(true));
        // "../x" would lead out of the vault: with the suffix it resolves to x_9799 directly under
        // external storage, which must not exist.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "x_9799").exists());
    }

    @Test
    public void openingDropsFoldersWhoseDirectoryIsGoneAndTappingOneOpensIt() throws Exception {
        // Only the "kept" folders get directories (11111 for photos, kept_9799 for videos); the
        // "gone" rows point at directories that do not exist.
        new File(vault, "11111").mkdirs();
        new File(vault, "kept_9799").mkdirs();
        FolderTable photos = new FolderTable(app).openReadable();
        photos.insertFolder("kept", "p", "11111", "(0)", "d");
        photos.insertFolder("gone", "p", "22222", "(0)", "d");
        FolderDao videos = new FolderDao(app).openReadable();
        videos.insertFolder("kept", "p", "kept", "(0)", "d");
        videos.insertFolder("gone", "p", "gone", "(0)", "d");
        Home_screen home = unlock();
        // Opening each list removes the rows without directories and reports it with the
        // Updated_Message dialog.
        assertEquals(app.getString(R.string.Updated_Message), shadowOf(dialog()).getMessage());
        assertEquals("kept:11111", rows(false));
        ShadowAlertDialog.reset();
        home.findViewById(R.id.imageView_folder_import).performClick();
        idle();
        assertEquals(app.getString(R.string.Updated_Message), shadowOf(dialog()).getMessage());
        assertEquals("kept:kept", rows(true));
        // Tapping a video folder starts Dummy with the folder's number in "fn" and stores that
        // number in the application object.
        tap(home);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Dummy.class.getName(), open.getComponent().getClassName());
        assertEquals("kept", open.getStringExtra("fn"));
        assertEquals("kept", ((GoogleAnalyticsApp) app).getVideoFolderNumber());
        home.findViewById(R.id.imageView_folder_import).performClick();
        idle();
        // Tapping a photo folder starts Import_photos with the name in "cn" and the number in
        // "fn", and finishes the home screen.
        tap(home);
        open = shadowOf(home).getNextStartedActivity();
        assertEquals(Import_photos.class.getName(), open.getComponent().getClassName());
        assertEquals("kept", open.getStringExtra("cn"));
        assertEquals("11111", open.getStringExtra("fn"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void helpPagesToItsEndAndReturnsHome() throws Exception {
        Home_screen home = unlock();
        // Help opens on page 1 with its dot selected and no Previous button. Three Nexts reach
        // page 4 (pager index 3), where Next reads FINISH. Both Home and FINISH lead back to
        // Home_screen, and FINISH also finishes help.
        row(home, 6);
        Help_line help = AppFlow.next(home, Help_line.class);
        assertEquals(View.INVISIBLE, help.previousButton.getVisibility());
        assertTrue(help.findViewById(R.id.page_dot_1).isSelected());
        for (int i = 0; i < 3; i++) help.nextButton.performClick();
        assertEquals("FINISH", help.nextButton.getText().toString());
        assertTrue(help.findViewById(R.id.page_dot_4).isSelected());
        assertFalse(help.findViewById(R.id.page_dot_1).isSelected());
        help.previousButton.performClick();
        assertEquals(2, help.pager.getCurrentItem());
        assertEquals("NEXT", help.nextButton.getText().toString());
        assertTrue(help.findViewById(R.id.page_dot_3).isSelected());
        help.findViewById(R.id.home_button).performClick();
        AppFlow.next(help, Home_screen.class);
        // From index 2 the first click moves to the last page, and the second one, on FINISH,
        // leaves.
        help.nextButton.performClick();
        help.nextButton.performClick();
        AppFlow.next(help, Home_screen.class);
        assertTrue(help.isFinishing());
    }

    @Test
    public void faqShowsItsPageAndBackGoesHome() throws Exception {
        Home_screen home = unlock();
        row(home, 7);
        activity_faq_page faq = AppFlow.next(home, activity_faq_page.class);
        assertEquals("file:///android_asset/FAQ.html", shadowOf(faq.faqWebView).getLastLoadedUrl());
        // read() returns the first byte or -1, so a positive value shows the asset exists and is
        // not empty.
        assertTrue(app.getAssets().open("FAQ.html").read() > 0);
        // Back from the FAQ starts Home_screen.
        faq.onBackPressed();
        AppFlow.next(faq, Home_screen.class);
    }

    /** Setup done and the home screen visited before, so no settings offer shows. */
    private Home_screen unlock() throws Exception {
        AppFlow.setUp("1234");
        // The flag has to be stored before unlocking, since the home screen decides on the offer
        // when it opens.
        app.getSharedPreferences("mypref", 0).edit().putBoolean("firstrun", false).commit();
        Home_screen home = AppFlow.unlock("1234");
        idle();
        return home;
    }

    private static AlertDialog dialog() {
        // Robolectric's most recent AlertDialog; null when none was shown since the last reset.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        // Runs the work the click posted to the main looper, such as showing the next dialog.
        idle();
    }

    /** Types into the name field of the dialog just opened and presses its Ok. */
    private static void type(String text) {
        // Lets the dialog posted by the previous click appear first, so it is the latest one.
        idle();
        ((EditText) shadowOf(dialog()).getView()).setText(text);
        press(BUTTON_POSITIVE);
    }

    private static Object list(Activity home) {
        // The fragment in content_frame tells which list is shown.
        return home.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static String title(Activity home) {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static GridView grid(Activity home) {
        return (GridView) home.findViewById(R.id.gridView_fragment);
    }

    private static void tap(Activity home) {
        // Clicks the first folder; its child view must exist, so the grid must hold at least one
        // item.
        grid(home).performItemClick(grid(home).getChildAt(0), 0, 0);
        idle();
    }

    /** Long-presses the first folder and picks 0 (Rename) or 1 (Delete). */
    private static void menu(Activity home, int item) {
        // The options show as a list dialog, and clickOnItem picks from it by index.
        grid(home).showContextMenuForChild(grid(home).getChildAt(0));
        shadowOf(dialog()).clickOnItem(item);
        idle();
    }

    private static void row(Home_screen home, int position) {
        ListView drawer = home.drawerList;
        // The row view comes from the adapter, so the drawer need not be laid out; the position is
        // passed as the id too.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        idle();
    }

    /** The photo or video folder rows as name:number. */
    private String rows(boolean video) {
        // Photo rows live in FILE_TABLE of itianzphotolker.db and video rows in FILE_VIDEO_TABLE
        // of samplephotolker.db. The file is opened directly, and flags 0 means read-write.
        String db = app.getDatabasePath(video ? "samplephotolker.db" : "itianzphotolker.db").getPath();
        Cursor c = SQLiteDatabase.openDatabase(db, null, 0)
                .rawQuery("SELECT foldername, foldernumber FROM " + (video ? "FILE_VIDEO_TABLE" : "FILE_TABLE"), null);
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) s.append(s.length() > 0 ? " " : "").append(c.getString(0)).append(':').append(c.getString(1));
        c.close();
        return s.toString();
    }
}
