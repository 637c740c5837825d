package rennorex.photolocker;

import android.view.View;

/**
 * Starts unlocking the selected videos when the view is clicked.
 */
class UnlockClickListener implements View.OnClickListener {
	Dummy activity;

	UnlockClickListener(Dummy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.unlockSelectedVideos();

	}
}
