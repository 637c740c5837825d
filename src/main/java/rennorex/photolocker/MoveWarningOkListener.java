package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK handler for the move warning; it closes the gallery and reopens Dummy with the current folder
 * extras, matching the non-warning path in LockSelectedVideosTask.
 */
class MoveWarningOkListener implements DialogInterface.OnClickListener {
	LockSelectedVideosTask task;

	MoveWarningOkListener(LockSelectedVideosTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.gallery.finish();
		Intent intent = new Intent(task.gallery.getApplicationContext(),
				Dummy.class);
		intent.putExtra("idc", task.gallery.app.getVideoFolderId());
		intent.putExtra("cn", task.gallery.app.getVideoFolderName());
		intent.putExtra("fp", task.gallery.app.getVideoFolderPath());
		intent.putExtra("fn", task.gallery.app.getVideoFolderNumber());
		intent.putExtra("foldercout", task.gallery.app.getVideoFolderCount());
		intent.putExtra("sc", task.gallery.app.getVideoFolderDate());
		task.gallery.startActivity(intent);
	}
}
