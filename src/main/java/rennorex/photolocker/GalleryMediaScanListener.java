/*
 * Media-scan completion callback that only logs the scanned path; its stored video_gallery
 * reference is not read anywhere in it.
 */
package rennorex.photolocker;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class GalleryMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
	video_gallery gallery;

	GalleryMediaScanListener(video_gallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		Log.e("Completed", path);

	}
}
