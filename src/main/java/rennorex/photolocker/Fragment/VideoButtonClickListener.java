/*
 * Sends every click on the view it is attached to into Video_Fragment.showCreateFolderDialog,
 * whichever view was clicked.
 */
package rennorex.photolocker.Fragment;

import android.view.View;

class VideoButtonClickListener
    implements android.view.View.OnClickListener
{

    VideoButtonClickListener(Video_Fragment videofragment)
    {
        fragment = videofragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.showCreateFolderDialog();
    }

    final Video_Fragment fragment;
}
