/*
 * Shows one grid cell per image bucket from a grouped MediaStore query. queryBuckets builds a
 * cursor with one row per bucket plus an image count, the constructor resolves the column indexes
 * once, and bindView picks a cover path for each row, preferring a thumbnail, before handing it to
 * a BucketViewBinder that builds and fills the view.
 */
package com.lannolin.gallery;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;

public class BucketAdapter extends CursorAdapter {
	/**
	 * Alias of the COUNT column; the constructor finds the count column by this same name.
	 */
	private static String bucketCountAlias = "BUCKET_IMAGE_COUNT";
	private int bucketIdColumn;
	private int bucketNameColumn;
	private int idColumn;
	private int dataColumn;
	private int countIndex;

	private BucketViewBinder binder;

	public BucketAdapter(Context context, Cursor cursor, boolean autoRequery,
			BucketViewBinder binder) {
		super(context, cursor, autoRequery);
		// Indexes are read once here, so the cursor must be non-null and any cursor swapped in
		// later must keep the same columns.
		this.bucketIdColumn = cursor.getColumnIndex(Media.BUCKET_ID);
		this.bucketNameColumn = cursor
				.getColumnIndex(Media.BUCKET_DISPLAY_NAME);
		this.countIndex = cursor.getColumnIndex(bucketCountAlias);
		this.dataColumn = cursor.getColumnIndex(Media.DATA);
		this.idColumn = cursor.getColumnIndex(Media._ID);
		this.binder = binder;
	}

	public static Cursor queryBuckets(Context context, String sortOrder) {
		Uri contentUri = Media.EXTERNAL_CONTENT_URI;

		String[] projection = { Media.BUCKET_ID, Media._ID,
				Media.BUCKET_DISPLAY_NAME, Media.DATA,
				"COUNT(  " + Media.BUCKET_ID + ") AS " + bucketCountAlias, };

		// The unbalanced parentheses close the provider's parenthesised WHERE and open a GROUP BY,
		// so each row is one bucket with a non-null name, and COUNT gives that bucket's image
		// count.
		String selection = "" + Media.BUCKET_DISPLAY_NAME + " IS NOT NULL) GROUP BY ("
				+ Media.BUCKET_ID;

		String sort = sortOrDefault(sortOrder);

		return context.getContentResolver().query(contentUri, projection, selection, null, sort);
	}

	public static BucketAdapter create(Context context, BucketViewBinder binder,
			Cursor cursor) {
		return new BucketAdapter(context, cursor, true, binder);
	}

	private static String sortOrDefault(String sortOrder) {
		return sortOrder == null ? Media.BUCKET_DISPLAY_NAME : sortOrder;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return this.binder.newView(context, cursor, parent);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		try {
			String idString = cursor.getString(this.idColumn);
			// A thumbnail query runs for every bound row; a null id makes parseLong throw, and the
			// row is then left unbound with the trace printed.
			String thumbpath = ThumbnailHelper.getThumbnailPath(
					context.getContentResolver(), Long.parseLong(idString));
			String coverPath = cursor.getString(this.dataColumn);
			String bucketName = cursor
					.getString(this.bucketNameColumn );

			coverPath = thumbpath != null ? thumbpath : coverPath; // Use thumbnail if album contain one
			binder.bindView(view, context, cursor, bucketName, coverPath,
					this.bucketIdColumn, this.countIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
