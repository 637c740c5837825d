/*
 * Toggles a row's selection when the row itself is tapped, flipping the stored yes or no for its
 * position and mirroring the new value on the checkbox.
 */
package rennorex.photolocker;

import android.view.View;

class ThumbnailClickListener implements View.OnClickListener {

    final VideoThumbnailAdapter adapter;
    final VideoViewHolder holder;
    final int position;
    ThumbnailClickListener(VideoThumbnailAdapter adapter,VideoViewHolder holder,int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Detaching the change listener first keeps setChecked from triggering any handler left on
        // the box.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (adapter.app.galleryChecks.get(position).equals("yes")) {
            holder.checkBox.setChecked(false);
            adapter.app.galleryChecks.set(position, "no");
        }
        else
        {
            holder.checkBox.setChecked(true);
            adapter.app.galleryChecks.set(position, "yes");
        }
    }
}
