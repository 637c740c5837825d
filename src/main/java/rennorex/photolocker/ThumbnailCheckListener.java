/*
 * Records a thumbnail checkbox tap in the shared galleryChecks list as yes or no for this row's
 * position.
 */
package rennorex.photolocker;

import android.view.View;

class ThumbnailCheckListener implements View.OnClickListener {

    final VideoThumbnailAdapter adapter;
    final VideoViewHolder holder;
    final int position;
    ThumbnailCheckListener(VideoThumbnailAdapter adapter,VideoViewHolder holder,int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        holder.checkBox.setOnCheckedChangeListener(null);
        // A CheckBox has already toggled by the time its click listener runs, so isChecked gives
        // the new state to store.
        if (holder.checkBox.isChecked() == false) {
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
