/*
 * Select-all checkbox handler for the video gallery. It writes "yes" or "no" into the app's
 * galleryChecks at every adapter position, matching the checkbox state, then redraws the list.
 */
package rennorex.photolocker;

import android.view.View;

class SelectAllCheckListener implements View.OnClickListener {
    final video_gallery activity;
    SelectAllCheckListener(video_gallery activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {

        if(activity.selectAllCheckBox.isChecked()){

            // galleryChecks must have at least getCount entries, or set throws.
            for(int i = 0; i< activity.adapter.getCount(); i++) {

                activity.app.galleryChecks.set(i, "yes");

            }

            // notifyDataSetChanged makes the visible rows reread the updated marks.
            activity.adapter.notifyDataSetChanged();

        } else {

            for(int i = 0; i< activity.adapter.getCount(); i++) {

                activity.app.galleryChecks.set(i, "no");

            }

            activity.adapter.notifyDataSetChanged();

        }

    }
}
