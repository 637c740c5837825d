/*
 * Displays FileItem objects in a grid and tracks which grid positions are selected. Selection
 * lives in a SparseBooleanArray keyed by position that holds only true entries, so an absent key
 * means unselected. Every change to the selection or to the list calls notifyDataSetChanged so the
 * grid redraws. getView loads each item's thumbnail through the shared ImageLoader and attaches
 * the item's id, paths, number and the item itself as view tags.
 */
package rennorex.photolocker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

import rennorex.photolocker.model.FileItem;
import vault.videolocker.R;

public class MediaGridAdapter extends ArrayAdapter{
	private List items;
	int selectionMode = 0;
	
	private HashMap tagMap;
	DisplayImageOptions displayOptions;
	
	private SparseBooleanArray selectedItems;
	
	
	public MediaGridAdapter(Context context, int resource, List objects){
		super(context, resource, objects);
		items = objects;
		tagMap = new HashMap();
		selectedItems = new SparseBooleanArray();
		
		displayOptions = new DisplayImageOptions.Builder()
	 	.showImageOnLoading(R.drawable.image_thumbnail) 
	 	.showImageForEmptyUri(R.drawable.image_thumbnail) 
		.showImageOnFail(R.drawable.image_thumbnail) 
		.cacheInMemory(true) 
		.cacheOnDisk(true) 
		.considerExifParams(false) 
		.bitmapConfig(Bitmap.Config.RGB_565) 
		.build();
		
	}
	
	/**
	 * Returns the live array, not a copy, so changes made by the caller alter the adapter's
	 * selection directly without a redraw.
	 */
	public SparseBooleanArray getSelectedItems() {
		return selectedItems;
	}
	
	public void toggleSelection(int pos) {
        // get returns false for an absent key, so an unselected position becomes selected and a
        // selected one is cleared.
        setSelected(pos, !selectedItems.get(pos));
    }
	
	public void setSelected(int pos, boolean checked) {
		// Unchecking deletes the key rather than storing false, which keeps size() equal to the
		// number of selected positions.
		if (checked) {
			selectedItems.put(pos, checked);
		} else {
			selectedItems.delete(pos);
		}
		
		this.notifyDataSetChanged();
	}
	
	/**
	 * Selection is keyed by position, so the removed item's selection is dropped and every later
	 * selected position moves one slot back with its item.
	 */
	public void removeItem(FileItem item){
		// The index is read before removal because the shift below needs it; if the item is
		// absent, remove returns false and the selection is left alone, but the grid still
		// redraws.
		int pos = items.indexOf(item);
		if (items.remove(item)) {
			selectedItems.delete(pos);
			for (int i = 0; i < selectedItems.size(); i++) {
				int key = selectedItems.keyAt(i);
				if (key > pos) {
					selectedItems.delete(key);
					selectedItems.put(key - 1, true);
				}
			}
		}
		this.notifyDataSetChanged();
	}
	
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.edit_gridview_items, parent,
                    false);
            holder.filenameView = (TextView) convertView.findViewById(R.id.filename_items_new);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageview_items_new);
            holder.checkBoxView = (TextView) convertView.findViewById(R.id.checkBox_items_new);
            holder.numberView = (TextView) convertView.findViewById(R.id.filenumber_current_new);
            holder.destinationView = (TextView) convertView.findViewById(R.id.getdestinationpath_new);
            holder.fileIdView = (TextView) convertView.findViewById(R.id.file_id_current_new);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        
        FileItem item = (FileItem) getItem(position);
        ImageLoader.getInstance().displayImage(item.getPath(), holder.imageView, displayOptions);
        holder.checkBoxView.setTag(item.getId());
        holder.destinationView.setTag(item.getDestinationPath());
        holder.numberView.setTag(item.getNumber());
        holder.checkBoxView.setTag(item);
        holder.fileIdView.setTag(item.getFileId());

        return convertView;
    }

	/**
	 * Routes ArrayAdapter's remove through removeItem so selection positions stay aligned; a
	 * non-FileItem argument throws ClassCastException.
	 */
	@Override
	public void remove(Object item) {
		removeItem((FileItem) item);
	}	
}
