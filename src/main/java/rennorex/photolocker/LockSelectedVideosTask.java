/*
 * Background task that locks each path in the app's selected-videos list into the current tag's
 * hidden folder on external storage, recording a database row per file. onPreExecute shows a
 * non-cancelable progress dialog. doInBackground picks a free random name per file, writes the
 * row, copies or moves the file, and publishes the index for the "Locking n/N" text. onPostExecute
 * closes the dialog and toasts if any file failed. It then shows a move warning when
 * gallery.pending is set, or else reopens Dummy with the current folder extras.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import org.apache.commons.io.FileUtils;

import rennorex.photolocker.database.FolderDao;
import rennorex.photolocker.database.VideoFileDao;

import vault.videolocker.R;

public class LockSelectedVideosTask extends AsyncTask<Void, Integer, Void> {
	video_gallery gallery;
	ProgressDialog progressDialog;
	/**
	 * Set by any per-file failure in doInBackground and read once in onPostExecute to show the
	 * toast; nothing clears it.
	 */
	boolean failed;

	public LockSelectedVideosTask(video_gallery activity) {
		this.gallery = activity;
	}

	@Override
	protected Void doInBackground(Void... unused) {
		FolderDao folderDao = new FolderDao(
				gallery);
		folderDao.openReadable();
		VideoFileDao fileDao = new VideoFileDao(
				gallery);
		fileDao.openReadable();
		// onPreExecute and onProgressUpdate read the size of this same list for the total in the
		// progress text.
		ArrayList<String> selectedList = gallery.app.getSelectedVideos();

		for (int i = 0; i < selectedList.size(); i++) {

			// Digits 1 to 9 only, five draws, giving 9^5 = 59049 possible names such as "48213"; a
			// name already taken in the folder is drawn again.
			char[] chars = "123456789".toCharArray();
			StringBuilder sb = new StringBuilder();
			Random random = new Random();
			// The do-while always draws at least once and retries only while a file with that name
			// already exists on disk; the database is not consulted.
			do {
				sb.setLength(0);
				for (int l = 0; l < 5; l++) {
					char c = chars[random.nextInt(chars.length)];
					sb.append(c);
				}
			} while (new File(Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/"
					+ gallery.app.getCurrentTag() + "_9799/" + sb + ".vvl").exists());

			File sourceFile = new File(selectedList.get(i).toString());
			String foldername = gallery.app.getCurrentTag();

			File vaultFile = new File(Environment.getExternalStorageDirectory()
					+ "/.vidl_do_not_delete/" + foldername + "_9799/" + sb + ".vvl");

			System.out.println("des file==" + vaultFile.getPath());

			try {
				sourceFile.setReadable(true);
				SharedPreferences shared = PreferenceManager
						.getDefaultSharedPreferences(gallery);
				// The row is written before any file work; the catch below removes it again if the
				// copy or move throws.
				fileDao.insertVideoFile(sourceFile.getName(), sourceFile.getPath(),
						vaultFile.getPath(), foldername + "/" + sb + ".vvl",
						sb.toString(), foldername);

				// "check_one" set: copy into the vault and keep the original; otherwise move it
				if (shared.getBoolean("check_one", true)) {

					FileUtils.copyFile(sourceFile, vaultFile);
					System.out.println("if==" + sourceFile.getPath());

				} else {

					try {
						System.out.println("else==" + sourceFile.getPath());
						FileUtils.moveFile(sourceFile, vaultFile);
						// Both the old and the new location are passed to the gallery's media scan
						// after the move.
						gallery.scanMedia(sourceFile.getPath());
						gallery.scanMedia(vaultFile.getPath());
						sourceFile.delete();

					} catch (Exception e) {

						System.out
								.println("Exception==" + e.getLocalizedMessage());

						// Fallback when the move throws: the file is copied instead and
						// gallery.pending is set, so onPostExecute shows the move warning rather
						// than reopening Dummy at once. If this copy throws too, the outer catch
						// handles it.
						FileUtils.copyFile(sourceFile, vaultFile);
						gallery.pending = true;

					}

				}
				// Reached only when neither file step threw, so failed paths stay in
				// gallery.videoPaths.
				gallery.videoPaths.remove(sourceFile.getPath());
				Log.e("Src Path", sourceFile.getPath());

			} catch (Exception e) {
				// Removes the row inserted above, keyed by the folder tag and the five-digit name,
				// and flags the failure for the toast.
				fileDao.deleteVideoFile(foldername, sb.toString());
				failed = true;
			}
			// The published index is zero-based; onProgressUpdate adds one.
			publishProgress(i);

		}
		folderDao.close();
		fileDao.close();
		return null;
	}

	@Override
	protected void onCancelled(Void result) {
		super.onCancelled(result);

	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		// With 3 selected videos, publishing index 2 gives "Locking 3/3".
		progressDialog.setMessage("Locking " + (values[0] + 1) + "/"
				+ gallery.app.getSelectedVideos().size());

	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		progressDialog.cancel();
		if (failed) {
			Toast.makeText(gallery.getApplicationContext(), "Some files could not be locked", Toast.LENGTH_SHORT).show();
		}

		// pending is a field on the gallery. When set, the OK handler of the warning does the
		// finish and the Dummy relaunch instead of this method.
		if (gallery.pending) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(gallery);
			dialog.setTitle("Warning");
			dialog.setMessage(gallery.getString(R.string.movewarn1));
			dialog.setPositiveButton("OK", new MoveWarningOkListener(this));
			dialog.show();
		} else {
			gallery.finish();

			Intent intent = new Intent(gallery.getApplicationContext(),
					Dummy.class);
			intent.putExtra("idc", gallery.app.getVideoFolderId());
			intent.putExtra("cn", gallery.app.getVideoFolderName());
			intent.putExtra("fp", gallery.app.getVideoFolderPath());
			intent.putExtra("fn", gallery.app.getVideoFolderNumber());
			intent.putExtra("foldercout", gallery.app.getVideoFolderCount());
			intent.putExtra("sc", gallery.app.getVideoFolderDate());
			gallery.startActivity(intent);
		}

	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		progressDialog = new ProgressDialog(gallery);
		progressDialog.setMessage("Locking");
		// This second setMessage replaces the first, so the dialog opens showing "Locking 1/N".
		progressDialog.setMessage("Locking 1/"
				+ gallery.app.getSelectedVideos().size());
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

}
