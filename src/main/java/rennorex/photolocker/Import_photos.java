/*
 * Shows the locked photos of one folder in a grid, keeps the FileTable rows for that folder in
 * step with the .vvl files under .vidl_do_not_delete on external storage, and locks new photos
 * from the camera or from a returned list of picked paths. onCreate reads the folder from the
 * launch intent extras, saves them to the "mypref" preferences, reconciles rows against files,
 * builds the grid and writes the item count back to FolderTable. openCamera and onActivityResult
 * share photoFileName and pendingAction: the camera branch finds the captured file by that name,
 * and pendingAction 1 stops onPause from finishing the activity while the camera is open. Each
 * lock copies or moves a source file to an 8-digit random name, inserts its row first, and then
 * calls restartActivity so onCreate rebuilds the grid. Banner and interstitial ads are gated by
 * the AdStatusDao status and a two-minute window kept in the "last_time_ads" preference.
 */
package rennorex.photolocker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import rennorex.photolocker.adapter.ImageGridAdapter;
import rennorex.photolocker.database.AdStatusDao;
import rennorex.photolocker.database.CheckedTable;
import rennorex.photolocker.database.FileTable;
import rennorex.photolocker.database.FolderTable;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import vault.videolocker.R;

public class Import_photos extends Activity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {


    /**
     * Raw "idc" extra; replaced by "1" when missing or empty, stored under "folderidpass" and
     * parsed into folderId for the item-count update.
     */
    String folderIdText;
    private long folderId;
    private FolderTable folderDatabase;
    FileTable photoDatabase;

    ImageButton nagButton, plusButton, cameraButton;
    TextView actionBarTitle;

    /**
     * The "fn" extra. It names the subfolder of .vidl_do_not_delete and is the key used to load
     * this folder's rows.
     */
    String folderNumber;
    String folderName, folderCount, folderPath, folderDate;
    TextView folderNumberView, folderPathView, addPhotosText;

    ImageGridAdapter adapter;
    private Uri outputUri;
    /**
     * The trimmed text of folderNumberView, so it matches folderNumber without surrounding spaces;
     * used for the on-disk folder and for reconciliation.
     */
    String currentFolder;
    /**
     * The file currently being locked. Both result branches overwrite it before each copy.
     */
    File selectedFile;
    /**
     * Set to "yes" when reconciliation removes a row; onCreate then shows the updated alert.
     */
    String updatedFlag = "";
    /**
     * Stored paths for this folder as returned by FileTable, read before reconciliation inserts
     * anything; they are the grid adapter's data and are cast to String when read.
     */
    ArrayList photoPaths;
    private ImageView addPhotosImage;

    AdView adView;
    InterstitialAd interstitialAd;
    AdStatusDao adStatus;
    SharedPreferences prefs;
    /**
     * When AdStatusDao reports this value, the banner is hidden and showInterstitialAd does
     * nothing.
     */
    String adsStatusOn = "ON";

    /**
     * Picked paths with duplicates removed, cleared at the start of each picker result.
     */
    ArrayList selectedPhotos = new ArrayList();
    GridView gridView = null;
    CheckedTable lockSettings;
    /**
     * When CheckedTable.findState returns this value, sources are copied and left in place; any
     * other value removes them after locking.
     */
    String statusOff = "OFF";
    /**
     * Set by openCamera and read back in onActivityResult to locate the captured photo at the
     * external storage root.
     */
    private String photoFileName = "";
    /**
     * Request code for the camera permission, matched in onRequestPermissionsResult.
     */
    private int cameraRequestCode = 0;
    /**
     * 1 while the camera app is open, which makes onPause keep this activity; 0 otherwise.
     */
    int pendingAction;
    /**
     * Set true when FileUtils.moveFile throws and the plain copy fallback runs.
     */
    boolean copyFailed = false;

