/*
 * Shows MediaStore images in a grid, either all external images or one bucket's. The static
 * methods build the query with the same five columns and a default newest-first order, the
 * constructor resolves their indexes once, and bindView gives an ImageViewBinder a thumbnail path
 * or the full path, plus column indexes for the rest.
 */
package com.lannolin.gallery;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;

public class ImageAdapter extends CursorAdapter {
	private int bucketIdColumn;
	private int bucketNameColumn;
	private int displayNameColumn;
	private int dataColumn;
	private int idColumn;
	private ImageViewBinder binder;
	/**
	 * Private so that adapters are made only through create or createForBucket; the cursor must be
	 * non-null because its column indexes are read here.
	 */
	private ImageAdapter(Context context, Cursor cursor, boolean autoRequery,
			ImageViewBinder binder) {
		super(context, cursor, autoRequery);
		this.binder = binder;
		this.bucketIdColumn = cursor.getColumnIndex(Media.BUCKET_ID);
		this.bucketNameColumn = cursor
				.getColumnIndex(Media.BUCKET_DISPLAY_NAME);
		this.displayNameColumn = cursor
				.getColumnIndex(Media.DISPLAY_NAME);
		this.dataColumn = cursor.getColumnIndex(Media.DATA);
		this.idColumn = cursor.getColumnIndex(Media._ID);
	}

	public static Cursor queryImages(Context context, String sortOrder) {
		Uri contentUri = Media.EXTERNAL_CONTENT_URI;
		String[] projection = { Media._ID,
				Media.BUCKET_DISPLAY_NAME, Media.BUCKET_ID,
				MediaStore.Images.Media.DISPLAY_NAME, Media.DATA };

		// No selection, so every image on external storage is returned.
		return context.getContentResolver().query(contentUri, projection, null, null,
				sortOrDefault(sortOrder));
	}

	public static ImageAdapter create(Context context, ImageViewBinder binder,
			Cursor cursor) {
		return new ImageAdapter(context, cursor, true, binder);
	}

	public static ImageAdapter createForBucket(Context context,
			ImageViewBinder binder, String bucketId, String sortOrder) {
		Uri contentUri = Media.EXTERNAL_CONTENT_URI;
		String[] projection = { Media._ID,
				Media.BUCKET_DISPLAY_NAME, Media.BUCKET_ID,
				MediaStore.Images.Media.DISPLAY_NAME, Media.DATA };
		// The bucket id is passed as a bound argument rather than concatenated into the SQL.
		String selection = Media.BUCKET_ID + "=?";
		String[] args = { bucketId };

		Cursor cursor = context.getContentResolver().query(contentUri, projection, selection, args,
				sortOrDefault(sortOrder));

		return new ImageAdapter(context, cursor, true, binder);

	}


	private static String sortOrDefault(String sortOrder) {
		// A null order means DATE_ADDED descending, so the newest images come first.
		return sortOrder == null ? Media.DATE_ADDED + " DESC"
				: sortOrder;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return binder.newView(context, cursor, parent);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {

		try {
			String idString = cursor.getString(this.idColumn);
			// One thumbnail query runs per bound row; a null or non-numeric id makes parseLong
			// throw, and the view is then left unbound.
			String thumbnailPath = ThumbnailHelper.getThumbnailPath(
					context.getContentResolver(), Long.parseLong(idString));

			String dataPath = cursor.getString(this.dataColumn);

			if (thumbnailPath == null)
				thumbnailPath = dataPath; // If thumbnail unavailable

			binder.bindView(view, context, cursor, thumbnailPath, dataPath,
					this.bucketIdColumn, this.bucketNameColumn,
					this.displayNameColumn);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
