/*
 * Click handler that clears VideoListAdapter's static thumbnailsDisabled flag, then starts
 * VideoFolder for result with request code 100, passing the activity's selected list, and finishes
 * Dummy.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.view.View;

class OpenVideoFolderClickListener implements View.OnClickListener {
	Dummy activity;

	OpenVideoFolderClickListener(Dummy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		VideoListAdapter.thumbnailsDisabled = false;
		Intent intent = new Intent(activity, VideoFolder.class);
		intent.putExtra("KEY_ARRAYLIST_SELECTED_PHOTOS", activity.selectedList);
		activity.startActivityForResult(intent, 100);
		activity.finish();
	}
}
