/*
 * Shows the locked videos of one folder, passed in through intent extras, and lets the user lock a
 * newly recorded video, delete or unlock selected ones, or leave for other screens. On creation it
 * compares the database rows for the folder with the files in its hidden directory under
 * ".vidl_do_not_delete" on external storage. Rows with no file are deleted, unrecorded files get
 * rows, and the list is then filled from the database. Selection state lives partly in the shared
 * GoogleAnalyticsApp object: a selection-mode flag, a "yes"/"no" entry per video in videoChecks,
 * and a list of marked paths, all indexed in step with videoPaths. The returnFlag field decides
 * whether pausing the screen finishes it, and the interstitial is shown only while the stored ad
 * status differs from "ON".
 */
package rennorex.photolocker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import rennorex.photolocker.database.AdStatusDao;
import rennorex.photolocker.database.CheckedTable;
import rennorex.photolocker.database.FolderDao;
import rennorex.photolocker.database.VideoFileDao;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.util.ArrayList;

import vault.videolocker.R;

/**
 * Most fields are set once in onCreate; checkedStates is refilled and videoAdapter replaced when
 * btnChoosePhotosClick enters selection mode.
 */
public class Dummy extends Activity  {
	/**
	 * Second list handed to every VideoListAdapter, loaded by getPathsForFolder for the folder
	 * number.
	 */
	private ArrayList videoThumbs;
	private InterstitialAd interstitialAd;
	CheckedTable checkedTable;
	/**
	 * Starts as the database paths for the folder number; when reconciliation changed nothing it
	 * is replaced by getFileNames(folderTitle). Entries are matched by index with checkedStates
	 * and the app's videoChecks.
	 */
	ArrayList videoPaths;
	private ListView gridView = null;
	boolean dataChanged = false;
	/**
	 * Set to "yes" when reconciliation in onCreate deleted or inserted a row; that triggers the
	 * alert and keeps videoPaths from being reloaded.
	 */
	String updateFlag = "";
	VideoListAdapter videoAdapter;
	CheckBox unlockCheckBox;
	ArrayList selectedList = new ArrayList();
	private long folderId;
	int pendingCount;
	AdStatusDao adPrefs;
	private String extraState = "";
	File tempFile;
	/**
	 * Request code for the camera permission request; a grant under this code launches video
	 * capture straight away.
	 */
	private int permissionRequestCode = 0;
	private FolderDao folderDb;
	/**
	 * While 0, onPause and onDestroy finish the activity. recordingvideo and unlockSelectedVideos
	 * set it to 1 so the screen survives the camera or the unlock task, while entering selection
	 * mode or showing the permission rationale set it back to 0.
	 */
	int returnFlag = 0;
	private boolean cameraGranted = false;
	/**
	 * cameraGranted is only set true when a grant arrives under this code.
	 */
	private int cameraGrantCode = 1;
	/**
	 * One Boolean per video for the adapter: all false after onCreate, all true once selection
	 * mode starts.
	 */
	ArrayList checkedStates;
	SharedPreferences prefs;
	ImageView selectButton;
	ImageView cameraButton;
	File storageDir;
	ImageButton nagButton;
	String folderIdText;
	String folderTitle;
	String folderName;
	String folderPath;
	String folderNumber;
	String folderVideoCount;
	String folderDate;
	/**
	 * A stored ad status equal to adStateOn hides the banner in showAdIfDue and suppresses the
	 * interstitial.
	 */
	String adStateOn = "ON";
	String adStateOff = "OFF";
	ImageButton plusButton;
	private ImageButton addPlusButton;
	TextView titleView, folderNumberView, folderPathView, addPhotosView;
	GoogleAnalyticsApp app;
	VideoFileDao dbHelper;
    AdView adView;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		storageDir = new File (Environment.getExternalStorageDirectory() + "/");
		setContentView(R.layout.activity_dummy);
		selectButton = (ImageView) findViewById(R.id.select_button1);
		unlockCheckBox = (CheckBox)findViewById(R.id.unlockcheckbox);
		cameraButton = (ImageView)findViewById(R.id.mycamera);
		// The application object carries selection state across screens, so it is reset before
		// this folder's list is built.
		app = (GoogleAnalyticsApp)getApplicationContext();
		app.clearMarkedVideos();
		app.setSelectionMode(false);
		app.videoChecks.clear();
		folderDb = new FolderDao(this);
		folderDb.openReadable();
		dbHelper = new VideoFileDao(this);
		dbHelper.openReadable();
		adPrefs = new AdStatusDao(this);
		adPrefs.openReadable();


