/*
 * OK handler for the move warning shown by MoveSingleFileTask; it finishes the task's Dummy
 * activity, then calls its restartFolderScreen.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class MoveWarningFinishListener implements DialogInterface.OnClickListener {
	MoveSingleFileTask task;

	MoveWarningFinishListener(MoveSingleFileTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.activity.finish();
		task.activity.restartFolderScreen();
	}
}
