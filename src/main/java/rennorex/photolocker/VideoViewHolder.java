/*
 * Holds the views of one video row, kept as the row's tag so getView and the click listeners share
 * them.
 */
package rennorex.photolocker;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class VideoViewHolder {
    public TextView title;
    public TextView size;
    public CheckBox checkBox;
    public ImageView thumbnail;
    public ProgressBar progressBar;
}
