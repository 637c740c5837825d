/*
 * Dialog button handler that finishes the Dummy activity and then calls its restartFolderScreen,
 * in that order.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
	Dummy activity;

	FinishDialogListener(Dummy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		activity.restartFolderScreen();
	}
}
