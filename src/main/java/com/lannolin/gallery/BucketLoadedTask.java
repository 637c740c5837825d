package com.lannolin.gallery;

import android.database.Cursor;

class BucketLoadedTask implements Runnable {
	
	private final Cursor cursor;
	final ActivityLoader loader;

	BucketLoadedTask(ActivityLoader loader,Cursor cursor) {
		this.loader = loader;
		this.cursor = cursor;
	}

	@Override
	public void run() {
		// UI thread
		// Cached on the activity so that back navigation can restore it and the loader skips
		// requerying.
		loader.activity.bucketAdapter = BucketAdapter.create(
				loader.activity, loader.activity.getBucketBinder(), cursor);

		loader.activity.gridView.setAdapter(loader.activity.bucketAdapter);
	}
}
