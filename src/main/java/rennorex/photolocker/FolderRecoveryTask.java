/*
 * Runs in the background to gather the files left under the hidden storage root into one new pair
 * of folders. onPreExecute shows a progress dialog that cannot be cancelled. The background step
 * makes a photo folder and a "_9799" video folder under one random number, records that number in
 * preferences and in both folder stores, and moves files from the older subfolders into the
 * matching new folder. onPostExecute closes the dialog, warns if any move failed, and removes the
 * other root entries. Both phases rely on the number kept in the activity's recoveredFolderNo, and
 * the activity's two folder stores must be set before the task runs.
 */
package rennorex.photolocker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import vault.videolocker.R;

class FolderRecoveryTask extends AsyncTask
{

	/**
	 * Assigned in recoverFiles; it is only used there to write the new folder number.
	 */
	SharedPreferences preferences;
	/**
	 * Created in onPreExecute and cancelled in cleanupFolders, so those two must run in that
	 * order.
	 */
	ProgressDialog progressDialog;
	/**
	 * Set by any failed move on the background thread and read in cleanupFolders only after that
	 * work has ended.
	 */
	boolean failed;
	final Email_recovery activity;
	FolderRecoveryTask(Email_recovery activity)
	{
		this.activity=activity;
	}

	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setTitle(activity.getResources().getString(R.string.recovering_files));
		progressDialog.setMessage(activity.getResources().getString(R.string.files_restoring));
		progressDialog.setCancelable(false);
		progressDialog.show();

	}

	/**
	 * Every step runs on the worker thread; all it hands back is the shared activity fields and
	 * the failed flag.
	 */
	protected Void recoverFiles(Void... arg0)
	{
		{

			// Five digits drawn from 1 to 9, never 0, so a number looks like "48213" and there are
			// 9^5 = 59049 possible values.
			char[] chars = "123456789".toCharArray();
			StringBuilder sb = new StringBuilder();
			Random random = new Random();
			for (int i = 0; i < 5; i++) {
				char c = chars[random.nextInt(chars.length)];
				sb.append(c);

			}

			String folderNo = sb.toString();
			activity.recoveredFolderNo = folderNo;
			File photoDir = new File(Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/" + folderNo);
			String photoFolder="/.vidl_do_not_delete/" + folderNo;
			// mkdir creates only the last path segment, so the hidden root must already exist for
			// these folders to appear.
			photoDir.mkdir();
			File videoDir = new File(Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/" + folderNo  + "_9799" );
			String videoFolder="/.vidl_do_not_delete/" + folderNo  + "_9799";
			videoDir.mkdir();
			Log.e("Created","Done");
			if(videoDir.exists())
			{
				Log.e("Recovery Folder Exists","True");
			}
			else
			{
				Log.e("Recovery Folder Exists","False");
			}
			// The same number goes under both keys, because the photo and video folders share it
			// and the video name only adds "_9799".
			preferences = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("newfolderno",activity.recoveredFolderNo);
			editor.commit();

			preferences = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE);

			SharedPreferences.Editor videoFolderNoEditor = preferences.edit();
			videoFolderNoEditor.putString("newvideofolderno", activity.recoveredFolderNo);
			videoFolderNoEditor.commit();

			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
			String createdDate = dateFormat.format(new Date());
			activity.photoFolderUri = "file://" + Environment.getExternalStorageDirectory() + photoFolder ;
			activity.videoFolderPath  = Environment.getExternalStorageDirectory() + videoFolder ;
			activity.photoFolderStore.openReadable();
			// Each store is opened just for its insert and closed right after; "(0)" is the
			// initial count shown for the new "Recovered" folder.
			activity.photoFolderStore.insertFolder("Recovered", activity.photoFolderUri,folderNo,"(0)",createdDate);

			activity.photoFolderStore.close();
			activity.videoFolderStore.openReadable();
			activity.videoFolderStore.insertFolder("Recovered", activity.videoFolderPath,folderNo,"(0)",createdDate);
			activity.videoFolderStore.close();

			File dir = new File(Environment.getExternalStorageDirectory()+ "/.vidl_do_not_delete");

			if(dir.exists())
			{
				Log.e("Exist","true");
			}
			else
			{
				Log.e("Exist","false");
			}


			File[] files = dir.listFiles();
			String[] names = dir.list();

			for(int i=0;i<names.length;i++)
			{

				Log.e("names",""+names[i].toString());

			}

			Log.e("namesLength",""+names.length);
			for(int i=0;i<names.length;i++)
			{
				Log.e("All Folder name", ""+names[i]);

				// Any entry whose name contains "_9799" is handled as a video folder, including
				// the video folder just created.
				if(names[i].contains("_9799"))
				{
					File folder = new File(Environment.getExternalStorageDirectory()+"/.vidl_do_not_delete/"+names[i]);
					if(folder.isDirectory())
					{
						File fls = new File (Environment.getExternalStorageDirectory()+"/.vidl_do_not_delete/"+names[i]);
						Log.e("Directory found",fls.getName());
						File folderFiles[] = fls.listFiles();

						for (File file : folderFiles)
						{
							// Regular files not ending in "vvlt" are moved; anything else in a
							// video folder, such as a "vvlt" file or a subfolder, goes to the else
							// branch and is deleted.
							if(file.isFile() && !file.getName().endsWith("vvlt") )
							{
								String filePath =file.getAbsolutePath();
								String newName;
								char[] digits = "123456789".toCharArray();
								StringBuilder nameBuilder = new StringBuilder();
								Random nameRandom = new Random();
								// Eight digits from 1 to 9 give a name such as "52718364.vvl".
								for (int i1 = 0; i1 < 8; i1++) {
									char c = digits[nameRandom.nextInt(digits.length)];
									nameBuilder.append(c);
								}
								newName = nameBuilder.toString();

								try
								{

									File from = new File( filePath );
									File to = new File(Environment.getExternalStorageDirectory()+"/.vidl_do_not_delete/"+activity.recoveredFolderNo+"_9799" +"/"+newName+".vvl");
									// FileUtils.moveFile throws if the target already exists, so a
									// clash of random names ends up in the catch below and counts
									// as a failure.
									org.apache.commons.io.FileUtils.moveFile(from, to);
									// Both paths are scanned so the media index drops the old
									// location and picks up the new one.
									activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(from)));
									activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(to)));
									activity.deleteRecursive(filePath);

								}
								catch(Exception e)
								{
									e.printStackTrace();
									// The loop goes on with the next file, so one failed move does
									// not stop the rest.
									failed = true;
								}
							}
							else
							{
								file.delete();
							}
						}
					}
				}
				else
				{
					File folder = new File(Environment.getExternalStorageDirectory()+"/.vidl_do_not_delete/"+names[i]);
					// Only directories are processed here; loose files in the root are left for
					// cleanupFolders.
					if(folder.isDirectory())
					{
						File fls = new File( Environment.getExternalStorageDirectory()+"/.vidl_do_not_delete/"+names[i]);
						File folderFiles[] = fls.listFiles();
						for (File file : folderFiles)
						{
							// Subfolders inside a photo folder are skipped, and only its regular
							// files are moved.
							if (file.isFile())
							{
								String filePath = file.getAbsolutePath();
								char[] digits = "123456789".toCharArray();
								StringBuilder nameBuilder = new StringBuilder();
								Random nameRandom = new Random();
								for (int i1 = 0; i1 < 8; i1++) {
									char c = digits[nameRandom.nextInt(digits.length)];
									nameBuilder.append(c);
								}
								String newName = nameBuilder.toString();

								try
								{

									File from = new File( filePath );
									File to = new File( Environment.getExternalStorageDirectory()+"/.vidl_do_not_delete/"+activity.recoveredFolderNo+"/"+ newName+".vvl");
									org.apache.commons.io.FileUtils.moveFile(from, to);
									activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(from)));
									activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(to)));
									activity.deleteRecursive(filePath);
								}
								catch(Exception ex)
								{
									ex.printStackTrace();
									failed = true;

								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	protected void cleanupFolders(Void result)
	{
		// Runs on the UI thread after recoverFiles returns.
		super.onPostExecute(result);
		progressDialog.cancel();
		if (failed) {
			Toast.makeText(activity, "Some files could not be recovered. They are still in the hidden folder.", Toast.LENGTH_LONG).show();
		}
		File folders = new File(Environment.getExternalStorageDirectory()+"/.vidl_do_not_delete/");
		File[] entries = folders.listFiles();
		for(File entry : entries)
		{
			// Only the new pair survives: with number 48213, the entries "48213" and "48213_9799"
			// are kept and every other entry has delete called on it.
			if(!entry.getName().equals(activity.recoveredFolderNo) && !entry.getName().equals(activity.recoveredFolderNo+"_9799"))
			{
				Log.e("Deleted ",entry.getName());
				entry.delete();
			}

		}


	}

	protected void reportProgress(Integer... values)
	{
		super.onProgressUpdate(values);

	}


	/**
	 * The raw AsyncTask callbacks below only cast and forward to the typed methods above.
	 */
	@Override
	protected Object doInBackground(Object[] params) {
		return recoverFiles();
	}

	@Override
	protected void onPostExecute(Object result) {
		cleanupFolders((Void) result);
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		reportProgress((Integer[]) values);
	}
}
