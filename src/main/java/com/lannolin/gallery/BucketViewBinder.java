package com.lannolin.gallery;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

/**
 * bindView receives the bucket's cover path, and countColumn is the column holding the bucket's
 * image count.
 */
public interface BucketViewBinder {
	public View newView(Context context, Cursor cursor, ViewGroup parent);
	public void bindView(View view, Context context, Cursor cursor,
			String bucketName, String coverPath, int bucketIdColumn, int countColumn);
}
