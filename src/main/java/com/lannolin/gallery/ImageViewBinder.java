package com.lannolin.gallery;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

public interface ImageViewBinder {
	View newView(Context context, Cursor cursor, ViewGroup parent);
	/**
	 * thumbPath is the thumbnail path, or the full image path when no thumbnail exists.
	 */
	void bindView(View view, Context context, Cursor cursor, String thumbPath,
			String imagePath, int bucketIdColumn, int bucketNameColumn,
			int displayNameColumn);
}
