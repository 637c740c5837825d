/*
 * Holds one image cell's views, set once through the constructor, so binding can update the mark,
 * cover, thumbnail and name without searching the layout.
 */
package rennorex.photolocker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ImageViewHolder {
    public ImageView isSelected, thumb;
    public View screenCover;
    public TextView name;

    public ImageViewHolder(ImageView thumb, ImageView isSelected, View screenCover, TextView name) {
        super();
        this.thumb = thumb;
        this.isSelected = isSelected;
        this.screenCover = screenCover;
        this.name = name;
    }

}