		checkedTable = new CheckedTable(this);
		checkedTable.openReadable();

        // Only created and given its unit id here; btnChoosePhotosClick shows it only if it has
        // loaded by then.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_videos));
        adView = (AdView)findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("xxxxxx")
                .build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        adView.setAdListener(new DummyAdListener(this));
		folderDb = new FolderDao(this);
		folderDb.openReadable();
		dbHelper = new VideoFileDao(this);
		dbHelper.openReadable();

		nagButton = (ImageButton) findViewById(R.id.nag_client1);
		plusButton = (ImageButton) findViewById(R.id.plus_client1);
		addPlusButton = (ImageButton) findViewById(R.id.plus_client2);
		titleView = (TextView) findViewById(R.id.textView_Actionbar1);

		folderNumberView = (TextView) findViewById(R.id.foldernumbertxtview1);
		folderPathView = (TextView) findViewById(R.id.folderpathtxtview1);
		addPhotosView = (TextView) findViewById(R.id.text_addphotos1);
		gridView = (ListView) findViewById(R.id.grid_gallery_new_grid1);

		gridView.setEmptyView(findViewById(R.id.linear_gridview_empty1));
		Intent intent = getIntent();

		// restartFolderScreen writes these extras under the same keys. A missing or empty "idc"
		// becomes "1" so Long.parseLong further down does not receive null or an empty string.
		folderIdText = intent.getStringExtra("idc");
		folderName = intent.getStringExtra("cn");
		folderPath = intent.getStringExtra("fp");
		folderNumber = intent.getStringExtra("fn");
		if (folderIdText == null || folderIdText.isEmpty())
			folderIdText = "1";
		Log.e("Folder number", folderNumber);
		folderVideoCount = intent.getStringExtra("foldercout");
		folderDate = intent.getStringExtra("sc");
		titleView.setText(folderName);

