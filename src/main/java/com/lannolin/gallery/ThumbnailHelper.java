/*
 * Looks up the mini thumbnail for a MediaStore image id and returns its file path from the first
 * row, or null when there is none or the query throws; the cursor is closed in every case.
 */
package com.lannolin.gallery;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Media;
import android.util.Log;

public class ThumbnailHelper {
	public static String getThumbnailPath(ContentResolver resolver, long id) {
		String thumbnailPath = null;
		Cursor cursor = null;
		try {
			cursor = Images.Thumbnails.queryMiniThumbnail(
					resolver, id, Images.Thumbnails.MINI_KIND, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				thumbnailPath = cursor.getString(cursor
						.getColumnIndex(Media.DATA));
			}

		} catch (Exception ex) {
			Log.e("JaneRoe : SampleCorp =>ImageUtils",
					"problem while creating thumbnail :", ex);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return thumbnailPath;
	}

}
