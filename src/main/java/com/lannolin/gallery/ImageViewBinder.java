package com.lannolin.gallery;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

public interface ImageViewBinder {
	View newView(Context context, Cursor cursor, ViewGroup parent);
	/**
	 * thumbData is the thumbnail path, or the full image path when no thumbnail exists.
	 */
	void bindView(View view, Context context, Cursor cursor, String thumbData,
			String data, int bucketIdColumn, int bucketNameColumn,
			int displayNameColumn);
}
