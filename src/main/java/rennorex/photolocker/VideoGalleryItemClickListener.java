/*
 * Item tap handler for the video gallery whose body is empty, so tapping an item does nothing
 * through this listener.
 */
package rennorex.photolocker;

import android.view.View;
import android.widget.AdapterView;

class VideoGalleryItemClickListener implements AdapterView.OnItemClickListener {
    final video_gallery activity;
    VideoGalleryItemClickListener(video_gallery activity) { this.activity = activity; }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

    }
}
