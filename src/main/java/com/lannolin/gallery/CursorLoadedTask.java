/*
 * Runs on the UI thread and puts the image cursor from ActivityLoader into a new ImageAdapter on
 * the grid; unlike the bucket adapter, this one is not cached.
 */
package com.lannolin.gallery;

import android.database.Cursor;

class CursorLoadedTask implements Runnable {
	
	private final Cursor cursor;
	final ActivityLoader loader;

	CursorLoadedTask(ActivityLoader loader,Cursor cursor) {
		this.loader = loader;
		this.cursor = cursor;
	}

	@Override
	public void run() {
		// UI thread
		GalleryActivity gallery = loader.activity;
		gallery.gridView.setAdapter(ImageAdapter.create(gallery, gallery.getImageBinder(),
				cursor));
	}
}
