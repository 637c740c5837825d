/*
 * Drives the video side of the app through Robolectric, one user path per test: unlock, open a
 * video folder, pick device videos, then lock, play, unlock, delete or record them. A fake
 * media-store provider serves whatever paths a test puts in the shared static list, so each test
 * controls what the device appears to hold. The helpers build on one another: openFolder yields
 * the folder screen, gallery opens the picker from it and taps videos, lock returns to the folder
 * screen, and unlock selects rows and taps unlock there. Assertions check the vault directory, the
 * video-file rows and the adapter counts.
 */
package rennorex.photolocker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static rennorex.photolocker.AppFlow.idle;
import static rennorex.photolocker.AppFlow.write;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import org.apache.commons.io.FileUtils;

import rennorex.photolocker.database.VideoFileDao;
import vault.videolocker.R;

/** Video jobs, from the launcher through a video folder on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * Static so the provider below can read it, because Robolectric creates that provider itself
     * and it has no reference to the test instance. It also survives between tests, hence the
     * clear in setUp. A null entry is allowed and becomes a row with a null path.
     */
    static final ArrayList<String> media = new ArrayList<>();
    final File ext = Environment.getExternalStorageDirectory();
    /**
     * Vault directory the tests expect locked files for the folder "Holiday" to land in; each test
     * counts or lists its entries.
     */
    final File vault = new File(ext, ".vidl_do_not_delete/Holiday_9799");

    /** The media store: every video path a test puts in {@link #media}. */
    public static class Media extends AppFlow.Media {
        /**
         * Ignores the URI, projection, selection and sort order, so every query gets all current
         * paths in a single "_data" column, in list order.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            for (String path : media) c.addRow(new Object[]{path});
            return c;
        }
    }

    @Before
    public void setUp() {
        // Makes AsyncTask background work run inline on the calling thread, so locking and
        // unlocking tasks have run by the time the test checks files.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registers the fake under the "media" authority, the one MediaStore URIs use, so the
        // app's media-store queries reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        media.clear();
        // The PIN set here must match the one openFolder later unlocks with.
        AppFlow.setUp("1234");
    }

    static void click(AlertDialog d, int which) {
        d.getButton(which).performClick();
        idle();
    }

    /** Home, the video list, a new folder "Holiday", and a tap on it. */
    Dummy openFolder() throws Exception {
        Home_screen home = AppFlow.unlock("1234");
        idle();
        // Switches the home screen to the video folders before the add-folder button is used.
        home.findViewById(R.id.imageView_folder_import).performClick();
        idle();
        home.findViewById(R.id.plus_addfolder).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("Holiday");
        click(d, DialogInterface.BUTTON_POSITIVE);
        AdapterView<?> grid = home.findViewById(R.id.gridView_fragment);
        // The new folder is the only cell, so position 0 opens it.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        return AppFlow.next(home, Dummy.class);
    }

    View row(Dummy dummy, int i) {
        ListView list = dummy.findViewById(R.id.grid_gallery_new_grid1);
        // Builds the row straight from the adapter rather than from the laid-out list, so a click
        // on it runs whatever listener the adapter attached for position i.
        return dummy.videoAdapter.getView(i, null, list);
    }

    /** Dummy's add button, the device folder holding the videos, and a tap on each named video. */
    video_gallery gallery(Dummy dummy, String... names) {
        dummy.findViewById(R.id.plus_client1).performClick();
        VideoFolder folders = AppFlow.next(dummy, VideoFolder.class);
        AdapterView<?> grid = folders.findViewById(R.id.gridView2);
        View folder = grid.getAdapter().getView(0, null, grid);
        // The device-folder card shows how many videos the provider returned, for example "2" when
        // two paths are in media. This only holds while all paths share one parent folder.
        assertEquals(media.size() + "", ((TextView) folder.findViewById(R.id.video_folder_items)).getText().toString());
        grid.performItemClick(folder, 0, 0);
        video_gallery gallery = AppFlow.next(folders, video_gallery.class);
        ListView list = gallery.findViewById(R.id.gridView);
        // videoPaths holds full paths, so each name is looked up as external storage + "/Movies/"
        // + name. A name missing from the list gives index -1.
        for (String n : names) gallery.adapter.getView(gallery.videoPaths.indexOf(ext + "/Movies/" + n), null, list).performClick();
        // The view argument is not used by the test path, so null is passed.
        gallery.locknow(null);
        idle();
        return gallery;
    }

    Dummy lock(Dummy dummy, String... names) {
        return AppFlow.next(gallery(dummy, names), Dummy.class);
    }

    @Test
    public void locksVideosFromADeviceFolder() throws Exception {
        File a = write(new File(ext, "Movies/a.mp4"), "aaa");
        File b = write(new File(ext, "Movies/b.mp4"), "bbbb");
        write(new File(ext, "Movies/notes.txt"), "x");
        media.add(a.getPath());
        media.add(b.getPath());
        // Under default settings locking copies, so both originals remain after this first lock.
        Dummy dummy = lock(openFolder(), "a.mp4");
        assertTrue(a.exists() && b.exists());
        // With check_one off, locking moves the videos, so the second lock deletes both originals.
        PreferenceManager.getDefaultSharedPreferences(dummy).edit().putBoolean("check_one", false).commit();
        dummy = lock(dummy, "a.mp4", "b.mp4");
        assertFalse(a.exists());
        assertFalse(b.exists());
        VideoFileDao dao = new VideoFileDao(dummy).openReadable();
        // Three, because a.mp4 was locked twice (once per lock) and b.mp4 once. notes.txt is on
        // disk but never reaches the provider, so it never appears.
        assertEquals(3, dao.getFileNames("Holiday").size());
        assertEquals(3, vault.list().length);
        assertEquals(3, dummy.videoAdapter.getCount());
    }

    @Test
    public void openingAFolderReconcilesRowsAndFiles() throws Exception {
        Dummy dummy = openFolder();
        assertEquals(0, dummy.videoAdapter.getCount());
        assertSame(dummy.findViewById(R.id.linear_gridview_empty1), ((ListView) dummy.findViewById(R.id.grid_gallery_new_grid1)).getEmptyView());
        // Sets up a mismatch on both sides: a vault file with no row, and a row pointing at
        // 11111.vvl, which does not exist.
        write(new File(vault, "55555.vvl"), "x");
        new VideoFileDao(dummy).insertVideoFile("gone.mp4", ext + "/gone.mp4", vault + "/11111.vvl", "Holiday/11111.vvl", "11111", "Holiday");
        // Leaves the folder and opens it again from home, because the check of rows against files
        // runs when the folder screen opens.
        dummy.findViewById(R.id.nag_client1).performClick();
        Home_screen home = AppFlow.next(dummy, Home_screen.class);
        idle();
        AdapterView<?> grid = home.findViewById(R.id.gridView_fragment);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        dummy = AppFlow.next(home, Dummy.class);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dummy.getString(R.string.Updated_Message), shadowOf(alert).getMessage().toString());
        click(alert, DialogInterface.BUTTON_NEGATIVE);
        dummy = AppFlow.next(dummy, Dummy.class);
        // The stray file gains a row named after its number with .mp4, and the row without a file
        // is dropped.
        assertEquals("[55555.mp4]", new VideoFileDao(dummy).openReadable().getFileNames("Holiday").toString());
        assertEquals(1, dummy.videoAdapter.getCount());
        Cursor c = new rennorex.photolocker.database.FolderDao(dummy).openReadable().queryAllFolders();
        c.moveToFirst();
        // The folder's item count is rewritten to match, in the "(n)" form.
        assertEquals("(1)", c.getString(c.getColumnIndex("folderitems")));
        dummy.onBackPressed();
        // Back from the folder asks home to show the video fragment rather than the default one.
        assertEquals("yes", shadowOf(dummy).peekNextStartedActivity().getStringExtra("loadvidefragment"));
        // the folder is gone from storage by the time it is tapped
        home = AppFlow.next(dummy, Home_screen.class);
        idle();
        // Deleted after home is built but before the tap, so the open finds the whole vault folder
        // missing.
        FileUtils.deleteDirectory(vault);
        grid = home.findViewById(R.id.gridView_fragment);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        AppFlow.next(home, Dummy.class);
        assertEquals(dummy.getString(R.string.Updated_Message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(new VideoFileDao(dummy).openReadable().getFileNames("Holiday").isEmpty());
    }

    @Test
    public void aDeviceFolderGoneFromStorageListsNothing() throws Exception {
        File a = write(new File(ext, "Movies/a.mp4"), "aaa");
        media.add(a.getPath());
        Dummy dummy = openFolder();
        dummy.findViewById(R.id.plus_client1).performClick();
        VideoFolder folders = AppFlow.next(dummy, VideoFolder.class);
        AdapterView<?> grid = folders.findViewById(R.id.gridView2);
        // The provider still reports the path, so an empty list proves the gallery checks the
        // device folder on disk, not just the media store.
        FileUtils.deleteDirectory(a.getParentFile());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(0, AppFlow.next(folders, video_gallery.class).adapter.getCount());
    }

    @Test
    public void playsALockedVideo() throws Exception {
        media.add(write(new File(ext, "Movies/a.mp4"), "aaa").getPath());
        Dummy dummy = lock(openFolder(), "a.mp4");
        row(dummy, 0).performClick();
        ActivityController<VideoPlayer> screen = Robolectric.buildActivity(VideoPlayer.class, shadowOf(dummy).getNextStartedActivity()).setup();
        VideoPlayer player = screen.get();
        SimpleExoPlayerView view = player.findViewById(R.id.player_view);
        // The vault holds exactly one file here, so the player must be reading that locked file,
        // not the original.
        assertEquals(vault.listFiles()[0].getPath(), view.player.source.uri.getPath());
        view.performClick();
        assertTrue(view.player.playWhenReady);
        // Pausing must only pause playback; the player should neither finish nor keep playing.
        screen.pause(); // the screen is turned off
        assertFalse(player.isFinishing());
        assertFalse(view.player.playWhenReady);
        screen.resume();
        player.onBackPressed();
        assertTrue(view.player.released);
        dummy = AppFlow.next(player, Dummy.class);
        assertEquals("Holiday", dummy.folderNumber);
        // the video's row is gone by the time it is tapped: back to the folder
        new VideoFileDao(dummy).openReadable().deleteFolderFiles("Holiday");
        row(dummy, 0).performClick();
        // Destroyed right after setup; the next started activity must still be the folder screen.
        player = Robolectric.buildActivity(VideoPlayer.class, shadowOf(dummy).getNextStartedActivity()).setup().destroy().get();
        AppFlow.next(player, Dummy.class);
    }

    /** Selects the given rows with the select button and taps unlock. */
    Dummy unlock(Dummy dummy, int... rows) {
        dummy.findViewById(R.id.select_button1).performClick();
        for (int i : rows) row(dummy, i).performClick();
        // The title counts the selection, for example "1 Item(s) Selected" for one row.
        assertEquals(rows.length + " Item(s) Selected", dummy.titleView.getText().toString());
        dummy.findViewById(R.id.text_addphotos1).performClick();
        idle();
        return dummy;
    }

    @Test
    public void unlocksToTheOriginalPathOrTheFolderNamePath() throws Exception {
        File a = write(new File(ext, "Movies/a.mp4"), "aaa");
        media.add(a.getPath());
        // On a fresh install the lock copied, so a.mp4 still exists when unlocking restores to its
        // own folder.
        Dummy dummy = unlock(lock(openFolder(), "a.mp4"), 0); // fresh install: original kept, unlock to its folder
        assertTrue(a.exists());
        // The name was taken, so the restored copy is written as "(1)a.mp4"; delete returning true
        // proves it was created there.
        assertTrue(new File(ext, "Movies/(1)a.mp4").delete());
        assertEquals(0, vault.list().length);
        assertTrue(new VideoFileDao(dummy).openReadable().getFileNames("Holiday").isEmpty());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dummy.getString(R.string.deafult_path_when_unchecked), shadowOf(alert).getMessage().toString());
        click(alert, DialogInterface.BUTTON_NEGATIVE);
        dummy = AppFlow.next(dummy, Dummy.class);
        // With check_three on, unlock writes to a folder named after the album under external
        // storage, not to the original path.
        PreferenceManager.getDefaultSharedPreferences(dummy).edit().putBoolean("check_three", true).commit();
        dummy = lock(dummy, "a.mp4");
        unlock(dummy, 0);
        assertTrue(new File(ext, "Holiday/a.mp4").exists());
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(dummy.getString(R.string.unlock_success_toast), ShadowToast.getTextOfLatestToast());
        AppFlow.next(dummy, Dummy.class);
    }

    @Test
    public void unlockKeepsTheVideoWhenItCannotBeMoved() throws Exception {
        media.add(write(new File(ext, "Movies/a.mp4"), "aaa").getPath());
        Dummy dummy = lock(openFolder(), "a.mp4");
        PreferenceManager.getDefaultSharedPreferences(dummy).edit().putBoolean("check_three", true).commit();
        // A plain file named Holiday sits where the album directory must go, so the move cannot
        // happen.
        write(new File(ext, "Holiday"), "a file where the album folder goes");
        unlock(dummy, 0);
        assertEquals("Some files could not be unlocked", ShadowToast.getTextOfLatestToast());
        // A failed unlock must keep both the vault file and its row.
        assertEquals(1, vault.list().length);
        assertEquals("[a.mp4]", new VideoFileDao(dummy).openReadable().getFileNames("Holiday").toString());
    }

    @Test
    public void deletesSelectedVideos() throws Exception {
        media.add(write(new File(ext, "Movies/a.mp4"), "aaa").getPath());
        media.add(write(new File(ext, "Movies/b.mp4"), "bb").getPath());
        Dummy dummy = lock(openFolder(), "a.mp4", "b.mp4");
        dummy.findViewById(R.id.select_button1).performClick();
        // In select mode this box selects every row, giving 2 here.
        dummy.findViewById(R.id.unlockcheckbox).performClick();
        assertEquals("2 Item(s) Selected", dummy.titleView.getText().toString());
        // A second tap on the select button while rows are selected asks to delete them.
        dummy.findViewById(R.id.select_button1).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, vault.list().length);
        assertTrue(new VideoFileDao(dummy).openReadable().getFileNames("Holiday").isEmpty());
        assertEquals(0, AppFlow.next(dummy, Dummy.class).videoAdapter.getCount());
    }

    static File big(File f) throws Exception {
        // Writes an empty file, then stretches it to one byte more than the whole volume, so any
        // free-space check before copying must fail.
        try (RandomAccessFile r = new RandomAccessFile(write(f, ""), "rw")) { r.setLength(f.getParentFile().getTotalSpace() + 1); }
        return f;
    }

    @Test
    public void recordsAVideoIntoTheFolder() throws Exception {
        Dummy dummy = openFolder();
        ShadowPackageManager pm = shadowOf(dummy.getPackageManager());
        // While a rationale is due, the camera button shows an explanation dialog; its positive
        // button opens this app's system settings page.
        pm.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        dummy.findViewById(R.id.mycamera).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(dummy).getNextStartedActivity().getAction());
        pm.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        dummy.findViewById(R.id.mycamera).performClick();
        // Without a rationale the button asks for CAMERA directly.
        assertEquals(Manifest.permission.CAMERA, shadowOf(dummy).getLastRequestedPermission().requestedPermissions[0]);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        // Registers an activity for the capture intent, so the app finds something to start.
        pm.addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.CAMERA);
        // Calls the result callback by hand; a grant result of 0 is PERMISSION_GRANTED.
        dummy.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        File rec = write(new File(ext, "DCIM/rec.mp4"), "rec");
        media.add(rec.getPath());
        // The provider ignores the URI, so this data resolves to whatever media holds, here the
        // recording's path.
        Intent result = new Intent().setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        shadowOf(dummy).receiveResult(shadowOf(dummy).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        idle();
        // The recording stays in place, so capture results are copied into the vault, not moved.
        assertTrue(rec.exists());
        assertEquals("[rec.mp4]", new VideoFileDao(dummy).openReadable().getFileNames("Holiday").toString());
        dummy = AppFlow.next(dummy, Dummy.class);
        assertEquals(1, dummy.videoAdapter.getCount());
        // a camera that hands back no video, then one the media store has no path for
        dummy.findViewById(R.id.mycamera).performClick();
        // A result with no data URI must add nothing.
        shadowOf(dummy).receiveResult(shadowOf(dummy).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // The provider then returns a null path for the recording, which must also add nothing;
        // the vault still holds one file.
        media.set(0, null);
        dummy.findViewById(R.id.mycamera).performClick();
        shadowOf(dummy).receiveResult(shadowOf(dummy).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        assertEquals(1, vault.list().length);
        // too little space for the recording
        dummy.findViewById(R.id.mycamera).performClick();
        media.set(0, big(rec).getPath());
        shadowOf(dummy).receiveResult(shadowOf(dummy).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        idle();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirming the low-space dialog closes the folder screen without locking.
        assertTrue(dummy.isFinishing());
        assertEquals(1, vault.list().length);
        AppFlow.next(dummy, Dummy.class);
    }

    /** Locking into a folder where every five-digit name but two is taken, and recording a video that is gone. */
    @Test
    public void lockingTakesAFreeNameOrSaysItFailed() throws Exception {
        Dummy dummy = openFolder();
        vault.mkdirs();
        // Each n from 0 to 59048 is written as five base-9 digits, each shifted to 1..9 and least
        // significant first. For example, n = 0 gives "11111" and n = 10 gives "22111", so all 9^5
        // = 59049 five-digit names over 1..9 are produced once each.
        for (int n = 0; n < 59049; n++) {
            String name = "";
            for (int d = n; name.length() < 5; d /= 9) name += d % 9 + 1;
            // Every name but two is created: 59047 files, leaving 11111 and 22222 free.
            if (!name.equals("11111") && !name.equals("22222")) new File(vault, name + ".vvl").createNewFile();
        }
        media.add(write(new File(ext, "Movies/a.mp4"), "aaa").getPath());
        media.add(write(new File(ext, "Movies/gone.mp4"), "g").getPath());
        video_gallery gallery = gallery(dummy);
        ListView list = gallery.findViewById(R.id.gridView);
        // Both videos are selected by full path, before one of them is deleted.
        for (String m : media) gallery.adapter.getView(gallery.videoPaths.indexOf(m), null, list).performClick();
        assertTrue(new File(media.remove(1)).delete()); // deleted in another app after it was chosen
        gallery.locknow(null);
        idle();
        assertEquals("Some files could not be locked", ShadowToast.getTextOfLatestToast());
        // 59047 + 1: a.mp4 took one of the two free names; the deleted video took none.
        assertEquals(59048, vault.list().length);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(dummy.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.CAMERA);
        Intent result = new Intent().setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // The provider now returns a recording path with no file behind it.
        media.set(0, ext + "/DCIM/gone.mp4");
        dummy.findViewById(R.id.mycamera).performClick();
        shadowOf(dummy).receiveResult(shadowOf(dummy).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        idle();
        // A missing recording locks nothing and says so.
        assertEquals("No files locked", ShadowToast.getTextOfLatestToast());
        media.set(0, write(new File(ext, "DCIM/rec.mp4"), "rec").getPath());
        dummy.findViewById(R.id.mycamera).performClick();
        shadowOf(dummy).receiveResult(shadowOf(dummy).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        idle();
        // The real recording takes the last free name, so all 59049 names are now used.
        assertEquals(59049, vault.list().length);
        assertEquals("[a.mp4, rec.mp4]", new VideoFileDao(dummy).openReadable().getFileNames("Holiday").toString());
    }

    @Test
    public void refusesWhenNothingIsChosenOrSpaceIsShort() throws Exception {
        media.add(write(new File(ext, "Movies/a.mp4"), "aaa").getPath());
        media.add(big(new File(ext, "Movies/big.mp4")).getPath());
        Dummy dummy = openFolder();
        dummy.findViewById(R.id.select_button1).performClick();
        // Select on an empty folder shows a toast instead of entering select mode.
        assertEquals(dummy.getString(R.string.no_videos_locked), ShadowToast.getTextOfLatestToast());
        video_gallery gallery = gallery(dummy);
        // Locking with nothing ticked is refused with a toast.
        assertEquals("No Videos Selected", ShadowToast.getTextOfLatestToast());
        gallery = gallery(dummy, "big.mp4");
        // big.mp4 exceeds the volume, so a low-space dialog appears; confirming it locks nothing.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("No files locked", ShadowToast.getTextOfLatestToast());
        dummy = lock(AppFlow.next(gallery, Dummy.class), "a.mp4");
        dummy.findViewById(R.id.select_button1).performClick();
        // In select mode with no row chosen, unlock is refused.
        dummy.findViewById(R.id.text_addphotos1).performClick();
        assertEquals(dummy.getString(R.string.no_videos), ShadowToast.getTextOfLatestToast());
        // Delete with no row chosen is refused with the same message.
        dummy.findViewById(R.id.select_button1).performClick();
        assertEquals(dummy.getString(R.string.no_videos), ShadowToast.getTextOfLatestToast());
        assertEquals(1, vault.list().length);
    }
}
