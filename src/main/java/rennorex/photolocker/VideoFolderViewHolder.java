/*
 * Holds the views of one folder row, so recycled rows need no new lookups.
 */
package rennorex.photolocker;

import android.widget.ProgressBar;
import android.widget.TextView;

public class VideoFolderViewHolder {
    public TextView folderName;
    public TextView itemCount;
    ProgressBar progressBar;
}
