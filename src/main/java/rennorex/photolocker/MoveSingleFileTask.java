/*
 * Background task that locks one file, given by path at construction, into the current tag's
 * hidden folder on external storage. doInBackground draws a free five-digit name and copies or
 * moves the file depending on the "check_one" preference. It then inserts the database row.
 * onPostExecute closes the progress dialog and toasts on failure. It then either shows the move
 * warning when activity.dataChanged is set, or finishes Dummy and restarts the folder screen.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.Random;

import org.apache.commons.io.FileUtils;

import rennorex.photolocker.database.FolderDao;
import rennorex.photolocker.database.VideoFileDao;

import vault.videolocker.R;

public class MoveSingleFileTask extends AsyncTask<Void, Void, Void> {
	Dummy activity;
	ProgressDialog progressDialog;
	File file;
	/**
	 * Set only in the outer catch; onPostExecute then shows "No files locked".
	 */
	boolean failed;

	public MoveSingleFileTask(Dummy activity, String filePath) {
		this.activity = activity;
		// Only the path is kept here; the file itself is first touched in doInBackground.
		file = new File(filePath);
	}

	@Override
	protected Void doInBackground(Void... voids) {

		FolderDao folderDao = new FolderDao(
				activity);
		folderDao.openReadable();
		VideoFileDao fileDao = new VideoFileDao(
				activity);
		fileDao.openReadable();

		// Five digits from 1 to 9 give 59049 possible names; a name already taken in the folder
		// is drawn again.
		char[] chars = "123456789".toCharArray();
		StringBuilder sb = new StringBuilder();
		Random random = new Random();
		do {
			sb.setLength(0);
			for (int l = 0; l < 5; l++) {
				char c = chars[random.nextInt(chars.length)];
				sb.append(c);
			}
		} while (new File(Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/"
				+ ((GoogleAnalyticsApp) activity.getApplicationContext()).getCurrentTag() + "_9799/" + sb + ".vvl").exists());


		// A new File over the same path as the one built in the constructor.
		File sourceFile = new File(file.toString());
		final String foldername = ((GoogleAnalyticsApp) activity.getApplicationContext())
				.getCurrentTag();


		final File vaultFile = new File(Environment.getExternalStorageDirectory()
				+ "/.vidl_do_not_delete/" + foldername + "_9799/" + sb + ".vvl");
		try {
			sourceFile.setReadable(true);

			SharedPreferences shared = PreferenceManager
					.getDefaultSharedPreferences(activity);
			// "check_one" set: copy into the vault and keep the original; otherwise move it
			if (shared.getBoolean("check_one", true)) {

				FileUtils.copyFile(sourceFile, vaultFile);

			} else {

				try {
					FileUtils.moveFile(sourceFile, vaultFile);
					// The old and the new location are both passed to the activity's media scan
					// after the move.
					activity.scanMediaFile(sourceFile.getPath());
					activity.scanMediaFile(vaultFile.getPath());
					sourceFile.delete();

				} catch (Exception e) {

					System.out.println("camera==" + e.getLocalizedMessage());
					// Fallback copy after a failed move. Setting dataChanged on the activity makes
					// onPostExecute show the warning dialog. If this copy also throws, the outer
					// catch sets failed and no row is inserted.
					FileUtils.copyFile(sourceFile, vaultFile);
					activity.dataChanged = true;

				}

			}

			Log.e("Src Path", sourceFile.getPath());

			// Unlike LockSelectedVideosTask, the row is written only after the file step succeeds, so
			// a throw leaves no row.
			fileDao.insertVideoFile(sourceFile.getName(), sourceFile.getPath(),
					vaultFile.getPath(), foldername + "/" + sb + ".vvl",
					sb.toString(), foldername);

		} catch (Exception e) {
			Log.e("Error", "Yes");

			System.out.println("cam Excep==" + e.getLocalizedMessage());
			failed = true;

		}
		folderDao.close();
		fileDao.close();

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		progressDialog.cancel();
		if (failed) {
			Toast.makeText(activity.getApplicationContext(), "No files locked", Toast.LENGTH_SHORT).show();
		}
		System.out.println("eception==" + activity.dataChanged);
		// dataChanged is read from the Dummy activity and is not reset in this task.
		if (activity.dataChanged) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
			dialog.setTitle("Warning");
			dialog.setMessage(activity.getString(R.string.movewarn1));
			// The warning's OK handler performs the same finish and restartFolderScreen as the
			// else branch, only after the user taps OK.
			dialog.setPositiveButton("OK", new MoveWarningFinishListener(this));
			dialog.show();
		} else {
			activity.finish();
			activity.restartFolderScreen();
		}
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Locking");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

}
