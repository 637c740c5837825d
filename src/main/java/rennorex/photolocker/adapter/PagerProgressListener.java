/*
 * Receives download progress for pager images and does nothing with it; it only stores the owning
 * pager adapter.
 */
package rennorex.photolocker.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class PagerProgressListener implements ImageLoadingProgressListener {

	final PhotoPagerAdapter owner;

	PagerProgressListener(PhotoPagerAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
	}

}
