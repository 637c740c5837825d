/*
 * Tests locking, viewing, unlocking and deleting photos in one photo folder, "Trips", numbered
 * 12345, whose vault directory lies under external storage. Before each test, Media is registered
 * behind the "media" authority to serve the paths in images, the PIN 1234 and the folder row are
 * stored, and AsyncTask work is made to run inline so background jobs end within each click.
 * Helpers unlock and open the folder from the home screen, pick images in Gallery_picker and hand
 * the result back, or long-press into Export_photos. Results are checked as .vvl files in the
 * vault, FileTable rows under folder link 12345, the folder's count string such as "(2)", toasts
 * and dialogs.
 */
package rennorex.photolocker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static rennorex.photolocker.AppFlow.idle;
import static rennorex.photolocker.AppFlow.write;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.apache.commons.io.FileUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import rennorex.photolocker.database.CheckedTable;
import rennorex.photolocker.database.FileTable;
import rennorex.photolocker.database.FolderTable;
import rennorex.photolocker.database.MoveTable;
import rennorex.photolocker.photoview.HackyViewPager;
import rennorex.photolocker.photoview.PhotoView;
import rennorex.photolocker.model.FileItem;
import vault.videolocker.R;

/** Photo jobs, from the launcher through a photo folder on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    /**
     * Static because Robolectric builds the Media provider itself, which reaches the list only
     * through this field; setUp clears it.
     */
    static final ArrayList<String> images = new ArrayList<>();
    final File ext = Environment.getExternalStorageDirectory();
    final File vault = new File(ext, ".vidl_do_not_delete/12345");

    /** The media store: one bucket "Camera" holding every path in {@link #images}; no thumbnails. */
    public static class Media extends AppFlow.Media {
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "bucket_id", "bucket_display_name", "_display_name", "_data", "BUCKET_IMAGE_COUNT"});
            // Projection, selection and order are ignored. Thumbnail URIs get an empty cursor, and
            // every other query lists each path in bucket "7", named "Camera", with the bucket
            // count set to the list's size.
            if (!u.toString().contains("thumbnails")) for (String path : images) c.addRow(new Object[]{1, "7", "Camera", new File(path).getName(), path, images.size()});
            return c;
        }
        /**
         * Whatever method is called, it answers with the path's file URI under EXTRA_STREAM.
         */
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return scanned;
        }
    }

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(Media.class, "media");
        images.clear();
        AppFlow.setUp("1234");
        vault.mkdirs();
        FolderTable folders = new FolderTable(AppFlow.app()).openReadable();
        // The only photo folder: name "Trips", linked to the vault directory, number 12345, count
        // "(0)".
        folders.insertFolder("Trips", "file://" + vault, "12345", "(0)", "2024-01-01");
        folders.close();
    }

    /** Each test starts with a new image loader, as a new process of the app would. */
    @After
    public void destroyImageLoader() {
        ImageLoader.getInstance().destroy();
    }

    static void click(AdapterView<?> grid, int position) {
        // The item view comes from the adapter, so the grid need not be laid out.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        idle();
    }

    /**
     * Returns the pressed dialog, so its message can still be read after newer dialogs appear.
     */
    static AlertDialog press(int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(button).performClick();
        idle();
        return d;
    }

    static String message(AlertDialog d) {
        return shadowOf(d).getMessage().toString();
    }

    static String string(int id) {
        return AppFlow.app().getString(id);
    }

    static void next(Activity from, Class<?> type) {
        // Checks only the class of the next started activity, without building it.
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** A photo locked before the test: its vault file and its row. */
    File locked(String number, String name) throws Exception {
        // The row holds the name, the original path under DCIM/Camera, the vault link, the path
        // relative to the vault root, the number and folder 12345. The returned file is the vault
        // copy named <number>.vvl.
        new FileTable(AppFlow.app()).insertFile(name, ext + "/DCIM/Camera/" + name,
                "file://" + vault + "/" + number + ".vvl", "12345/" + number + ".vvl", number, "12345");
        return write(new File(vault, number + ".vvl"), name);
    }

    /** A 4 TB sparse file; the image loader is held, so that it does not copy the file into its disk cache. */
    static File huge(File f) throws Exception {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(AppFlow.app()));
        ImageLoader.getInstance().pause();
        f.getParentFile().mkdirs();
        // 1L << 42 is 4,398,046,511,104 bytes; the sparse file reports that length without taking
        // the space, more than the free storage.
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) { r.setLength(1L << 42); }
        return f;
    }

    static List<FileItem> rows() {
        return new FileTable(AppFlow.app()).openReadable().listByFolderLink("12345");
    }

    static String count() {
        // Column 4 of the first folder row, the count string compared below with values such as
        // "(1)".
        return new FolderTable(AppFlow.app()).openReadable().queryAll().getString(4);
    }

    /** Unlocks the app and taps the photo folder on the home screen. */
    static Import_photos openFolder() throws Exception {
        Home_screen home = AppFlow.unlock("1234");
        idle();
        // Trips is the only folder, so it is item 0.
        click((GridView) home.findViewById(R.id.gridView_fragment), 0);
        Import_photos folder = AppFlow.next(home, Import_photos.class);
        idle();
        return folder;
    }

    /** Opens the picker from the folder's plus button, picks the listed images, locks and hands the result back. */
    static void pick(Import_photos folder, int... positions) throws Exception {
        folder.findViewById(R.id.plus_client).performClick();
        Intent request = shadowOf(folder).getNextStartedActivity();
        Gallery_picker picker = Robolectric.buildActivity(Gallery_picker.class, request).setup().get();
        GridView grid = picker.findViewById(R.id.gallery_grid);
        // The picker fills its grid in the background; this polls until the adapter is set, with
        // no time limit.
        while (grid.getAdapter() == null) { Thread.sleep(10); idle(); }
        // Item 0 opens the Camera bucket, the only one Media offers; the positions then select
        // images in it.
        click(grid, 0);
        for (int p : positions) click(grid, p);
        picker.findViewById(R.id.gallery_lock_button).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent go back to the folder as its activity result.
        shadowOf(folder).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    static Export_photos longPress(Import_photos folder, int position) {
        GridView grid = folder.findViewById(R.id.grid_gallery_new_grid);
        // Calls the listener directly with a null view, so no laid-out grid is needed; this opens
        // Export_photos.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position, 0);
        return AppFlow.next(folder, Export_photos.class);
    }

    @Test
    public void openFolderReconcilesRowsAndFiles() throws Exception {
        // Three cases: a row whose file is deleted, a row with its file, and a file without a row.
        locked("11111111", "gone.jpg").delete();
        locked("33333333", "kept.jpg");
        write(new File(vault, "22222222.vvl"), "no row");
        Import_photos folder = openFolder();

        // Opening drops the first row, adds a row named "22222222.jpg" for the orphan file and
        // sets the count to "(2)"; the Updated_Message dialog reports it.
        AlertDialog updated = press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(string(R.string.Updated_Message), message(updated));
        assertEquals(2, ((GridView) folder.findViewById(R.id.grid_gallery_new_grid)).getAdapter().getCount());
        List<FileItem> rows = rows();
        assertEquals(2, rows.size());
        assertEquals("kept.jpg", rows.get(0).getName());
        assertEquals("22222222.jpg", rows.get(1).getName());
        assertEquals("(2)", count());

        // The nag button and back both start Home_screen.
        folder.findViewById(R.id.nag_client).performClick();
        next(folder, Home_screen.class);
        folder.onBackPressed();
        Home_screen home = AppFlow.next(folder, Home_screen.class);
        idle();
        // the folder is gone from storage by the time it is tapped
        FileUtils.deleteDirectory(vault);
        // With the directory gone, opening the folder empties its rows and reports that again.
        click((GridView) home.findViewById(R.id.gridView_fragment), 0);
        AppFlow.next(home, Import_photos.class);
        assertEquals(string(R.string.Updated_Message), message(ShadowAlertDialog.getLatestAlertDialog()));
        assertTrue(rows().isEmpty());
    }

    @Test
    public void lockPickedPhotos() throws Exception {
        File picked = write(new File(ext, "DCIM/Camera/beach.jpg"), "sand");
        images.add(picked.getPath());
        Import_photos folder = openFolder();
        assertTrue(folder.findViewById(R.id.linear_gridview_empty).isShown());
        pick(folder, 0);

        // The original still exists after locking.
        assertTrue(picked.exists());
        File[] locked = vault.listFiles();
        assertEquals(1, locked.length);
        // Vault names are eight digits from 1 to 9 with the .vvl extension.
        assertTrue(locked[0].getName().matches("[1-9]{8}\\.vvl"));
        List<FileItem> rows = rows();
        assertEquals("beach.jpg", rows.get(0).getName());
        assertEquals(picked.getPath(), rows.get(0).getSource());
        // A FileItem's toString here equals the path of its vault file.
        assertEquals(locked[0].getPath(), rows.get(0).toString());
        assertEquals(string(R.string.lock_success_toast), ShadowToast.getTextOfLatestToast());
        // Locking restarts Import_photos.
        next(folder, Import_photos.class);
    }

    @Test
    public void lockRefusals() throws Exception {
        // The 4 TiB image cannot fit in the free space.
        images.add(huge(new File(ext, "DCIM/Camera/big.jpg")).getPath());
        Import_photos folder = openFolder();
        pick(folder);
        // Locking with no image picked shows No_images_selected.
        assertEquals(string(R.string.No_images_selected), message(press(AlertDialog.BUTTON_NEGATIVE)));

        pick(folder, 0);
        // The picked image is refused for space: the message starts with
        // memory_not_sufficient_lock, and nothing reaches the vault or the table.
        assertTrue(message(press(AlertDialog.BUTTON_POSITIVE)).startsWith(string(R.string.memory_not_sufficient_lock)));
        assertEquals("No files locked", ShadowToast.getTextOfLatestToast());
        assertEquals(0, vault.listFiles().length);
        assertTrue(rows().isEmpty());
    }

    @Test
    public void lockPhotoFromCamera() throws Exception {
        // A resolvable camera activity, so the capture intent can be started.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(AppFlow.app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Import_photos folder = openFolder();
        new CheckedTable(AppFlow.app()).updateState(1, "ON"); // settings: originals are not kept
        folder.findViewById(R.id.camera_click).performClick();
        // Without the permission, the first click only requests CAMERA.
        assertEquals(android.Manifest.permission.CAMERA, shadowOf(folder).getLastRequestedPermission().requestedPermissions[0]);

        // With a rationale due, the click shows a dialog whose Ok opens the app's details by
        // package URI.
        shadowOf(AppFlow.app().getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA, true);
        folder.findViewById(R.id.camera_click).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("package:rennorex.photolocker", shadowOf(folder).getNextStartedActivity().getDataString());

        shadowOf(AppFlow.app()).grantPermissions(android.Manifest.permission.CAMERA);
        folder.findViewById(R.id.camera_click).performClick();
        Intent capture = shadowOf(folder).getNextStartedActivity();
        // The test plays the camera: it writes the shot to the EXTRA_OUTPUT path and returns
        // RESULT_OK.
        File shot = write(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), "photo");
        shadowOf(folder).receiveResult(capture, Activity.RESULT_OK, null);
        idle();

        // With originals not kept, the shot is removed once it is locked under its own name.
        assertFalse(shot.exists());
        assertEquals(1, vault.listFiles().length);
        assertEquals(shot.getName(), rows().get(0).getName());
        assertEquals(string(R.string.capture_image_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewLockedPhotos() throws Exception {
        // Real 7x5 PNGs, so the image loader can decode the vault files and the shown width can be
        // checked.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", locked("11111111", "a.jpg"));
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", locked("22222222", "b.jpg"));
        Import_photos folder = openFolder();
        GridView grid = folder.findViewById(R.id.grid_gallery_new_grid);
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals(7, shownWidth(cell.findViewById(R.id.image_view)));
        click(grid, 1);
        ViewImager viewer = AppFlow.next(folder, ViewImager.class);

        HackyViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(7, shownWidth((PhotoView) pager.getChildAt(0).findViewById(R.id.image_pages)));
        // A right-to-left swipe asks for the next page, but item 1 is the last of two, so it
        // stays; left to right goes back to item 0.
        swipe(pager, 300, 100);
        assertEquals(1, pager.getCurrentItem());
        swipe(pager, 100, 300);
        assertEquals(0, pager.getCurrentItem());
        // A PopupMenu supplies a Menu instance for the viewer's options.
        Menu menu = new PopupMenu(viewer, pager).getMenu();
        viewer.onCreateOptionsMenu(menu);
        viewer.onPrepareOptionsMenu(menu);
        menu.performIdentifierAction(R.id.menu_lock, 0);
        // Locking the pager retitles the item menu_unlock and stops swipes from paging.
        assertTrue(pager.isLocked());
        assertEquals(string(R.string.menu_unlock), menu.findItem(R.id.menu_lock).getTitle());
        swipe(pager, 300, 100);
        assertEquals(0, pager.getCurrentItem());

        // Back reopens the folder with its number in "fn" and its name in "cn".
        viewer.onBackPressed();
        Intent back = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Import_photos.class.getName(), back.getComponent().getClassName());
        assertEquals("12345", back.getStringExtra("fn"));
        assertEquals("Trips", back.getStringExtra("cn"));
    }

    /** The width of the picture that the image loader shows in the view, once it has loaded. */
    static int shownWidth(ImageView view) throws Exception {
        // Waits while the loader still has a URI pending for the view, at most 500 rounds of 10 ms
        // (5 s), then reads the bitmap's width.
        for (int i = 0; i < 500 && ImageLoader.getInstance().getLoadingUriForView(view) != null; i++) { Thread.sleep(10); idle(); }
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    /** A finger's swipe: down, two moves (the page view lets the pager take the second), up. */
    static void swipe(View pager, float from, float to) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // x moves from the start to the end point and y stays at 50; only ACTION_DOWN uses
            // from.
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? from : to, 50, 0));
        }
    }

    @Test
    public void rateDialogAfterFifteenViews() {
        // ViewImager reads the folder number from this preference.
        AppFlow.app().getSharedPreferences("mypref", 0).edit().putString("newfoldernumber", "12345").commit();
        // Fourteen openings (i from 1 to 14) show no dialog; the fifteenth shows the rate dialog.
        for (int i = 1; i < 15; i++) Robolectric.buildActivity(ViewImager.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Robolectric.buildActivity(ViewImager.class).setup();
        // After its neutral button, a later opening shows the rate dialog no more.
        AlertDialog rate = press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(string(R.string.rate_title), shadowOf(rate).getTitle().toString());
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(ViewImager.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void unlockToFolderNamePath() throws Exception {
        locked("11111111", "beach.jpg");
        Export_photos export = longPress(openFolder(), 0);
        new MoveTable(AppFlow.app()).updateState(1, "OFF"); // settings: unlock to the album folder
        export.findViewById(R.id.export_unlock_button).performClick();
        // Ok confirms the unlock; the next dialog reports the target, file_sent_message followed
        // by the album name.
        press(AlertDialog.BUTTON_POSITIVE);
        AlertDialog done = press(AlertDialog.BUTTON_NEGATIVE);

        assertEquals(string(R.string.file_sent_message) + "Trips", message(done));
        // The photo lands in Trips under external storage with its original name, leaving vault,
        // rows and count empty.
        assertTrue(new File(ext, "Trips/beach.jpg").exists());
        assertEquals(0, vault.listFiles().length);
        assertTrue(rows().isEmpty());
        assertEquals("(0)", count());
        assertEquals(string(R.string.unlock_success_toast), ShadowToast.getTextOfLatestToast());
        next(export, Home_screen.class);
    }

    @Test
    public void unlockToOriginalPath() throws Exception {
        File original = write(new File(ext, "DCIM/Camera/a.jpg"), "taken again");
        locked("11111111", "a.jpg");
        locked("22222222", "b.jpg");
        Import_photos folder = openFolder();
        // Choosing photos opens Export_photos with nothing checked, so unlocking is refused with a
        // toast.
        folder.btnChoosePhotosClick(null);
        Export_photos export = AppFlow.next(folder, Export_photos.class);
        export.findViewById(R.id.export_unlock_text).performClick();
        assertEquals(string(R.string.select_photos_first), ShadowToast.getTextOfLatestToast());

        export.photoGrid.setItemChecked(0, true);
        export.findViewById(R.id.export_unlock_text).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(string(R.string.deafult_path_when_unchecked), message(press(AlertDialog.BUTTON_NEGATIVE)));
        assertTrue(original.exists());
        // The original path is taken, so the unlocked copy gets "(1)" before the extension: a.jpg
        // becomes a(1).jpg. Only the second photo stays locked.
        assertTrue(new File(ext, "DCIM/Camera/a(1).jpg").exists());
        assertEquals(1, rows().size());
        assertEquals("(1)", count());
    }

    @Test
    public void unlockKeepsThePhotoWhenItsCopyFails() throws Exception {
        File kept = locked("11111111", "a.jpg");
        // Plain files where the DCIM and Trips directories would be make the copy fail in both
        // modes.
        write(new File(ext, "DCIM"), "a file where the original folder was");
        write(new File(ext, "Trips"), "a file where the album folder goes");
        for (String state : new String[]{"ON", "OFF"}) { // settings: unlock to the original path, then to the album folder
            Export_photos export = longPress(openFolder(), 0);
            new MoveTable(AppFlow.app()).updateState(1, state);
            export.findViewById(R.id.export_unlock_button).performClick();
            press(AlertDialog.BUTTON_POSITIVE);
            assertEquals("Some files could not be unlocked", ShadowToast.getTextOfLatestToast());
            press(AlertDialog.BUTTON_NEGATIVE);
            // On failure the vault file, its row and the count "(1)" stay.
            assertTrue(kept.exists());
            assertEquals(1, rows().size());
            assertEquals("(1)", count());
        }
    }

    @Test
    public void unlockWithoutSpace() throws Exception {
        // A row for a 4 TiB vault file, which cannot fit in the free space when unlocked.
        new FileTable(AppFlow.app()).insertFile("big.jpg", ext + "/big.jpg", "file://" + vault + "/44444444.vvl", "12345/44444444.vvl", "44444444", "12345");
        huge(new File(vault, "44444444.vvl"));
        Export_photos export = longPress(openFolder(), 0);
        export.findViewById(R.id.export_unlock_button).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // Confirming the unlock reports memory_not_sufficient and keeps the row.
        assertTrue(message(press(AlertDialog.BUTTON_POSITIVE)).startsWith(string(R.string.memory_not_sufficient)));
        assertEquals("No files unlocked", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows().size());
        next(export, Home_screen.class);
    }

    @Test
    public void deleteLockedPhotos() throws Exception {
        locked("11111111", "a.jpg");
        File kept = locked("22222222", "b.jpg");
        Export_photos export = longPress(openFolder(), 0);
        // The long-press checked item 0 and started the grid's action mode; it is read from
        // AbsListView's private field to reach its menu.
        ActionMode mode = ReflectionHelpers.getField(export.photoGrid, "mChoiceActionMode");
        mode.getMenu().performIdentifierAction(R.id.delete_specific, 0);
        idle();
        press(AlertDialog.BUTTON_POSITIVE);

        assertArrayEquals(new File[]{kept}, vault.listFiles());
        assertEquals("b.jpg", rows().get(0).getName());
        assertEquals("(1)", count());
        assertEquals(string(R.string.delete_photos_toast), ShadowToast.getTextOfLatestToast());
        // Deleting restarts Export_photos with no item checked.
        assertEquals(0, AppFlow.next(export, Export_photos.class).photoGrid.getCheckedItemCount());
    }
}