    /**
     * Creates destFile if it is absent. A missing parent directory makes createNewFile throw
     * IOException before any bytes move.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();

            // transferFrom may move fewer bytes than asked, so count is both the running total and
            // the next write position. For a 10 MB source where the first call moves 8 MB, the
            // second call asks for the remaining 2 MB at position 8 MB. A 0-byte source exits at
            // once, leaving an empty destination.
            long count = 0;
            long size = source.size();
            while ((count += destination.transferFrom(source, count, size - count)) < size)
                ;
        } finally {
            // Both channels are closed even when a transfer throws; the exception still reaches
            // the caller.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    final void openCamera() {

        // Set before the resolve check, so pendingAction stays 1 even when no camera app handles
        // the intent.
        pendingAction = 1;
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            // Name the file the captured photo is written to
            String timeStamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
            // The name is "IMG_" plus the current time to the second plus ".jpg". Two captures
            // within the same second get the same name.
            photoFileName = "IMG_" + timeStamp + ".jpg";

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, photoFileName);

            // The camera app is asked to write the full-size image to this file at the external
            // storage root, not to return it in the result intent.
            outputUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), photoFileName));

            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            captureIntent.putExtra("FileName", photoFileName);
            // Request code 2 is the one onActivityResult treats as a camera result.
            startActivityForResult(captureIntent, 2);
        }
    }

    final void requestCameraPermission() {
        // When a rationale is due, a non-cancelable dialog is shown and no request is made here.
        // Otherwise the system prompt is raised, and its answer arrives in
        // onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Permission Required");
            builder.setMessage(R.string.camera_permission);
            builder.setCancelable(false);
            builder.setIcon(R.mipmap.alert_box);

            builder.setNegativeButton(getResources().getString(R.string.cancel), new ImportNoopDialogListener(this));
            builder.setPositiveButton(getResources().getString(R.string.fixnow), new ImportSettingsListener(this));

            builder.show();
        } else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    cameraRequestCode);
    }

    //delete file or folder
    public int deleteRecursively(String fileOrDirectory) {
        // Returns -1 for a missing path, a file that is not writable, a directory that cannot be
        // read or a non-empty directory that is left in place. Returns 0 otherwise. A writable
        // file returns 0 whatever delete() reports.
        int i = 0;
        File file = new File(fileOrDirectory);

        if (!file.exists())
            return -1;
        else if (file.isFile() && file.canWrite())
            file.delete();
        else if (file.isDirectory() && file.canRead()) {
            String[] fileList = file.list();
            // An empty directory is deleted and 0 is returned without checking delete().
            if (null != fileList && fileList.length == 0) {
                file.delete();
                return i;
            } else if (null != fileList && fileList.length > 0) {
                // Subdirectories recurse and their results are ignored; plain files are deleted
                // directly. For dir holding a.jpg and sub/b.jpg, the recursion removes b.jpg and
                // sub, then a.jpg goes, then dir itself.
                for (int j = 0; j < fileList.length; j++) {
                    File entry = new File(file.getAbsolutePath() + "/" + fileList[j]);

                    if (entry.isDirectory()) {
                        deleteRecursively(entry.getAbsolutePath());
                    } else if (entry.isFile()) {
                        entry.delete();
                    }
                }
            }

            // Only the final delete of the directory decides the result. If it fails, or the
            // directory has already vanished, the result is -1.
            if (file.exists()) {
                if (file.delete()) {
                    return i;
                } else {
                    return -1;
                }
            }
            return -1;
        } else {
            return -1;
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_image_view);

        // These DAOs are opened before the ad helpers and lock branches query them, and they are
        // closed in onDestroy.
        adStatus = new AdStatusDao(Import_photos.this);
        adStatus.openReadable();
        lockSettings = new CheckedTable(Import_photos.this);
        lockSettings.openReadable();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_photos));

        adView = (AdView) findViewById(R.id.ad_view);
        // The banner request is built with test devices registered, and ImportAdListener handles
        // its events.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("xxxxxx")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new ImportAdListener(this));

        folderDatabase = new FolderTable(Import_photos.this);
        folderDatabase.openReadable();
        photoDatabase = new FileTable(this);
        photoDatabase.openReadable();

        nagButton = (ImageButton) findViewById(R.id.nag_client);
        plusButton = (ImageButton) findViewById(R.id.plus_client);
        actionBarTitle = (TextView) findViewById(R.id.textView_Actionbar);
        folderNumberView = (TextView) findViewById(R.id.foldernumbertxtview);
        folderPathView = (TextView) findViewById(R.id.folderpathtxtview);
        cameraButton = (ImageButton) findViewById(R.id.camera_click);
        addPhotosImage = (ImageView) findViewById(R.id.imageView4);
        addPhotosText = (TextView) findViewById(R.id.text_addphotos);
        gridView = (GridView) findViewById(R.id.grid_gallery_new_grid);
        gridView.setEmptyView(findViewById(R.id.linear_gridview_empty));

        // Each extra may be null. folderName and folderNumber are written to preferences and views
        // as received.
        Intent intent = getIntent();
        folderIdText = intent.getStringExtra("idc");
        folderName = intent.getStringExtra("cn");
        folderPath = intent.getStringExtra("fp");
        folderNumber = intent.getStringExtra("fn");
        folderCount = intent.getStringExtra("foldercout");
        folderDate = intent.getStringExtra("sc");


        actionBarTitle.setText(folderName);
        System.out.println("folder id==" + folderIdText);

        // Gives Long.parseLong below a value when the launcher sent no id.
        if (folderIdText == null || folderIdText.isEmpty()) {
            folderIdText = "1";
        }

        // Three editors each commit synchronously to "mypref": folderidpass, newfoldername and
        // newfoldernumber.
        prefs = getSharedPreferences("mypref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("folderidpass", folderIdText);
        editor.commit();

        prefs = getSharedPreferences("mypref", MODE_PRIVATE);
        SharedPreferences.Editor folderNameEditor = prefs.edit();
        folderNameEditor.putString("newfoldername", folderName);
        folderNameEditor.commit();

        folderNumberView.setText(folderNumber);
        folderPathView.setText(folderPath);

        prefs = getSharedPreferences("mypref", MODE_PRIVATE);
        SharedPreferences.Editor folderNumberEditor = prefs.edit();
        folderNumberEditor.putString("newfoldernumber", folderNumber);
        folderNumberEditor.commit();

        // Read back from the view after setText. A missing "fn" extra leaves the view empty, so
        // cameraFolder becomes the base folder itself and the guard below finishes the activity.
        currentFolder = folderNumberView.getText().toString().trim();

        // The global image loader is configured with defaults before the grid adapter is built.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // Queried with the untrimmed extra, while later row edits use the trimmed currentFolder.
        photoPaths = photoDatabase.getFilePaths(folderNumber);

        File cameraFolder = new File(Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/" + currentFolder);

        // The folder number is joined straight into a path, so it must resolve strictly below the
        // base. For "3" it passes; for "../x", or for an empty number, it fails and the activity
        // closes.
        if (!isInsideFolder(new File(Environment.getExternalStorageDirectory(), ".vidl_do_not_delete"), cameraFolder)) {
            finish();
            return;
        }

        ArrayList<String> fileStringList = new ArrayList<String>();
        ArrayList<String> stringList = new ArrayList<String>();

        // A missing folder lists nothing, so its rows are dropped below.
        File[] files = cameraFolder.listFiles();
        if (files == null) {
            files = new File[0];
        }

        for (int i = 0; i < photoPaths.size(); i++) {

            // Keeps only the last path segment. A path with no "/" gives lastIndexOf -1, so the
            // start is 0 and the whole string is kept.
            int nameStart = ((String) photoPaths.get(i)).lastIndexOf("/") + 1;
            stringList.add(((String) photoPaths.get(i)).substring(nameStart));
        }

        for (File f : files) {
            fileStringList.add(f.getName());
        }

        // drop database entries whose locked file is gone
        for (int i = 0; i < stringList.size(); i++) {
            // The row key is the file name without ".vvl", for example "12345678.vvl" becomes
            // "12345678"; replace removes every occurrence.
            if (!fileStringList.contains(stringList.get(i))) {
                photoDatabase.removeByNumber(currentFolder, stringList.get(i).toString().replace(".vvl", "").trim());
                updatedFlag = "yes";
            }
        }

        // register locked files that have no database entry
        for (int i = 0; i < fileStringList.size(); i++) {
            if (!stringList.contains(fileStringList.get(i))) {

                // Any "vvl" in the name becomes "jpg", so "12345678.vvl" is recorded as
                // "12345678.jpg" at the external storage root. photoPaths was read before this
                // insert, so the row shows in the grid only after the next onCreate.
                String originalName = fileStringList.get(i).toString().replace("vvl", "jpg");
                File file = new File(Environment.getExternalStorageDirectory() + "/" + originalName);

                String path = "file://" + Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/" + currentFolder + "/" + fileStringList.get(i).toString();
                String folderpath = currentFolder + "/" + fileStringList.get(i).toString();

                photoDatabase.insertFile(originalName, file.getPath(), path, folderpath, fileStringList.get(i).toString().replace(".vvl", ""), currentFolder);
            }
        }

        try {
            Cursor cursor = photoDatabase.queryAll();
            while (cursor.moveToNext()) {
            }
            cursor.close();
        } catch (Exception e) {
        }

        // ImportRefreshDialogListener handles the OK button of this alert.
        if (updatedFlag.equals("yes")) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Alert");
            alert.setMessage(R.string.Updated_Message);
            alert.setCancelable(false);
            alert.setIcon(R.mipmap.alert_box);

            alert.setNegativeButton("OK", new ImportRefreshDialogListener(this));
            alert.show();

        }

        // The count written below is the size of photoPaths, so rows removed or added just above
        // are not yet reflected.
        adapter = new ImageGridAdapter(this, photoPaths);
        gridView.setAdapter(adapter);

        // For 5 paths the folder's items field becomes "(5)".
        folderId = Long.parseLong(folderIdText);
        String photoItemcounts = Long.toString(gridView.getAdapter().getCount());

        folderDatabase.openReadable();
        folderDatabase.updateFolderItems(folderId, "(" + photoItemcounts + ")");


        gridView.setOnItemLongClickListener(new ImportLongClickListener(this));
        gridView.setOnItemClickListener(new ImportItemClickListener(this));


        // Home, gallery, camera and both empty-state add views get their handlers here. The
        // empty-state views sit inside the grid's empty view.
        nagButton.setOnClickListener(new ImportHomeListener(this));
        plusButton.setOnClickListener(new ImportGalleryListener(this));
        cameraButton.setOnClickListener(new ImportPhotosCameraClickListener(this));
        addPhotosImage.setOnClickListener(new ImportAddPhotosImageListener(this));
        addPhotosText.setOnClickListener(new ImportAddPhotosTextListener(this));

        // The listener is attached before loadAd, so it also receives events from this first load.
        interstitialAd.setAdListener(new ImportAdClosedListener(this));

        AdRequest adRequestAds = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestAds);

    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. Appending the separator
     * rejects the base itself and sibling names that only share a prefix, such as
     * ".vidl_do_not_delete2". An IOException counts as outside.
     */
    private static boolean isInsideFolder(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public void btnChoosePhotosClick(View v) {

        // With photos present, a hint toast is shown, Export_photos is started, this activity
        // finishes and then the interstitial check runs; with none, a centered toast says so.
        if (adapter.getCount() != 0) {
            gridView.setAdapter(adapter);
            Toast.makeText(getApplication(), "Long press to select the photos", Toast.LENGTH_SHORT).show();

            startActivity(new Intent(Import_photos.this, Export_photos.class));
            finish();
            showInterstitialAd();

        } else {
            //toast
            Toast toast = Toast.makeText(getApplication(), R.string.images_no, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public void restartActivity() {
        // Reuses the original launch intent, so the same extras rebuild the same folder in
        // onCreate.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    public void showInterstitialAd() {

        // With the status "ON" nothing happens. Otherwise, once more than 120000 ms (two minutes)
        // have passed since "last_time_ads", the interstitial's listener is replaced by
        // InterstitialShowListener; nothing in this method shows the ad itself.
        String status = adStatus.getAdStatus(adsStatusOn);

        if (adsStatusOn.equals(status)) {

        } else {
            SharedPreferences prefs = getSharedPreferences("mypref", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            long now = System.currentTimeMillis();
            long oldTime = prefs.getLong("last_time_ads", 0);

            if (now - oldTime > 1000 * 60 * 2) {
                interstitialAd.setAdListener(new InterstitialShowListener(this));
            }
        }
    }

    public void updateAdVisibility() {

        String status = adStatus.getAdStatus(adsStatusOn);

        // With the status "ON" the banner is hidden. Otherwise it is visible only when more than
        // two minutes have passed since "last_time_ads": a stored time 60 s ago hides it, and a
        // missing key reads 0, so it is shown.
        if (adsStatusOn.equals(status))
            adView.setVisibility(View.GONE);

        else {
            SharedPreferences prefs = getSharedPreferences("mypref", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            long now = System.currentTimeMillis();
            long oldTime = prefs.getLong("last_time_ads", 0);

            if (now - oldTime > 1000 * 60 * 2) {

                adView.setVisibility(View.VISIBLE);
                // The preferences editor is handed to ImportAdTimestampListener along with this
                // activity.
                adView.setAdListener(new ImportAdTimestampListener(this, editor));

            } else {
                adView.setVisibility(View.GONE);
            }
        }

    }

    // locks a captured photo or the photos picked in the gallery
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results (code 2) always restart the activity. Every other RESULT_OK result
        // reaches the gallery block below, whose outer catch swallows any failure there, such as
        // a null data intent.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2:
                // Repeats the case label's requestCode test; only resultCode decides between the
                // locking path and the cancel path below.
                if ((requestCode == 2) && (resultCode == RESULT_OK)) {


                    File captured = new File(Environment.getExternalStorageDirectory(), photoFileName);
                    String folder_Number = folderNumberView.getText().toString();
                    String folder_path = folderPathView.getText().toString();

                    // Eight digits drawn from 1 to 9 give the locked name, for example "48213997"
                    // becomes 48213997.vvl; 9^8 names are possible.
                    char[] chars = "123456789".toCharArray();
                    StringBuilder sb = new StringBuilder();
                    Random random = new Random();
                    for (int i = 0; i < 8; i++) {
                        char c = chars[random.nextInt(chars.length)];
                        sb.append(c);
                    }
                    String lockedName = sb.toString();

                    // The row is written before the file is copied, so it stays even if the copy
                    // throws or space is short. The reconciliation in onCreate later drops rows
                    // whose .vvl file is absent.
                    photoDatabase.openReadable();
                    photoDatabase.insertFile(captured.getName(), captured.getPath(), folder_path + "/" + lockedName + ".vvl", folder_Number + "/" + lockedName + ".vvl", lockedName, folder_Number);
                    photoDatabase.close();

                    try {
                        File src = new File(Environment.getExternalStorageDirectory(), photoFileName);
                        File root = Environment.getExternalStorageDirectory();
                        selectedFile = new File(src.getPath());
                        File availableSpaceExternal = new File(Environment.getExternalStorageDirectory() + "/");

                        File dst = new File(root + "/.vidl_do_not_delete/" + folder_Number + "/" + lockedName + ".vvl");

                        // The free space must be strictly larger than the captured file's size.
                        if (availableSpaceExternal.getUsableSpace() > selectedFile.length()) {

                            // With "OFF" the captured file stays where the camera wrote it.
                            // Otherwise it is copied and then removed through deleteRecursively,
                            // whose result is ignored.
                            if (lockSettings.findState(statusOff).equals(statusOff)) {
                                copyFile(selectedFile, dst);

                                // Scan and mount broadcasts go out for both the source and the
                                // locked copy so media listings pick up the change.
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(selectedFile)));
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dst)));
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(selectedFile)));
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(dst)));

                            } else {
                                copyFile(selectedFile, dst);
                                deleteRecursively(src.getPath());

                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(selectedFile)));
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dst)));
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(selectedFile)));
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(dst)));
                            }
                        } else {

                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                            alertDialog.setCancelable(false);
                            alertDialog.setMessage(getResources().getString(R.string.memory_not_sufficient_lock) + "\n\n" + getResources().getString(R.string.selected_file_size) + " " + FileUtils.byteCountToDisplaySize(selectedFile.length()) + "\n\n" + getResources().getString(R.string.get_available_sapce) + " " + FileUtils.byteCountToDisplaySize(availableSpaceExternal.getUsableSpace()));
                            // The dialog is shown, but the restart below still runs straight after
                            // show().
                            alertDialog.setPositiveButton("Ok", new ImportCapturedNoSpaceListener(this));
                            alertDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The toast and the restart happen whatever the copy outcome was, because the
                    // catch above only prints the exception.
                    Toast.makeText(getApplicationContext(), R.string.capture_image_toast, Toast.LENGTH_SHORT).show();
                    restartActivity();
                    pendingAction = 0;
                    break;
                }

                // A cancelled or failed capture also clears pendingAction and rebuilds the screen.
                pendingAction = 0;
                restartActivity();
                break;

            default:
                break;
        }

        // Request code 2 is excluded here; every other code with RESULT_OK is read as a picker
        // result.
        if (requestCode != 2 && resultCode == RESULT_OK) {
            try {

                // A missing "KEY_ARRAYLIST_SELECTED_PHOTOS" list shows a no-images dialog and
                // locks nothing.
                ArrayList<String> imagesList = data.getStringArrayListExtra("KEY_ARRAYLIST_SELECTED_PHOTOS");
                selectedPhotos.clear();
                if (imagesList == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(R.string.No_images_selected);
                    builder.setNegativeButton(R.string.rename_position_button, new ImportEmptyDialogListener(this));
                    builder.show();
                } else {
                    // Keeps the first occurrence of each path. selectedFile ends up as the last
                    // new entry, and the loop below overwrites it anyway.
                    for (String image : imagesList) {
                        if (!selectedPhotos.contains(image)) {
                            selectedPhotos.add(image);
                            selectedFile = new File(image);
                        }
                    }

                    String[] newNamesArray = (String[]) selectedPhotos.toArray(new String[selectedPhotos.size()]);
                    long size = 0;
                    // File.length returns 0 for a missing path, so unreadable entries add nothing.
                    // Picks of 2 MB, 3 MB and 1 MB need more than 6 MB free.
                    for (int i = 0; i < newNamesArray.length; i++){

                        size += new File("" + newNamesArray[i]).length();

                    }

                    File availableSpaceExternal = new File(Environment.getExternalStorageDirectory() + "/");

                    // The space check covers the whole batch at once, so either every image is
                    // attempted or none is.
                    if (availableSpaceExternal.getUsableSpace() > size) {

                        for (int a = 0; a < newNamesArray.length; a++) {
                            String folder_Number = folderNumberView.getText().toString();
                            String folder_path = folderPathView.getText().toString();

                            String sourcePath = "" + newNamesArray[a];
                            String originalName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1);

                            char[] chars = "123456789".toCharArray();
                            StringBuilder sb = new StringBuilder();
                            Random random = new Random();

                            for (int i = 0; i < 8; i++) {
                                char c = chars[random.nextInt(chars.length)];
                                sb.append(c);
                            }

                            String lockedName = sb.toString();

                            photoDatabase.openReadable();
                            // As in the camera branch, each row is inserted before its file moves,
                            // and its keys use the new 8-digit name.
                            photoDatabase.insertFile(originalName, sourcePath, folder_path + "/" + lockedName + ".vvl", folder_Number + "/" + lockedName + ".vvl", lockedName, folder_Number);
                            photoDatabase.close();

                            try {
                                File root = Environment.getExternalStorageDirectory();
                                selectedFile = new File(sourcePath);
                                File dst = new File(root + "/.vidl_do_not_delete/" + folder_Number + "/" + lockedName + ".vvl");

                                // With "OFF", the file is only copied. Otherwise FileUtils.moveFile is
                                // tried first.
                                if (lockSettings.findState(statusOff).equals(statusOff)) {
                                    copyFile(selectedFile, dst);

                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(selectedFile)));
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dst)));
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(selectedFile)));
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(dst)));

                                } else {

                                    try {
                                        // A move leaves no copy of the picked file at its source
                                        // path.
                                        FileUtils.moveFile(selectedFile, dst);

                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(selectedFile)));
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dst)));
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(selectedFile)));
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(dst)));

                                    } catch (Exception e) {

                                        // If moveFile throws, a plain copy is made instead and
                                        // copyFailed is set. If that copy also throws, the inner
                                        // exception is printed and the loop goes on to the next
                                        // image.
                                        copyFile(selectedFile, dst);
                                        System.out.println("Exception phot==" + e.getLocalizedMessage());
                                        copyFailed = true;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The success toast and the restart run even when some images failed
                        // inside the loop.
                        pendingAction = 0;
                        Toast.makeText(getApplicationContext(), R.string.lock_success_toast, Toast.LENGTH_SHORT).show();
                        adapter.notifyDataSetChanged();
                        restartActivity();
                    } else
                    {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setCancelable(false);
                        alertDialog.setMessage(getResources().getString(R.string.memory_not_sufficient_lock) + " \n\n" + getResources().getString(R.string.selected_file_size) + " " + FileUtils.byteCountToDisplaySize(size) + "\n\n" + getResources().getString(R.string.get_available_sapce) + " " + FileUtils.byteCountToDisplaySize(availableSpaceExternal.getUsableSpace()));
                        // Nothing is locked and no row is written; ImportPickedNoSpaceListener
                        // handles the OK button.
                        alertDialog.setPositiveButton("Ok", new ImportPickedNoSpaceListener(this));
                        alertDialog.show();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to Home_screen and closes this screen rather than returning to whatever
        // launched it.
        startActivity(new Intent(Import_photos.this, Home_screen.class));
        finish();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onPause() {
        // Only while the camera is open does the activity survive a pause: the banner is paused
        // and the grid refreshed. Any other pause finishes the activity.
        if (pendingAction == 1) {
            if (adView != null) {
                adView.pause();
            }
            super.onPause();
            adapter.notifyDataSetChanged();

        } else {
            super.onPause();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the ad and the three DAOs opened in onCreate; photoDatabase is opened and closed
        // around each insert instead.
        if (adView != null) {
            adView.destroy();
        }
        adStatus.close();
        lockSettings.close();
        folderDatabase.close();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial or an empty result leaves the camera closed.
        if (requestCode == this.cameraRequestCode) {
            if (grantResults.length != 1)
                return;
            else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        } else {
            // Request codes other than the camera's go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
