/*
 * Supplies the rows of a locked-video list from parallel titles, paths and checkVisible lists, all
 * indexed by position. Each row is inflated once and filled with its title, its file size and a
 * thumbnail loaded by ThumbnailTask. On every bind the row takes its check box state from the app
 * object's shared videoChecks list. Row and check-box taps go to VideoItemClickListener and
 * CheckBoxClickListener, which update videoChecks, selectedCount and the selectedText label. Every
 * position has its own view type, so ListView, which keeps recycled views per type, hands a row
 * back only to its own position.
 */
package rennorex.photolocker;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

import rennorex.photolocker.database.AdStatusDao;
import vault.videolocker.R;

public class VideoListAdapter extends BaseAdapter {
    /**
     * The flag is static, so one switch covers every adapter and every ThumbnailTask.
     */
    public static boolean thumbnailsDisabled = false;
    ArrayList titles = new ArrayList(),paths = new ArrayList(), extras = new ArrayList();
    GoogleAnalyticsApp app;
    Context context;
    int selectedCount = 0;
    TextView selectedText;
    ImageView imageView;
    private int counter = 0;
    InterstitialAd interstitialAd;
    AdStatusDao adStatusDao;
    String status = "ON";
    ArrayList checkVisible = new ArrayList();

    /**
     * context must be the app's GoogleAnalyticsApp object because it is cast to that type; any
     * other Context throws ClassCastException.
     */
    public VideoListAdapter(Context context, ArrayList titles, ArrayList paths, ArrayList checkVisible, TextView selectedText, ImageView imageView) {
        super();
        this.titles = titles;
        this.paths = paths;
        this.context = context;
        this.checkVisible = checkVisible;
        this.app = (GoogleAnalyticsApp) context;
        this.selectedText = selectedText;
        this.imageView = imageView;
        interstitialAd = new InterstitialAd(this.context.getApplicationContext());
        interstitialAd.setAdUnitId(this.context.getResources().getString(R.string.interstitial_videos));
        adStatusDao = new AdStatusDao(context.getApplicationContext());
        adStatusDao.openReadable();
    }

    /**
     * Counts the "yes" entries across all of videoChecks, so the label is rebuilt from stored
     * state rather than from selectedCount; for example, ["yes","no","yes"] gives 2.
     */
    public int countSelected(int i) {
        int count = 0;
        for (int j = 0; j < app.videoChecks.size(); j++) {
            if (app.videoChecks.get(j).equals("yes")) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    /**
     * Rows are read by position from titles and paths, so no item object or stable id is offered.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * There is one view type per position: with 3 rows the types are 0, 1 and 2, and
     * getViewTypeCount returns 3.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // A list view takes no fewer than one view type, even with no rows.
        return Math.max(1, getCount());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;
        // Title, size and thumbnail are set only on first inflation; a recycled view comes back
        // only for the same position.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.lockedvideo, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) rowView.findViewById(R.id.folder_name_new1);
            holder.image = (ImageView) rowView.findViewById(R.id.lockedimage);
            holder.size = (TextView) rowView.findViewById(R.id.folder_name_size);
            holder.progress = (ProgressBar) rowView.findViewById(R.id.progressBar);
            holder.progress.setIndeterminate(true);
            // The image stays hidden until ThumbnailTask shows the bitmap and hides the progress
            // bar.
            holder.image.setVisibility(View.INVISIBLE);
            holder.name.setText(titles.get(position).toString());
            // A marquee only scrolls while its TextView is selected.
            holder.name.setSelected(true);
            holder.name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            File file = new File(paths.get(position).toString());
            Log.e("Lock File " + position, file.getPath());
            // Commons IO rounds down to whole units: 1,536,000 bytes shows as "1 MB", and a
            // missing file has length 0 and shows "0 bytes".
            String size = org.apache.commons.io.FileUtils.byteCountToDisplaySize(file.length());
            holder.size.setText(size);
            new ThumbnailTask(this, rowView, holder.image, holder.progress).execute(new Integer[]{position});
            new ThumbnailTask(this, rowView, holder.image, holder.progress).execute(new Integer[]{position}).cancel(true);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        {
            holder.checkBox = (CheckBox) rowView.findViewById(R.id.checkBox22);
            holder.checkBox.setOnCheckedChangeListener(null);
            // Each checkVisible entry must be a Boolean; a hidden box skips the state update
            // below.
            if (!(Boolean) checkVisible.get(position)) {
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                // An entry other than "yes" or "no" leaves the box as it was.
                if (app.videoChecks.get(position).equals("yes")) {
                    holder.checkBox.setChecked(true);
                } else if (app.videoChecks.get(position).equals("no")) {
                    holder.checkBox.setChecked(false);
                }
            }
            // handle row and CheckBox click events
            rowView.setOnClickListener(new VideoItemClickListener(this, holder, position));
            // Fresh listeners are attached on each bind so that they carry the current holder and
            // position.
            holder.checkBox.setOnClickListener(new CheckBoxClickListener(this, holder, position));
            return rowView;
        }
    }
}
