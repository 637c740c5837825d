/*
 * Caches a grid cell's image and progress bar views so recycled cells skip repeated lookups.
 */
package rennorex.photolocker.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

public class ImageViewHolder {
	ProgressBar progressBar;
	ImageView imageView;
	final ImageGridAdapter owner;

	public ImageViewHolder(ImageGridAdapter adapter) {
		owner = adapter;
	}
}
