/*
 * Loads the gallery's first cursor off the UI thread: it stores the view mode, queries MediaStore
 * for all images or for buckets, and posts a task that installs the adapter.
 */
package com.lannolin.gallery;

import android.database.Cursor;

class ActivityLoader implements Runnable {
	final GalleryActivity activity;

	ActivityLoader(GalleryActivity activity) {
		this.activity = activity;
	}

	public void run() {

		activity.viewMode = activity.getViewMode();

		if (activity.viewMode == GalleryMode.All) {

			Cursor cursor = ImageAdapter.queryImages(activity, activity
					.getImageSortOrder());
			if (cursor == null) {
				// A null cursor is reported from this background thread, not from the UI thread.
				activity.onLoadFailed();
			} else {
				activity.runOnUiThread(new CursorLoadedTask(this, cursor));
			}
		} else if (activity.bucketAdapter == null) {
			// Background thread
			Cursor cursor = BucketAdapter.queryBuckets(activity,
					activity.getBucketSortOrder());
			if (cursor == null) {
				activity.onLoadFailed();
			} else {
				activity.runOnUiThread(new BucketLoadedTask(this, cursor));
			}
		}
	}

}
