package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Reloads the Dummy screen with the same folder extras, then finishes the current instance so only
 * the new one stays on the back stack.
 */
class RestartDialogListener implements DialogInterface.OnClickListener {
	Dummy activity;

	RestartDialogListener(Dummy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		GoogleAnalyticsApp appState = ((GoogleAnalyticsApp) activity
				.getApplicationContext());
		Intent intent = new Intent(activity.getApplicationContext(),
				Dummy.class);
		intent.putExtra("idc", activity.app.getFolderPath());
		intent.putExtra("cn", activity.app.getThumbnailPath());
		intent.putExtra("fp", activity.app.getAlbumName());
		intent.putExtra("fn", activity.app.getLockKey());
		intent.putExtra("foldercout", activity.app.getMediaPath());
		intent.putExtra("sc", activity.app.getPinCode());
		activity.startActivity(intent);
		activity.finish();
	}
}
