/*
 * Backs a grid with a list of image URI strings, one cell per entry. getView reuses a recycled
 * cell's holder when the grid supplies one. It then has the shared ImageLoader fetch that entry
 * into the cell, with a listener that shows the cell's progress bar while loading. Loaded images
 * are cached in memory and on disc.
 */
package rennorex.photolocker.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import vault.videolocker.R;

public class ImageGridAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList items ;
	private ArrayList extraItems ;
	private LayoutInflater inflater = null;
	DisplayImageOptions displayOptions;

	/**
	 * files must hold String URIs: getView casts each entry to String, so any other element type
	 * throws ClassCastException when its cell is shown.
	 */
	public ImageGridAdapter(Activity activity,ArrayList files) {
		this.activity = activity;
		this.items = files;
		this.extraItems = extraItems;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true) 
		.cacheOnDisc(true)
		.build(); 
	}

	@Override
	public int getCount() {
		return items.size();
	}


	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ImageViewHolder holder;
		// Without a recycled cell, a new layout is inflated and its views are looked up once and
		// kept in the tag holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_grid_image, parent, false);
			holder = new ImageViewHolder(this); 
			holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress);
			convertView.setTag(holder);
		}else{
			holder = (ImageViewHolder) convertView.getTag();
		} 

		ImageLoader.getInstance().displayImage(((String) items.get(position)), holder.imageView, displayOptions, new GridLoadingListener(this, holder), new GridProgressListener(this));

		return convertView;
	}
}
