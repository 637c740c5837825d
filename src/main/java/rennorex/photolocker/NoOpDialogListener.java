/*
 * Dialog button handler with an empty onClick; the stored Dummy reference is not used.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
	Dummy activity;

	NoOpDialogListener(Dummy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
