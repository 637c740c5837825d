/*
 * Adapts a list of folder paths and matching item-count strings to rows that show each folder's
 * name and count. Every position is given its own view type, so a recycled row can only come back
 * for the same position. Row contents are therefore filled in once, when the row is inflated.
 */
package rennorex.photolocker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import vault.videolocker.R;

public class VideoFolderAdapter extends BaseAdapter {
    ArrayList folderPaths = new ArrayList();
    ArrayList folderCounts = new ArrayList();
    Context context;

    /**
     * folderCounts must hold a CharSequence at each index of folderPaths, since getView casts it.
     */
    public VideoFolderAdapter(Context context, ArrayList folderPaths, ArrayList folderCounts) {
        this.folderPaths = folderPaths;
        this.folderCounts = folderCounts;
        this.context = context;
    }

    @Override
    public int getCount() {
        return folderPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // With zero folders this returns 1, because a list rejects a view type count below 1;
        // three folders give three types.
        return getCount() != 0 ? getCount() : 1;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VideoFolderViewHolder rowHolder = new VideoFolderViewHolder();
        View rowView = convertView;

        if (rowView == null) {




            LayoutInflater inflater = LayoutInflater.from(context);

            rowView = inflater.inflate(R.layout.video_folder_item, parent,


                    false);

            rowHolder.folderName = (TextView)rowView.findViewById(R.id.video_folder_name_new);
            // Selecting the name starts scrolling when the layout uses marquee ellipsizing.
            rowHolder.folderName.setSelected(true);

            rowHolder.itemCount = (TextView)rowView.findViewById(R.id.video_folder_items);
            rowHolder.progressBar = ((ProgressBar)rowView.findViewById(R.id.progressBar3));
            rowHolder.progressBar.setVisibility(View.VISIBLE);


            File dirPath = new File((String) folderPaths.get(position));

            // Only the last path segment is shown; for example /sdcard/Movies/Trips shows Trips.
            rowHolder.folderName.setText(dirPath.getName());
            rowHolder.progressBar.setVisibility(View.INVISIBLE);
            rowHolder.itemCount .setText((CharSequence) folderCounts.get(position));


            rowView.setTag(rowHolder);
        } else {
  rowHolder = (VideoFolderViewHolder) rowView.getTag();
        }

        return rowView;
    }



}
