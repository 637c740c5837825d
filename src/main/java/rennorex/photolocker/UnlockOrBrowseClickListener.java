/*
 * Click handler whose action depends on the button text. If the text equals the unlock_text
 * string, it unlocks the selected videos; otherwise it opens VideoFolder and finishes Dummy.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.view.View;

import vault.videolocker.R;

class UnlockOrBrowseClickListener implements View.OnClickListener {
	Dummy activity;

	UnlockOrBrowseClickListener(Dummy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The text is trimmed before the comparison, which is case sensitive.
		if (activity.addPhotosView.getText().toString().trim()
				.equals(activity.getResources().getString(R.string.unlock_text))) {
			activity.titleView.setText("Item(s) Selected");
			activity.unlockSelectedVideos();
		} else {

			VideoListAdapter.thumbnailsDisabled = false;
			Intent addPhotos = new Intent(activity, VideoFolder.class);
			activity.startActivity(addPhotos);
			activity.finish();
		}


	}
}
