/*
 * Dialog button handler that opens the system app-details settings screen for the package
 * "rennorex.photolocker". On API levels below M (23) the click does nothing.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

class AppSettingsListener implements DialogInterface.OnClickListener {
	Dummy activity;

	AppSettingsListener(Dummy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Intent intent = new Intent(
					Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
							"package", "rennorex.photolocker", null));
			// NEW_TASK lets the settings screen start as its own task from this click.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}

	}
}
