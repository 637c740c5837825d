/*
 * Base activity for picking images from MediaStore. onCreate starts a loader thread that fills the
 * grid with either all images or a list of buckets; clicking a bucket swaps in that bucket's
 * images, and Back swaps the cached bucket adapter in again. Image clicks toggle entries in a
 * SelectionStore keyed by bucket id and path, capped by getMaxSelection, and finishWithResult
 * returns all selected paths. Subclasses supply the layout id, binders, mode, limits and the
 * callbacks for every step.
 */
package com.lannolin.gallery;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;

public abstract class GalleryActivity
		extends
			FragmentActivity
		implements
			AdapterView.OnItemClickListener {

	protected AdapterView gridView;
	GalleryMode viewMode;
	BucketAdapter bucketAdapter;
	/**
	 * True while the grid shows buckets; only onItemClick and onBackPressed change it, and Back
	 * uses it to choose between returning to buckets and leaving.
	 */
	private boolean showingBuckets = true;
	private SelectionStore selectionStore;

	public GalleryActivity() {
		// createSelectionStore runs during construction, before onCreate; a null return falls back
		// to a HashtableSelectionStore.
		SelectionStore store = createSelectionStore();
		selectionStore = store == null ? new HashtableSelectionStore() : store;
	}

	/**
	 * Builds a parenthesised list of len SQL placeholders, e.g. len 3 gives "(?,?,?)", to pair
	 * with one bound argument per path.
	 */
	private String makePlaceholders(int len) {
		String result = "(";
		for (int i = 1; i <= len; i++) {
			result += i == len ? "?" : "?,";
		}
		result += ")";
		return result;
	}

	private void init() {
		// Any exception from setup is logged and swallowed, so onCreate itself does not fail.
		try {
			setupList();
			onSelectionCountChanged(getSelectionStore().getTotalCount());
		} catch (Exception exception) {
			Log.e("JaneRoe : SampleCorp => GalleryActivity",
					"error while init worked ", exception);
		}

	}

	protected abstract int getListViewId();
	protected abstract SelectionStore createSelectionStore();
	protected abstract ImageViewBinder getImageBinder();
	protected abstract BucketViewBinder getBucketBinder();
	protected abstract int getMaxSelection();
	protected abstract GalleryMode getViewMode();

	protected abstract void onImageToggled(View itemView,
			String imagePath, boolean isActivate, Cursor cursor);
	protected abstract boolean canSelectImage(View clickedView,
			String imagePath, Cursor cursor);
	protected abstract boolean canOpenBucket(View clickedView,
			String bucketName, String objectId);
	protected abstract void onBucketSelected(View clickedView,
			String bucketName, String objectId);
	protected abstract void onSelectionCountChanged(int count);
	protected abstract void onShowBucketsChanged(boolean showing);
	protected abstract void onLoadFailed();

	protected void setupList() {
		gridView = (AdapterView) findViewById(getListViewId());
		gridView.setOnItemClickListener(this);
		// The query runs on a new thread; ActivityLoader posts the adapter back with
		// runOnUiThread.
		new Thread(new ActivityLoader(this)).start();
	}

	/**
	 * Always true here; when an override returns false, an image click that passes canSelectImage
	 * selects it and finishes at once.
	 */
	public boolean isMultiSelect() {
		return true;
	}
	protected void showLimitMessage() {
		Toast.makeText(this,
				"You can't select more than " + getMaxSelection() + " Images",
				Toast.LENGTH_LONG).show();
	}

	public SelectionStore getSelectionStore() {
		return selectionStore;
	}

	protected String getImageSortOrder() {
		return null;
	}
	protected String getBucketSortOrder() {
		return null;
	}

	/**
	 * Restores the images that were selected before, so they stay selected.
	 * 
	 * @param selectedImages paths of the images already selected
	 */
	public void restoreSelected(ArrayList selectedImages) {
		if (selectedImages != null && !selectedImages.isEmpty()) {
			String[] args = (String[]) selectedImages
					.toArray(new String[selectedImages.size()]);

			Uri contentUri = Media.EXTERNAL_CONTENT_URI;
			String[] projection = { Media.BUCKET_ID, Media._ID, Media.DATA };
			// Matches rows whose DATA equals any of the given paths, so paths not present in
			// MediaStore are silently skipped.
			String whereClause = Media.DATA + " IN "
					+ makePlaceholders(selectedImages.size());
			String sortOrder = Media.BUCKET_DISPLAY_NAME;

			Cursor cursor = getContentResolver().query(contentUri, projection,
					whereClause, args, sortOrder);

			try {
				int indexBucketId = cursor
						.getColumnIndex(Media.BUCKET_ID);
				int indexData = cursor
						.getColumnIndex(Media.DATA);
				if (cursor.moveToFirst()) {
					do {
						String bucketId = cursor.getString(indexBucketId);
						String data = cursor.getString(indexData);
						// Each found image is added under its own bucket id, the same key
						// onItemClick uses, so restored images show as selected.
						getSelectionStore().addSelection(bucketId, data);
					} while (cursor.moveToNext());
				}
			} catch (Exception exception) {
				Log.e("JaneRoe : SampleCorp => GalleryActivity",
						"error while restore already selected photos ",
						exception);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

		}
		// Runs even when nothing was restored, so the subclass always receives the current count.
		onSelectionCountChanged(getSelectionStore().getTotalCount());
	}

	/**
	 * Handles clicks on images and on buckets.
	 */
	@Override
	public void onItemClick(AdapterView parent, View clickedView,
			int position, long id) {
		// Both adapters are CursorAdapters, so the item is the cursor moved to the clicked row.
		Cursor clickedCursor = (Cursor) parent.getItemAtPosition(position);

		if (gridView.getAdapter() instanceof ImageAdapter) { // Images are shown
			int imageDataIndex = clickedCursor
					.getColumnIndex(Media.DATA);
			String imagePath = clickedCursor.getString(imageDataIndex);

			int bucketIdIndex = clickedCursor
					.getColumnIndex(Media.BUCKET_ID);
			String bucketId = clickedCursor.getString(bucketIdIndex);
			boolean isActivated = selectionStore.isSelected(bucketId,
					imagePath);
			if (!isMultiSelect()) {
				if (canSelectImage(clickedView, imagePath, clickedCursor)) {
					selectionStore.addSelection(bucketId, imagePath);
					finishWithResult();
					return;
				}
			} else if (isActivated) { // If already selected
				selectionStore.removeSelection(bucketId, imagePath);
				onImageToggled(clickedView, imagePath, !isActivated,
						clickedCursor);
				onSelectionCountChanged(selectionStore.getTotalCount());
			} else {
				// The limit is checked before canSelectImage; with a maximum of 5 and 5 selected,
				// a sixth click shows the toast and changes nothing.
				if (getMaxSelection() <= selectionStore.getTotalCount()) {
					//  Restrict the user from selecting more images
					showLimitMessage();
					return;
				}
				if (canSelectImage(clickedView, imagePath, clickedCursor)) {
					selectionStore.addSelection(bucketId, imagePath);
					onImageToggled(clickedView, imagePath, !isActivated,
							clickedCursor);
					onSelectionCountChanged(selectionStore
							.getTotalCount());
				}
			}
		} else {
			String bucketName = clickedCursor
					.getString(clickedCursor
							.getColumnIndex(Media.BUCKET_DISPLAY_NAME));
			String objId = clickedCursor.getString(clickedCursor
					.getColumnIndex(Media.BUCKET_ID));

			if (canOpenBucket(clickedView, bucketName, objId)) {
				onBucketSelected(clickedView, bucketName, objId);
				// The bucket's images are queried here on the UI thread, while the bucket adapter
				// stays in bucketAdapter for Back.
				ImageAdapter imageAdapter = ImageAdapter.createForBucket(
						getApplicationContext(), getImageBinder(), objId,
						getImageSortOrder());
				gridView.setAdapter(imageAdapter);
				showingBuckets = false;
				onShowBucketsChanged(showingBuckets);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Only Folder mode with a bucket open goes back to the bucket grid; otherwise the activity
		// is cancelled.
		if (viewMode == GalleryMode.Folder && !showingBuckets) {
			// The bucket's image cursor is closed; opening a bucket queries a new one.
			((ImageAdapter) gridView.getAdapter()).changeCursor(null);
			gridView.setAdapter(bucketAdapter);
			showingBuckets = true;
			onShowBucketsChanged(showingBuckets);
		} else {
			setResult(Activity.RESULT_CANCELED);
			super.onBackPressed();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	public void finishWithResult() {
		Intent selectionIntent = new Intent();
		// The extra carries every path in the store, across all buckets.
		selectionIntent.putStringArrayListExtra("KEY_ARRAYLIST_SELECTED_PHOTOS",
				selectionStore.getAllSelected());

		// With HashtableSelectionStore the extra is null, not an empty list, when nothing is
		// selected.
		setResult(Activity.RESULT_OK, selectionIntent);
		finish();
	}
}