		// The folder id, name and number are stored in the "mypref" preferences; commit writes
		// each one synchronously before the screen continues.
		prefs = getSharedPreferences("mypref", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putString("folderidpass", folderIdText);
		editor.commit();

		prefs = getSharedPreferences("mypref", Context.MODE_PRIVATE);
		Editor edit = prefs.edit();
		edit.putString("newfoldername", folderName);
		edit.commit();

		folderNumberView.setText(folderNumber);
		folderPathView.setText(folderPath);

		prefs = getSharedPreferences("mypref", Context.MODE_PRIVATE);
		Editor folderNumberEditor = prefs.edit();
		folderNumberEditor.putString("newfoldernumber", folderNumber);
		folderNumberEditor.commit();


		// folderTitle is the folder number as displayed, trimmed. It names the hidden directory
		// and is the folder key for the database deletes, inserts and getFileNames call.
		folderTitle = folderNumberView.getText().toString().trim();
		videoPaths = dbHelper.getFilePaths(folderNumber);

		videoThumbs = dbHelper.getPathsForFolder(folderNumber);

		// Reconcile the database entries with the locked files on storage
		File folder = new File(
                Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/" + folderTitle + "_9799/");
		// listFiles() returns null when the folder does not exist; it then counts as empty, so the
		// rows of its videos are deleted below.
		File[] files = folder.listFiles();
		if (files == null)
			files = new File[0];

		// recordedNames holds the bare file names recorded in the database, storedNames the file
		// names found on storage, skipping ".vvlt" files.
		ArrayList recordedNames = new ArrayList();
		ArrayList<String> storedNames = new ArrayList<String>();
		int slashIndex;
		// Keeps only the part after the last slash, e.g. "/x/y/a.vvl" gives "a.vvl"; a path with
		// no slash has lastIndexOf -1 and is kept whole.
		for (int i = 0; i < videoPaths.size(); i++) {
			slashIndex = ((String) videoPaths.get(i)).lastIndexOf("/");
			recordedNames.add(((String) videoPaths.get(i)).substring(slashIndex + 1));
		}

		for (File file : files) {
			if (!file.getName().endsWith(".vvlt"))
				storedNames.add(file.getName());
		}

		// A recorded name with no file on storage loses its row; the delete key drops ".vvl", so
		// "a.vvl" is deleted as "a".
		for (int i = 0; i < recordedNames.size(); i++) {
			System.out.println(storedNames + "==file==" + ((String)recordedNames.get(i)));
			if (!storedNames.contains(recordedNames.get(i))) {
				dbHelper.deleteVideoFile(folderTitle, (recordedNames.get(i)).toString().replace(".vvl", "").trim());
				updateFlag = "yes";
			}
		}

		// A stored file with no row gets one. Every "vvl" in the name becomes "mp4" for the
		// original name, so "a.vvl" is recorded as "a.mp4" at the storage root, with its locked
		// path in the hidden directory and a relative path of folderTitle plus the file name.
		for (int i = 0; i < storedNames.size(); i++) {
			if (!recordedNames.contains(storedNames.get(i))) {
				String originalName = storedNames.get(i).toString().replace("vvl", "mp4");
				File originalFile = new File(Environment.getExternalStorageDirectory() + "/" + originalName);
				String lockedPath = Environment.getExternalStorageDirectory() + "/"
                        + ".vidl_do_not_delete/" + folderTitle 	+ "_9799/" + storedNames.get(i).toString();
				String relativePath = folderTitle + "/" + storedNames.get(i).toString();
				updateFlag = "yes";
				dbHelper.insertVideoFile(originalName, originalFile.getPath(), lockedPath, relativePath, storedNames.get(i).replace(".vvl", ""), folderTitle);
			}
		}

		// Walks every row without reading it and closes the cursor; any exception here is ignored.
		try {
			Cursor	cursor = dbHelper.getAllVideoFiles();
			while (cursor.moveToNext()) {}
			cursor.close();
		}catch (Exception e) {}

		// The alert cannot be dismissed by tapping outside; its OK button is handled by
		// RestartDialogListener.
		if (updateFlag.equals("yes")) {
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
			builder.setTitle("Alert");
			builder.setMessage(R.string.Updated_Message);
			builder.setCancelable(false);
			builder.setIcon(R.mipmap.alert_box);
			builder.setNegativeButton("OK", new RestartDialogListener(this));
			builder.show();
		}
		// The list is reloaded by folder title only when nothing changed; after a change the paths
		// read by folder number stay in use.
		if(!updateFlag.equals("yes"))
		videoPaths = dbHelper.getFileNames(folderTitle);
		// checkedStates and the app's videoChecks get one entry per video, and later code indexes
		// them against videoPaths, so the three lists must stay the same length.
		checkedStates = new ArrayList();
		for (int i = 0; i < videoPaths.size(); i++) {
			checkedStates.add(Boolean.valueOf(false));
		}
		// videoChecks was emptied at the top of onCreate, so appending here leaves no entries from
		// an earlier screen.
		for (int i = 0; i < videoPaths.size(); i++) {
			app.addVideoCheck("no");
		}

		try {
			// thumbnailsDisabled is static, so it is cleared before building the adapter;
			// onBackPressed sets it again. If construction throws, only the empty view changes.
			VideoListAdapter.thumbnailsDisabled = false;
			videoAdapter = new VideoListAdapter(
					getApplicationContext(), videoPaths, videoThumbs,
					checkedStates, titleView, selectButton);
			gridView.setAdapter(videoAdapter);
		} catch(Exception e) {
			gridView.setEmptyView(findViewById(android.R.id.empty));
		}

		// Same view as addPlusButton, which is made visible only in selection mode.
		ImageButton unlockButton = (ImageButton) findViewById(R.id.plus_client2);
		unlockButton.setOnClickListener(new UnlockClickListener(this));
		unlockCheckBox.setOnClickListener(new SelectAllToggleListener(this));
		folderId = Long.parseLong(folderIdText);

		// The adapter's count is stored on the folder row in brackets, so a count of 4 is saved as
		// "(4)".
		String itemCount =  Long.toString(gridView.getAdapter().getCount());
		folderDb.openReadable();
		folderDb.updateFolderItems(folderId, "(" + itemCount+")");
		gridView.setOnItemClickListener(new ItemClickNoOpListener(this));

		nagButton.setOnClickListener(new OpenHomeClickListener(this));

		plusButton.setOnClickListener(new OpenVideoFolderClickListener(this));

		addPhotosView.setOnClickListener(new UnlockOrBrowseClickListener(this));
	}

    @Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		// 0x79 is the request code that both capture launches use.
		if (requestCode == 0x79) {
			// A result with no video, or one the media store has no path for, locks nothing.
			if (resultCode == RESULT_OK && imageReturnedIntent != null && imageReturnedIntent.getData() != null) {
				Uri selectedVideoUri = imageReturnedIntent.getData();
				String selectedVideoPath = getPathFromUri(getApplicationContext(),
                        selectedVideoUri);
				System.out.println("pTH==" + selectedVideoPath);
				if (selectedVideoPath == null)
					return;

				// Usable space on the external storage root must be strictly larger than the
				// video. 500 MB free for a 200 MB file starts MoveSingleFileTask, while equal
				// sizes show the shortage dialog.
				long availableSize = new File(Environment
                        .getExternalStorageDirectory() + "/").getUsableSpace();

				long fileSize = new File(selectedVideoPath).length();

				if (availableSize > fileSize) {
					MoveSingleFileTask task = new MoveSingleFileTask(Dummy.this,
							selectedVideoPath);
					task.execute();
				} else {
					// The message lists free and required space via
					// FileUtils.byteCountToDisplaySize, which rounds down to whole units, so
					// 1,500,000 bytes shows as "1 MB".
					android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
							this);
					builder.setCancelable(false);							
					builder.setMessage(getResources().getString(
							R.string.memory_not_sufficient_lock)										
							+ "\n\n"
							+ getResources().getString(
									R.string.get_available_sapce)
							+ " "
                            + FileUtils.byteCountToDisplaySize(new File(Environment
                                    .getExternalStorageDirectory() + "/").getUsableSpace()) + "\n\n"
                            + getResources().getString(R.string.required_space)
							+ " " + FileUtils.byteCountToDisplaySize(new File(selectedVideoPath).length()));
					// FinishDialogListener handles Ok, and the dialog cannot be cancelled.
					builder.setPositiveButton("Ok", new FinishDialogListener(this));
					builder.show();
				}
			}
		}
	}

	/**
	 * Reads the MediaStore DATA column of the first row the query returns for uri;
	 * getColumnIndexOrThrow throws if that column is absent. The result may be null, which
	 * onActivityResult treats as nothing to lock.
	 */
	public String getPathFromUri(Context context, Uri uri) {
		Cursor cursor = null;
		try {
			String[] project = { MediaStore.Video.Media.DATA };
			cursor = context.getContentResolver().query(uri, project, null,
					null, null);

			int column_index = cursor.getColumnIndexOrThrow(
					MediaStore.Video.Media.DATA);

			cursor.moveToFirst();

			return cursor.getString(column_index);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * When the stored status equals adStateOn, the banner is hidden. Otherwise it is shown only
	 * after more than two minutes (120,000 ms) since "last_time_ads", and AdLoadListener receives
	 * the editor. With no stored time the default 0 makes it due at once; a last time of 1,000,000
	 * and a current time of 1,100,000 differ by 100,000 and show nothing.
	 */
	public void showAdIfDue() {
		String adStatus = adPrefs.getAdStatus(adStateOn);
		if (adStateOn.equals(adStatus)) {
			adView.setVisibility(View.GONE);
		} else {
			SharedPreferences adSharedPrefs = getSharedPreferences("mypref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = adSharedPrefs.edit();
			long lastAdTime = adSharedPrefs.getLong("last_time_ads", 0);
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastAdTime > 2 * 60 * 1000) {
                adView.setVisibility(View.VISIBLE);
                adView.setAdListener(new AdLoadListener(this, editor));
            }
		}
	}

    /**
     * Requests a media scan of one path with no MIME type given; MediaScanListener receives the
     * completion callback.
     */
    public void scanMediaFile(String path) {
        MediaScannerConnection.scanFile(this,
                new String[]{path}, null,
                new MediaScanListener(this)
        );
    }
	
	/**
	 * Opens VideoFolder with "loadvidefragment" set to "yes" and finishes this screen, so back
	 * does not return here.
	 */
	public void addvideos(View view) {
		Intent in = new Intent(this, VideoFolder.class);
		in.putExtra("loadvidefragment", "yes");
		startActivity(in);
		finish();
	}

	/**
	 * When Android says a rationale should be shown, an in-app dialog appears instead of the
	 * system request, and returnFlag drops to 0. Cancel goes to NoOpDialogListener and the fix-now
	 * button to AppSettingsListener. Otherwise the system request is made under
	 * permissionRequestCode.
	 */
	private void requestCameraPermission() {
		if (ActivityCompat.shouldShowRequestPermissionRationale(this,
				Manifest.permission.CAMERA)) {
			returnFlag = 0;
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
					this);
			builder.setTitle("Permission Required");
			builder.setMessage(R.string.camera_permission);
			builder.setCancelable(false);
			builder.setIcon(R.mipmap.alert_box);
			builder.setNegativeButton(getResources().getString(R.string.cancel),
					new NoOpDialogListener(this));
			builder.setPositiveButton(
                    getResources().getString(R.string.fixnow),
					new AppSettingsListener(this));
			builder.show();
		} else {
			ActivityCompat.requestPermissions(this, new String[] {
					Manifest.permission.CAMERA }, permissionRequestCode);
		}
	}

	/**
	 * From Android 6.0 (API 23) the camera permission is checked at run time, while older versions
	 * launch capture directly. Capture only starts when some activity can handle
	 * ACTION_VIDEO_CAPTURE, and returnFlag is set to 1 first so onPause keeps this screen.
	 */
	public void recordingvideo(View view) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(getApplicationContext(),
					Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				// Set before asking so a pause caused by the permission prompt does not finish the
				// screen; the rationale branch resets it.
				returnFlag = 1;
				requestCameraPermission();
			} else {
				Intent captureVideoIntent = new Intent(
						MediaStore.ACTION_VIDEO_CAPTURE);
				if (captureVideoIntent.resolveActivity(getPackageManager()) != null) {
					returnFlag = 1;
					startActivityForResult(captureVideoIntent, 0x79);
				}
			}
		} else {
			Intent captureVideoIntent = new Intent(
					MediaStore.ACTION_VIDEO_CAPTURE);
			if (captureVideoIntent.resolveActivity(getPackageManager()) != null) {
				returnFlag = 1;
				startActivityForResult(captureVideoIntent, 0x79);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {

		// A single granted result under permissionRequestCode launches capture with request code
		// 0x79. A grant under cameraGrantCode only sets cameraGranted, and any other code goes to
		// the superclass.
		if (requestCode == permissionRequestCode) {
			if (grantResults.length == 1
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Intent captureVideoIntent = new Intent(
						MediaStore.ACTION_VIDEO_CAPTURE);
				if (captureVideoIntent.resolveActivity(getPackageManager()) != null) {
					startActivityForResult(captureVideoIntent, 0x79);

				}
			}
		} else if (requestCode == cameraGrantCode) {
			if (grantResults.length == 1
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				cameraGranted = true;
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
		}
	}
	/**
	 * Two-step button that only shows a toast when there are no videos. Outside selection mode it
	 * enters selection mode; inside it, it collects the videos marked "yes" and asks to delete
	 * them.
	 */
	public void btnChoosePhotosClick(View v) {		
		GoogleAnalyticsApp app = (GoogleAnalyticsApp) getApplicationContext();
		boolean selectionMode = app.isSelectionMode();
		if (videoPaths.isEmpty()) {
			Toast.makeText(this, getResources().getString(
					R.string.no_videos_locked), Toast.LENGTH_SHORT).show();
		} else {
		if (selectionMode) {			
			// Marks are cleared and rebuilt from videoChecks on each press, so they reflect only
			// the current checks.
			app.clearMarkedVideos();
			try {
				// Items are matched by index, so videoChecks and videoPaths must line up; any
				// mismatch is caught and the screen is closed.
				for (int i = 0; i < app.videoChecks.size(); i++) {
					if (app.videoChecks.get(i).equals("yes")) {
						app.addMarkedVideo(new File(((String)videoPaths.get(i)).toString()).getPath());
					}
				}
			} catch (Exception e) {
				Toast.makeText(this, "OOps! Error occurred", Toast.LENGTH_SHORT).show();
				finish();
			}

			ArrayList markedVideos = app.getMarkedVideos();

			// With 3 marks the message reads as the delete text plus " 3 videos"; the buttons go
			// to StartDeleteClickListener and VideoDeleteCancelListener.
			if (markedVideos.size() != 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.delete_tittle);
				builder.setMessage(getResources().getString(
						R.string.delete_videos_message)+ " "+ markedVideos.size() + " videos");
				builder.setPositiveButton(R.string.delete_position_button,
						new StartDeleteClickListener(this));

				builder.setNegativeButton(R.string.delete_negative_button,
						new VideoDeleteCancelListener(this));
				builder.show();
			} else {
				Toast.makeText(this, getResources()
						.getString(R.string.no_videos), Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			// Entering selection mode replaces the camera and plus buttons with delete and unlock
			// controls. It rebuilds the adapter with every checkedStates entry true, then resets
			// each videoChecks entry to "no". For 3 videos that gives [true, true, true] and
			// ["no", "no", "no"]. set(i) needs videoChecks to be at least as long as videoPaths,
			// which onCreate ensures.
			app.setSelectionMode(true);
			selectButton.setImageResource(R.drawable.ic_edit_delete);
			titleView.setText("Item(s) Selected");
			cameraButton.setVisibility(View.GONE);
			returnFlag=0;
			gridView.setEnabled(true);
			app.clearMarkedVideos();							
			addPhotosView.setText(getResources().getString(R.string.unlock_text));
			plusButton.setVisibility(View.GONE);
			addPlusButton.setVisibility(View.VISIBLE);
			plusButton.setBackgroundColor(Color.BLACK);
			checkedStates.clear();
			for (int i = 0; i < videoPaths.size(); i++) {
				checkedStates.add(true);
			}		        
			VideoListAdapter.thumbnailsDisabled = false;
			videoAdapter = new VideoListAdapter(getApplicationContext(),
					videoPaths, videoThumbs, checkedStates, titleView, selectButton);		       
			gridView.setAdapter(videoAdapter);
			unlockCheckBox.setVisibility(View.VISIBLE);
			for (int i = 0; i < videoPaths.size(); i ++) {
				app.videoChecks.set(i, "no");
			}
			videoAdapter.notifyDataSetChanged();
			// The interstitial appears only when the ad status differs from adStateOn and an ad
			// has already loaded.
			String adStatus = adPrefs.getAdStatus(adStateOn);
			if (!adStateOn.equals(adStatus)) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
			}
		}
		}
	}

	/**
	 * Adds the path of each video checked "yes" to the app's marks and starts UnlockTask if any
	 * are marked; an index mismatch shows an error and closes the screen. returnFlag ends at 1
	 * either way, so a later pause does not finish the activity.
	 */
	final void unlockSelectedVideos() {
		GoogleAnalyticsApp app = (GoogleAnalyticsApp) getApplicationContext();		
		try {
			for (int i = 0; i < app.videoChecks.size(); i++) {
				if (app.videoChecks.get(i).equals("yes")) {
					app.addMarkedVideo(new File(((String)videoPaths.get(i)).toString()).getPath());
				}
			}
		} catch (Exception e) {
			Toast.makeText(this, "Oops!...error...", Toast.LENGTH_SHORT).show();
			finish();
		}
		app.getMarkedVideos();
		if (app.getMarkedVideos().isEmpty()) {
			Toast.makeText(getApplicationContext(), getResources()
					.getString(R.string.no_videos), Toast.LENGTH_SHORT).show();		
		} else {
			UnlockTask task = new UnlockTask(Dummy.this);
			task.execute(new Void[0]);
		}
		returnFlag = 1;
	}
	
	public void unlocking(View selectall) {		
	}
	public void onClick(View v) {
		v.getId();
	}

	/**
	 * Leaving by back sets the static thumbnail flag, clears the shared selection, and returns to
	 * Home_screen with "loadvidefragment" set to "yes".
	 */
	@Override
	public void onBackPressed() {
		VideoListAdapter.thumbnailsDisabled = true;
		app.clearMarkedVideos();
		app.setSelectionMode(false);
		Intent in = new Intent(this, Home_screen.class);
		in.putExtra("loadvidefragment", "yes");
		startActivity(in);						
		finish();
	}
	@Override
	public void onDestroy() {
		app.setSelectionMode(false);
		if (adView != null) {
			adView.destroy();
		}		
		folderDb.close();
		dbHelper.close();
		adPrefs.close();
		checkedTable.close();
		super.onDestroy();
		if(returnFlag == 1)
		{			
		}
		else{
			finish();
		}
	}
	@Override
	public void onPause() {
		app.setSelectionMode(false);
		if (adView != null) {
			adView.pause();
		}
		videoAdapter.notifyDataSetChanged();
		if (returnFlag == 0) {
			super.onPause();
			finish();
		} else {
			super.onPause();
		}
	}
	@Override
	public void onResume() {
		// Selection mode is cleared again on return, and the banner resumes.
		super.onResume();
		app.setSelectionMode(false);
		if (adView != null) {
			adView.resume();
		}
	}

    /**
     * Starts a fresh Dummy screen with the extras onCreate reads, taken from the folder details
     * held by the app object; this instance is not finished here.
     */
    final void restartFolderScreen() {
		Intent intent= new Intent(getApplicationContext(),Dummy.class);
	
			GoogleAnalyticsApp app = (GoogleAnalyticsApp) getApplicationContext();
			intent.putExtra("idc", app.getVideoFolderId());
			intent.putExtra("cn", app.getVideoFolderName());
			intent.putExtra("fp", app.getVideoFolderPath());
			intent.putExtra("fn", app.getVideoFolderNumber());
			intent.putExtra("foldercout", app.getVideoFolderCount());
			intent.putExtra("sc", app.getVideoFolderDate());
					
			startActivity(intent);	
	}
}
