/*
 * Click handler that opens Home_screen with the "loadvidefragment" extra set to "yes", then
 * finishes the Dummy activity.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.view.View;

class OpenHomeClickListener implements View.OnClickListener {
	Dummy activity;

	OpenHomeClickListener(Dummy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Home_screen.class);
		intent.putExtra("loadvidefragment", "yes");
		activity.startActivity(intent);
		activity.finish();
	}
}
