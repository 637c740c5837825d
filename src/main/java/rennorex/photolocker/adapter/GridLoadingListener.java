/*
 * Keeps a grid cell's progress bar in step with one image load: shown when loading starts, hidden
 * when it completes or fails, and on failure the cell's image is replaced with an error drawable.
 */
package rennorex.photolocker.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import vault.videolocker.R;

class GridLoadingListener extends SimpleImageLoadingListener {

	final ImageGridAdapter owner;
	final ImageViewHolder holder;

	GridLoadingListener(ImageGridAdapter adapter, ImageViewHolder holder) {
		owner = adapter;
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		holder.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		holder.progressBar.setVisibility(View.GONE);
		// The adapter's display options set no failure image, so this line supplies one.
		holder.imageView.setImageResource(R.drawable.error);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		holder.progressBar.setVisibility(View.GONE);
	}
}
