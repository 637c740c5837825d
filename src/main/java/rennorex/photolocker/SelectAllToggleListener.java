/*
 * Click handler for unlockCheckBox. When checked, it marks each shown video "yes" in the app's
 * videoChecks list; otherwise it marks them "no". It then refreshes the adapter and the
 * selected-count title.
 */
package rennorex.photolocker;

import android.view.View;

class SelectAllToggleListener implements View.OnClickListener {
	Dummy activity;

	SelectAllToggleListener(Dummy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.unlockCheckBox.isChecked()) {
			// Assumes videoChecks has at least as many entries as videoPaths; set() throws
			// otherwise.
			for (int i = 0; i < activity.videoPaths.size(); i++) {
				activity.app.videoChecks.set(i, "yes");
			}
			activity.videoAdapter.notifyDataSetChanged();
			// The count shown is videoPaths.size(); five paths gives "5 Item(s) Selected".
			activity.titleView.setText(activity.videoPaths.size()
					+ " Item(s) Selected");

		} else {
			for (int i = 0; i < activity.videoPaths.size(); i++) {
				activity.app.videoChecks.set(i, "no");
			}
			activity.videoAdapter.notifyDataSetChanged();
			activity.titleView.setText("0 Item(s) Selected");

		}
	}
}
