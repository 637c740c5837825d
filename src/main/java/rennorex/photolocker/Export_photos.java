/*
 * Shows the locked photos of one folder in a grid where several can be selected. onCreate reads
 * the folder id, name and number from "mypref", opens the file, move and ad-status stores for
 * reading, and loads the file rows linked to the folder number into MediaGridAdapter. The unlock
 * button and label lead through their listeners to showUnlockDialog, which needs at least one
 * checked photo before it asks; ExportConfirmListener handles the confirmation. Banner visibility
 * depends on the ad-status store and the "last_time_ads" time that the ad listeners record. Back
 * and goHome return to Home_screen and close this screen.
 */
package rennorex.photolocker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import rennorex.photolocker.adapter.MediaGridAdapter;
import rennorex.photolocker.database.AdStatusDao;
import rennorex.photolocker.database.FileTable;
import rennorex.photolocker.database.FolderTable;
import rennorex.photolocker.database.MoveTable;

import java.io.File;
import java.io.IOException;
import java.util.List;

import vault.videolocker.R;

/**
 * The open photo folder's locked photos, to select and unlock (move out of the locker) or delete.
 * The folder is the one Import_photos stored in "mypref".
 */
public class Export_photos extends Activity {

    GridView photoGrid;
    MediaGridAdapter gridAdapter;
    /**
     * Replaced with the adapter's selection each time the unlock dialog opens.
     */
    SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * photoCount is the grid's checked count when the dialog is requested. gridCount is the number
     * of rows loaded, and it bounds the preselected position.
     */
    int photoCount, gridCount;
    String folderCount, folderName, folderNumber;
    long folderId;
    FolderTable folderDatabase;
    FileTable photoDatabase;
    MoveTable settingToggle;
    AdStatusDao adStatus;
    MoveFilesTask moveTask;
    File sourceFile, targetFile;
    String targetFolderPath;
    AdView bannerAd;
    ImageButton unlockButton;
    TextView unlockText;
    /**
     * Compared with the value read from the ad-status store. A match means ads are removed.
     */
    String adsStatusOn = "ON";

    /**
     * Delegates to Import_photos.copyFile, so both screens copy files the same way.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        Import_photos.copyFile(sourceFile, destFile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_photos);

        SharedPreferences prefs = getSharedPreferences("mypref", MODE_PRIVATE);
        // The stored string must be a decimal number, because parseLong throws
        // NumberFormatException otherwise. "1" is used when the key is missing.
        folderId = Long.parseLong(prefs.getString("folderidpass", "1"));
        folderName = prefs.getString("newfoldername", "");
        folderNumber = prefs.getString("newfoldernumber", "");

        folderDatabase = new FolderTable(this);
        photoDatabase = new FileTable(this);
        // The file store is opened for reading before listByFolderLink queries it.
        photoDatabase.openReadable();
        settingToggle = new MoveTable(this);
        settingToggle.openReadable();
        adStatus = new AdStatusDao(this);
        adStatus.openReadable();

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // Selects the rows whose folder link equals folderNumber. Their count is kept for the
        // bounds check in onPostCreate.
        List items = photoDatabase.listByFolderLink(folderNumber);
        gridCount = items.size();
        gridAdapter = new MediaGridAdapter(this, R.layout.edit_gridview_items, items);
        photoGrid = (GridView) findViewById(R.id.export_grid);
        photoGrid.setAdapter(gridAdapter);
        // In modal multiple choice, a long press starts an action mode and
        // PhotoSelectionModeListener receives the check changes.
        photoGrid.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
        photoGrid.setMultiChoiceModeListener(new PhotoSelectionModeListener(this));

        bannerAd = (AdView) findViewById(R.id.ad_view);
        // The request adds only the emulator as a test device.
        bannerAd.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
        bannerAd.setAdListener(new ExportAdListener(this));

        unlockButton = (ImageButton) findViewById(R.id.export_unlock_button);
        unlockText = (TextView) findViewById(R.id.export_unlock_text);
        unlockButton.setOnClickListener(new ExportUnlockButtonListener(this));
        unlockText.setOnClickListener(new ExportUnlockTextListener(this));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The long-pressed photo of the folder screen starts out selected, once: a restart after a
        // delete keeps this intent.
        int position = getIntent().getIntExtra("position", -1);
        getIntent().removeExtra("position");
        // A missing extra gives -1, which is skipped. A position outside the loaded rows is also
        // ignored; for example, 5 with 3 photos.
        if (position >= 0 && position < gridCount) {
            photoGrid.setItemChecked(position, true);
        }
    }

    void showUnlockDialog() {
        // The selection comes from the adapter and the count from the grid. A count of 0 shows a
        // toast and no dialog.
        selectedItems = gridAdapter.getSelectedItems();
        photoCount = photoGrid.getCheckedItemCount();
        if (photoCount == 0) {
            Toast.makeText(getApplicationContext(), R.string.select_photos_first, Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder unlock = new AlertDialog.Builder(this);
        unlock.setTitle(R.string.unlock_title);
        unlock.setMessage(R.string.unlock_message);
        // The positive button hands the work to ExportConfirmListener, and the negative button
        // goes to ExportDismissListener.
        unlock.setPositiveButton(R.string.unlock, new ExportConfirmListener(this));
        unlock.setNegativeButton(R.string.cancel, new ExportDismissListener(this));
        unlock.show();
    }

    /** Asks for storage access if it is missing; the unlock does not wait for the answer. */
    void checkWritePermission() {
        // checkSelfPermission and requestPermissions on Activity exist from API 23 onward. Request
        // code 1 is used.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /** Deletes a file, or a folder with everything in it; 0 when it was deleted, else -1. */
    int deleteRecursive(String path) {
        return clear_data.deleteRecursive(new File(path)) ? 0 : -1;
    }

    /** Shows the banner unless ads are removed or one was opened in the last two minutes. */
    void updateAdVisibility() {
        long lastAd = getSharedPreferences("mypref", MODE_PRIVATE).getLong("last_time_ads", 0);
        // The banner is hidden when the status equals "ON" or when at most 120000 ms (2 minutes)
        // have passed since an ad opened. For example, 90 s ago gives 90000 <= 120000, so it is
        // hidden; 3 minutes gives 180000, so it is shown. The default of 0 counts as long ago.
        if (adsStatusOn.equals(adStatus.getAdStatus(adsStatusOn)) || System.currentTimeMillis() - lastAd <= 1000 * 60 * 2) {
            bannerAd.setVisibility(View.GONE);
        } else {
            bannerAd.setVisibility(View.VISIBLE);
        }
    }

    void goHome() {
        // finish keeps this screen off the back stack once Home_screen opens.
        startActivity(new Intent(this, Home_screen.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the activity is torn down.
        bannerAd.destroy();
        super.onDestroy();
    }
}
