/*
 * Builds and fills the rows of the gallery's folder list: newView inflates a row and caches its
 * child views in a FolderViewHolder tag, and bindView reads that holder to show the folder's
 * cover, name, total count and how many of its images the picker has selected.
 */
package rennorex.photolocker;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannolin.gallery.BucketViewBinder;
import com.nostra13.universalimageloader.core.ImageLoader;

import vault.videolocker.R;

class FolderViewBinder implements BucketViewBinder {
    final Gallery_picker galleryPicker;

    FolderViewBinder(Gallery_picker picker) {
        this.galleryPicker = picker;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflating with a null parent skips layout-param inheritance; the row is returned for the
        // list to attach.
        View inflatedView = galleryPicker.inflater.inflate(R.layout.gallery_folder_item, null);
        FolderViewHolder folderViewHolder = new FolderViewHolder();
        folderViewHolder.screenCover = inflatedView.findViewById(R.id.screenCover);
        folderViewHolder.folderName = (TextView) inflatedView.findViewById(R.id.folderDisplayName);
        folderViewHolder.totalCount = (TextView) inflatedView.findViewById(R.id.totalImageCount);
        folderViewHolder.selectedCount = (TextView) inflatedView.findViewById(R.id.selectedImageCount);
        folderViewHolder.thumb = (ImageView) inflatedView.findViewById(R.id.thumb);
        inflatedView.setTag(folderViewHolder);
        return inflatedView;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor,
                               String bucketDisplayName, String coverPath, int
                                       bucketIdColumn, int countColumn) {

        FolderViewHolder folderViewHolder = (FolderViewHolder) view.getTag();
        // Reset to the placeholder first, because rows are reused and would otherwise show the
        // previous folder's cover until the new load ends.
        folderViewHolder.thumb.setImageResource(R.drawable.folder_thubnail);
        folderViewHolder.thumb.setTag(coverPath);
        Log.d("Folder Thumbnail Path", coverPath);

        // The cover path is turned into a file URI for the image loader.
        ImageLoader.getInstance().displayImage("file://" + coverPath, folderViewHolder.thumb, galleryPicker.displayOptions, new FolderThumbLoadListener(this));
        // The count column's value is shown in parentheses, e.g. "(12)".
        folderViewHolder.totalCount.setText("(" + cursor.getString(countColumn) + ")");
        folderViewHolder.folderName.setText(bucketDisplayName);
        // Selection is counted per bucket id, so a folder with 3 picked images gets a badge
        // reading "3".
        int photoCounter = galleryPicker.getSelectedImages().getBucketCount(cursor.getString(bucketIdColumn));
        // Both branches set visibility because a reused row may still show the badge and cover
        // from another folder.
        if (photoCounter > 0) {
            folderViewHolder.selectedCount.setText(photoCounter + "");
            folderViewHolder.screenCover.setVisibility(View.VISIBLE);
            folderViewHolder.selectedCount.setVisibility(View.VISIBLE);
            folderViewHolder.selectedCount.setBackgroundResource(R.drawable.ic_notification);
        } else {
            folderViewHolder.selectedCount.setVisibility(View.GONE);
            folderViewHolder.screenCover.setVisibility(View.GONE);
        }
    }
}
