/*
 * Receives download progress updates for grid images and does nothing with them; it only stores
 * its owning adapter.
 */
package rennorex.photolocker.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class GridProgressListener implements ImageLoadingProgressListener {

	final ImageGridAdapter owner;

	GridProgressListener(ImageGridAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
	}

}
