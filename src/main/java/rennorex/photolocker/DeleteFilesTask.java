package rennorex.photolocker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

/**
 * Removes each hidden file and its database row for the current video folder number, then reloads
 * the folder or goes home.
 */
class DeleteFilesTask extends AsyncTask<Void, Void, Void> {
	ProgressDialog progressDialog;
	Dummy activity;

	DeleteFilesTask(Dummy activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... unused) {

		ArrayList<String> markedVideos = activity.app.getMarkedVideos();
		for (int i = 0; i < markedVideos.size(); i++) {
			Log.e("Unlock Files", i + " "
					+ markedVideos.get(i).toString());

			// The lookup uses the video folder number and the path; a path with no row is skipped, leaving
			// nothing deleted for it.
			Cursor cur = activity.dbHelper.findVideoFile(
					activity.app.getVideoFolderNumber(), markedVideos.get(i).toString());
			Log.e("Cursor Length", "" + cur.getCount());
			if (cur.moveToNext()) {
				// Columns are read by position, so they depend on the column order the query
				// returns.
				String fileName = cur.getString(1);
				String destPath = cur.getString(2);
				String srcPath = cur.getString(3);
				String fileNumber = cur.getString(5);

				File lockedFile = new File(srcPath);
				File originalFile = new File(destPath);
				Log.e("File number", fileName);
				Log.e("src", lockedFile.getPath());
				Log.e("des", originalFile.getPath());


				try {
					lockedFile.setReadable(true, true);
					FileUtils.forceDelete(lockedFile);
					// Also removes a sibling file named like the source with "t" appended.
					new File(lockedFile.getParent() + "/" + lockedFile.getName() + "t")
							.delete();

					Log.e("File Deleted" + fileName, "Yes");

				} catch (Exception e) {
					Log.e("Error", e.toString());
				}

				Log.e("Folder no for delete", activity.app.getVideoFolderNumber());

				// The row is deleted only once the file is gone, so a failed delete keeps its
				// database entry.
				if (!lockedFile.exists()) {
					activity.dbHelper.deleteVideoFile(activity.app.getVideoFolderNumber(),
							fileNumber);
				}
			}
			cur.close();

		}
		// The marked list is cleared afterwards, whether or not every item was found.
		activity.app.clearMarkedVideos();

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		progressDialog.cancel();
		progressDialog.dismiss();
		Log.e("Reload", "Yes");

		Intent intent = new Intent(activity.getApplicationContext(),
				Dummy.class);
		GoogleAnalyticsApp appState = ((GoogleAnalyticsApp) activity
				.getApplicationContext());
		intent.putExtra("idc", activity.app.getVideoFolderId());
		intent.putExtra("cn", activity.app.getVideoFolderName());
		intent.putExtra("fp", activity.app.getVideoFolderPath());
		intent.putExtra("fn", activity.app.getVideoFolderNumber());
		intent.putExtra("foldercout", activity.app.getVideoFolderCount());
		intent.putExtra("sc", activity.app.getVideoFolderDate());
		// A video folder count of "0" sends the user home to the video fragment; any other value reloads the
		// folder screen.
		if (appState.getVideoFolderCount().equals("0")) {
			Intent homeIntent = new Intent(activity, Home_screen.class);
			homeIntent.putExtra("loadvidefragment", "yes");
			activity.startActivity(homeIntent);
			activity.finish();
			appState.setReloadPending(false);
		} else {
			activity.startActivity(intent);
			activity.finish();
			appState.setReloadPending(false);
		}

	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Deleting");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

}
