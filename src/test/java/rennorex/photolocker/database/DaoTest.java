/*
 * Checks the database helper classes directly against the application context: photo and video
 * folder tables, photo and video file tables, the PIN, email and recovery-question records, and
 * three on/off flag tables. Most lookups return the stored value, or the string "NOT EXIST" when
 * no row matches, and several tests assert that exact sentinel. Some tests pass id 1 for the first
 * row they insert, so they depend on the tables starting empty and numbering from 1.
 */
package rennorex.photolocker.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import rennorex.photolocker.adapter.EmailDao;
import rennorex.photolocker.adapter.UserDao;
import rennorex.photolocker.model.FileItem;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    /**
     * Each DAO is built on this context, so all of them share the app's database file.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void photoFoldersAreFoundRenamedAndDeletedByIdAndNumber() {
        FolderTable folders = new FolderTable(context).openReadable();
        assertEquals(0, folders.queryAll().getCount());
        folders.insertFolder("Trip", "file:///sdcard/.vidl_do_not_delete/111", "111", "(0)", "1 Jan");
        folders.insertFolder("Home", "file:///sdcard/.vidl_do_not_delete/222", "222", "(0)", "2 Jan");
        assertEquals("Trip", folders.findFolder("Trip"));
        assertEquals("NOT EXIST", folders.findFolder("Work"));
        Cursor first = folders.openReadable().queryAll();
        // The first folder inserted, "Trip", is the one renamed and then deleted by id.
        int id = first.getInt(0);
        folders.updateFoldername(id, "Beach");
        // The folder number does not change on rename, so this still reaches the renamed row.
        folders.updateItemsByNumber("111", "(3)");
        assertEquals("NOT EXIST", folders.findFolder("Trip"));
        assertEquals(Arrays.asList("111"), folders.getNumbers(id));
        Cursor row = folders.queryById(id);
        row.moveToFirst();
        // Columns follow insert order after the id: 1 is the name and 4 is the item count.
        assertEquals("Beach", row.getString(1));
        assertEquals("(3)", row.getString(4));
        folders.openReadable().removeById(id);
        // Removes the second folder by number, leaving the table empty.
        folders.removeByNumber("222");
        assertEquals(0, folders.queryAll().getCount());
    }

    @Test
    public void videoFoldersAreFoundRenamedAndDeletedByIdAndNumber() {
        FolderDao folders = new FolderDao(context).openReadable();
        folders.insertFolder("Clips", "path", "333", "(0)", "3 Jan");
        folders.insertFolder("Films", "path", "444", "(0)", "4 Jan");
        assertEquals("Clips", folders.findFolderName("Clips"));
        int id = folders.queryAllFolders().getInt(0);
        folders.updateFolderName(id, "Shorts");
        // The old name is gone after the rename, so the lookup returns the sentinel.
        assertEquals("NOT EXIST", folders.lookupFolderName("Clips"));
        assertEquals(Arrays.asList("333"), folders.openReadable().getFolderNumbers(id));
        folders.openReadable().deleteFolder(id);
        folders.deleteByFolderNumber("444");
        assertEquals(0, folders.queryAllFolders().getCount());
    }

    @Test
    public void folderNumbersLeaveTheDaoOpen() {
        FolderDao videos = new FolderDao(context).openReadable();
        videos.insertFolder("Clips", "path", "333", "(0)", "3 Jan");
        // The same DAO is used again after getFolderNumbers without reopening it, so that call
        // must leave the DAO open.
        assertEquals(Arrays.asList("333"), videos.getFolderNumbers(1));
        videos.deleteFolder(1);
        assertEquals(0, videos.queryAllFolders().getCount());
        FolderTable photos = new FolderTable(context).openReadable();
        photos.insertFolder("Trip", "path", "111", "(0)", "1 Jan");
        assertEquals(Arrays.asList("111"), photos.getNumbers(1));
        photos.removeById(1);
        assertEquals(0, photos.queryAll().getCount());
    }

    @Test
    public void upgradeRebuildsTheTables() {
        new FolderDao(context).openReadable().insertFolder("Clips", "path", "333", "(0)", "3 Jan");
        // Opening the same file at version 2 runs SQLiteOpenHelper's upgrade when the stored
        // version is lower; the query then succeeds only if FILE_VIDEO_TABLE exists, and it must
        // be empty.
        SQLiteDatabase db = new DatabaseHelper(context, "samplephotolker.db", null, 2).getWritableDatabase();
        assertEquals(0, db.rawQuery("SELECT * FROM FILE_VIDEO_TABLE", null).getCount());
    }

    @Test
    public void fileRowsAreListedAndDeletedByFolderLink() {
        FileTable files = new FileTable(context);
        files.insertFile("a.jpg", "/sdcard/DCIM/a.jpg", "file:///sdcard/.vidl_do_not_delete/111/1.vvl", "111/1.vvl", "1", "111");
        files.insertFile("b.jpg", "/sdcard/DCIM/b.jpg", "file:///sdcard/.vidl_do_not_delete/111/2.vvl", "111/2.vvl", "2", "111");
        files.insertFile("c.jpg", "/sdcard/DCIM/c.jpg", "file:///sdcard/.vidl_do_not_delete/222/3.vvl", "222/3.vvl", "3", "222");
        // Only the two rows linked to "111" come back, in insert order.
        List<FileItem> items = files.openReadable().listByFolderLink("111");
        assertEquals(2, items.size());
        assertEquals("a.jpg", items.get(0).getName());
        assertEquals("/sdcard/DCIM/a.jpg", items.get(0).getSource());
        assertTrue(items.get(0).toString().endsWith("/.vidl_do_not_delete/111/1.vvl"));
        assertEquals(2, files.openReadable().getFilePaths("111").size());
        files.openReadable().removeById(items.get(0).getId());
        assertEquals(1, files.openReadable().listByFolderLink("111").size());
        files.openReadable().removeByFolderLink("111");
        // After both "111" rows are gone, only the "222" row remains.
        assertEquals(1, files.openReadable().count());

        VideoFileDao videos = new VideoFileDao(context).openReadable();
        videos.insertVideoFile("v.mp4", "/sdcard/v.mp4", "/x/1.vvl", "333_9799/1.vvl", "1", "333");
        videos.insertVideoFile("w.mp4", "/sdcard/w.mp4", "/x/2.vvl", "333_9799/2.vvl", "2", "333");
        assertEquals(2, videos.openReadable().getFilePaths("333").size());
        // Deletes by folder and file number, so only v.mp4 goes.
        videos.openReadable().deleteVideoFile("333", "1");
        assertEquals(Arrays.asList("w.mp4"), videos.openReadable().getFileNames("333"));
        videos.openReadable().deleteFolderFiles("333");
        assertEquals(0, videos.openReadable().countVideoFiles());
    }

    @Test
    public void pinEmailAndQuestionsAreReadBackByRecordKey() {
        UserDao users = new UserDao(context);
        long key = users.insertPassword("1234");
        // The key insert returns is the row id used as the record key; it is cast to int for the
        // update and query calls.
        users.updatePassword((int) key, "98765");
        Cursor pin = users.queryPassword((int) key);
        assertTrue(pin.moveToFirst());
        assertEquals("98765", pin.getString(1));
        // A key with no row gives an empty cursor, not null.
        assertFalse(users.queryPassword((int) key + 1).moveToFirst());

        EmailDao emails = new EmailDao(context);
        long emailKey = emails.insertEmail("me@example.org");
        Cursor email = emails.queryEmail((int) emailKey);
        assertTrue(email.moveToFirst());
        assertEquals("me@example.org", email.getString(1));

        RecoveryDao questions = new RecoveryDao(context);
        long questionKey = questions.insertRecovery("Pet?", "Rex", "Town?", "Oslo", "Car?", "Fiat");
        questions.updateRecovery((int) questionKey, "Pet?", "Max", "Town?", "Oslo", "Car?", "Fiat");
        Cursor answers = questions.getRecovery((int) questionKey);
        assertTrue(answers.moveToFirst());
        // Column 2 is the first answer: the id comes first, then each question before its answer.
        assertEquals("Max", answers.getString(2));
        assertEquals("Pet?", questions.openReadable().getRecoveryQuestion("Pet?"));
        assertEquals("NOT EXIST", questions.getRecoveryQuestion("Boat?"));
    }

    @Test
    public void onOffFlagTablesAnswerTheStoredState() {
        AdStatusDao ads = new AdStatusDao(context);
        // Updating before any row exists affects 0 rows.
        assertEquals(0, ads.updateAdStatus(1, "ON"));
        ads.insertAdStatus("OFF");
        // The stored value is "OFF", so looking up "ON" finds nothing.
        assertEquals("NOT EXIST", ads.openReadable().getAdStatus("ON"));
        ads.updateAdStatus(1, "ON");
        assertEquals("ON", ads.openReadable().getAdStatus("ON"));

        CheckedTable checked = new CheckedTable(context);
        checked.insertState("ON");
        checked.updateState(1, "OFF");
        assertEquals("OFF", checked.openReadable().findState("OFF"));

        MoveTable move = new MoveTable(context);
        move.insertState("OFF");
        assertEquals("NOT EXIST", move.openReadable().findState("ON"));
        move.updateState(1, "ON");
        assertEquals("ON", move.openReadable().findState("ON"));
    }
}
