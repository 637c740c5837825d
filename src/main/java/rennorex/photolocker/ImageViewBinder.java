/*
 * Builds and fills the image cells of the gallery picker: newView inflates a cell and stores its
 * views in an ImageViewHolder tag, and bindView uses the picker's selected images to show or hide
 * the selection mark and cover, then loads the thumbnail and sets the file name.
 */
package rennorex.photolocker;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import vault.videolocker.R;

class ImageViewBinder implements com.lannolin.gallery.ImageViewBinder {
    final Gallery_picker galleryPicker;

    ImageViewBinder(Gallery_picker picker) {
        this.galleryPicker = picker;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View inflatedView = galleryPicker.inflater.inflate(R.layout.gallery_image_view, null);

        ImageView imageView = (ImageView) inflatedView.findViewById(R.id.thumb);
        ImageView selectionMark = (ImageView) inflatedView.findViewById(R.id.isSelected);
        TextView imageName = (TextView) inflatedView.findViewById(R.id.Gridview_imagesname);
        View screenCover = inflatedView.findViewById(R.id.screenCover);
        // Argument order matches the holder constructor: thumb, selection mark, cover, name.
        ImageViewHolder imageViewHolder = new ImageViewHolder(imageView, selectionMark, screenCover, imageName);
        inflatedView.setTag(imageViewHolder);
        return inflatedView;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor,
                               String thumbPath, String imagePath, int
                                       bucketIdColumn, int bucketNameColumn, int displayNameColumn) {

        ImageViewHolder imageViewHolder = (ImageViewHolder) view.getTag();
        // A view without a holder tag is left unchanged.
        if (imageViewHolder != null) {
            imageViewHolder.thumb.setImageResource(R.drawable.image_thumbnail);
            // The result is also written to the picker's shared selectionEnabled field, which
            // after each bind holds the state of the most recently bound cell.
            galleryPicker.selectionEnabled = galleryPicker.getSelectedImages().isSelected(cursor.getString(bucketIdColumn),
                    imagePath);
            if (galleryPicker.selectionEnabled) {
                imageViewHolder.isSelected.setVisibility(View.VISIBLE);
                imageViewHolder.screenCover.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the cell's layout the same in both states.
                imageViewHolder.isSelected.setVisibility(View.INVISIBLE);
                imageViewHolder.screenCover.setVisibility(View.INVISIBLE);
            }
            // The thumbnail is shown, while the label is taken from the image's own path.
            ImageLoader.getInstance().displayImage("file://" + thumbPath, imageViewHolder.thumb, galleryPicker.displayOptions, new ImageThumbLoadListener(this));
            // Text after the last slash, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg"; with no slash,
            // lastIndexOf returns -1 and the whole path is kept.
            String imageName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            imageViewHolder.name.setText(imageName);
        }
    }
}
