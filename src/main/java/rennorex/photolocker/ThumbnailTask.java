/*
 * Loads one list row's video thumbnail off the main thread and then shows it in the row.
 * doInBackground reads a cached JPEG next to the video, or generates one and caches it.
 * onPostExecute swaps the row's progress bar for the image, using the error drawable when no
 * bitmap came back. VideoListAdapter.thumbnailsDisabled turns off loading entirely, which also
 * yields the error drawable.
 */
package rennorex.photolocker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;

import vault.videolocker.R;

class ThumbnailTask extends AsyncTask<Integer, Void, Bitmap> {
	final VideoListAdapter adapter;
	View itemView;
	ImageView imageView;
	int position;
	ProgressBar progressBar;

	public ThumbnailTask(VideoListAdapter adapter, View itemView, ImageView imageView, ProgressBar progressBar) {
		this.adapter = adapter;
		this.itemView = itemView;
		this.imageView = imageView;
		this.progressBar = progressBar;
	}

	@Override
	protected Bitmap doInBackground(Integer... params) {
		return loadThumbnail(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		showThumbnail(result);
	}

	protected void showThumbnail(Bitmap result) {
		if (result == null)
			imageView.setImageResource(R.drawable.error);
		else
			imageView.setImageBitmap(result);
		progressBar.setVisibility(View.INVISIBLE);
		imageView.setVisibility(View.VISIBLE);
		super.onPostExecute(result);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	// Uses the cached thumbnail stored as "<video path>t", or creates and caches a new one
	protected Bitmap loadThumbnail(Integer... params) {
		// params[0] is the row position into adapter.paths; this field is written on the
		// background thread.
		position = params[0];
		Bitmap thumb = null;
		FileOutputStream fos = null;

		if (!VideoListAdapter.thumbnailsDisabled) {
			File cacheFile = new File(adapter.paths.get(position).toString() + "t");
			// An empty cache file counts as broken and is removed. File.length() is also 0 when
			// the file does not exist, and the delete then does nothing.
			if (cacheFile.length() == 0) {
				cacheFile.delete();
			}
			if (cacheFile.exists()) {
				thumb = BitmapFactory.decodeFile(cacheFile.getPath());
				// An undecodable cache is deleted so the next load regenerates it; this load still
				// returns null.
				if (thumb == null) {
					cacheFile.delete();
				}
			} else {
				thumb = ThumbnailUtils.createVideoThumbnail(adapter.paths.get(position).toString(), MediaStore.Images.Thumbnails.MINI_KIND);
				// Scales the frame down to 100 by 100 pixels; OPTIONS_RECYCLE_INPUT frees the
				// larger frame afterwards.
				thumb = ThumbnailUtils.extractThumbnail(thumb, 100, 100, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
				if (thumb == null) {
					cacheFile.delete();
				} else {
					try {
						File videoFile = new File(adapter.paths.get(position).toString());
						Log.e("FilePath", videoFile.getPath() + " " + videoFile.getName());
						fos = new FileOutputStream(
								adapter.paths.get(position).toString() + "t");
						// The thumbnail is cached at JPEG quality 55. A write failure is only
						// logged, and the in-memory thumbnail is still returned.
						thumb.compress(Bitmap.CompressFormat.JPEG, 55, fos);
					} catch (Exception ignored) {
						Log.e("Error", "yes" + adapter.paths.get(position).toString());
					} finally {
						try {
							if (fos != null)
								fos.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return thumb;
	}
}
