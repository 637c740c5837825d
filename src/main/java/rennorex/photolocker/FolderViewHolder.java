/*
 * Caches one folder row's child views so binding reuses them instead of searching the layout
 * again.
 */
package rennorex.photolocker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder {
    public View screenCover;
    public TextView folderName;
    public TextView totalCount;
    public ImageView thumb;
    public TextView selectedCount;
}
