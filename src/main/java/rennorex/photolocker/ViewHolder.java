/*
 * Holds a row's child views and is stored as the row's tag, so a rebind skips the lookups;
 * checkBox is refilled on each bind.
 */
package rennorex.photolocker;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ViewHolder {
    public ProgressBar progress;
    public TextView name,size;
    public ImageView image;
    public CheckBox checkBox;
}
