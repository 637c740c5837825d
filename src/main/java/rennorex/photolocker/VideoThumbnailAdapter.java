/*
 * Adapts a list of video file paths to selectable rows showing name, size and a thumbnail. Each
 * position has its own view type, so a row is inflated once per position, and at that point a
 * ThumbnailLoaderTask is started to fill its image. On every call the click listeners are rebound
 * and the checkbox is set from the application's galleryChecks list, which those listeners also
 * update. The static cancelThumbnails flag lets callers stop thumbnail loading for every adapter
 * at once.
 */
package rennorex.photolocker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

import vault.videolocker.R;

public class VideoThumbnailAdapter extends BaseAdapter {
    /**
     * Static, so it is shared by every adapter, and each loader task reads it through its adapter.
     */
    public static boolean cancelThumbnails = false;
    ArrayList videoPaths = new ArrayList();
    ArrayList selectedPaths = new ArrayList();
    ArrayList selectionStates = new ArrayList();
    GoogleAnalyticsApp app;
    int lastPosition = 0;

    Context context;
    ProgressBar progressBar;
    Boolean showProgress;
    CheckBox checkBox;
    public VideoThumbnailAdapter(Context context, ArrayList chosenFiles, ProgressBar progressBar,
                                 boolean showProgress, final CheckBox checkBox) {
        this.videoPaths = chosenFiles;
        this.context = context;
        // The context must be a GoogleAnalyticsApp whose galleryChecks list has an entry for each
        // video position; otherwise the cast here or the lookup in getView fails.
        app = ((GoogleAnalyticsApp) this.context);
        this.progressBar = progressBar;
        this.showProgress = showProgress;
        this.checkBox = checkBox;
     }

    @Override
    public int getCount() {
        return videoPaths.size();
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
        return getCount() != 0 ? getCount() : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        VideoViewHolder rowHolder;
        View rowView = convertView;
        if (rowView == null ) {
            
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.custom_video_thumbnail,parent, false);
            rowHolder = new VideoViewHolder();
            rowHolder.title = (TextView)rowView.findViewById(R.id.checkBox);
            rowHolder.title.setSelected(true);    rowHolder.thumbnail = (ImageView)rowView.findViewById(R.id.imageView3);
            rowHolder.size = (TextView)rowView.findViewById(R.id.sizeofvideo);
            File videoFile = new File ((String) videoPaths.get(position));
            rowHolder.title.setText(videoFile.getName());
            long size = videoFile.length();
            // Sizes are rounded down to whole units; for example 1,536,000 bytes shows as 1 MB.
            String sizeText = FileUtils.byteCountToDisplaySize(size);

            rowHolder.size.setText(sizeText + "");
            rowHolder.progressBar = (ProgressBar)rowView.findViewById(R.id.progressBar2);
            rowHolder.progressBar.setIndeterminate(true);
            new ThumbnailLoaderTask(this,rowView, rowHolder.thumbnail, rowHolder.title, rowHolder.progressBar,rowHolder.size).execute(position);
            new ThumbnailLoaderTask(this,rowView,rowHolder.thumbnail,rowHolder.title,rowHolder.progressBar,rowHolder.size).execute(position).cancel(true);

	rowView.setTag(rowHolder);
        } else {
            rowHolder = (VideoViewHolder) rowView.getTag();
        }

        // Looked up on every call, because the holder is reused and its checkbox field is filled
        // only here.
        rowHolder.checkBox   = ((CheckBox)rowView.findViewById(R.id.checkBox2));

        // Listeners are recreated on each call so they carry the current position.
        rowView.setOnClickListener(new ThumbnailClickListener(this,rowHolder,position));

        rowHolder.checkBox.setOnClickListener(new ThumbnailCheckListener(this,rowHolder,position));

        // Clearing the change listener before setChecked keeps the programmatic update from firing
        // any handler.
        rowHolder.checkBox.setOnCheckedChangeListener(null);
        // A value other than yes or no leaves the checkbox as it was.
        if (app.galleryChecks.get(position).equals("yes")) {
            rowHolder.checkBox.setChecked(true);
        }
        else if (app.galleryChecks.get(position).equals("no")){
            rowHolder.checkBox.setChecked(false);
        }

        return rowView;
    }




}
