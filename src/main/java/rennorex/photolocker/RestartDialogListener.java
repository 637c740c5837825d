/*
 * Dialog button handler that relaunches Dummy with the current video folder's id, name, path,
 * number, count and date from the app state as extras, then finishes the current instance.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;

class RestartDialogListener implements DialogInterface.OnClickListener {
	Dummy activity;

	RestartDialogListener(Dummy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity.getApplicationContext(),
				Dummy.class);
		// These extra keys are the same ones DeleteFilesTask and LockSelectedVideosTask put when
		// they reopen Dummy.
		intent.putExtra("idc", activity.app.getVideoFolderId());
		intent.putExtra("cn", activity.app.getVideoFolderName());
		intent.putExtra("fp", activity.app.getVideoFolderPath());
		intent.putExtra("fn", activity.app.getVideoFolderNumber());
		intent.putExtra("foldercout", activity.app.getVideoFolderCount());
		intent.putExtra("sc", activity.app.getVideoFolderDate());
		activity.startActivity(intent);
		activity.finish();
	}
}
