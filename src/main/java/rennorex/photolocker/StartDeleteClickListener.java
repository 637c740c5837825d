/*
 * Dialog button handler that starts DeleteFilesTask on the activity and then sets its returnFlag
 * to 1.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class StartDeleteClickListener implements DialogInterface.OnClickListener {
	Dummy activity;

	StartDeleteClickListener(Dummy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new DeleteFilesTask(activity).execute();
		activity.returnFlag = 1;
	}
}
