/*
 * Forwards a dialog button click to Video_Fragment.deleteSelectedFolder, ignoring both the dialog
 * and the button index; the fragment is fixed when the listener is built.
 */
package rennorex.photolocker.Fragment;

import android.content.DialogInterface;

/**
 * Deletes the selected folder when the dialog is confirmed.
 */
class VideoDeleteConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    VideoDeleteConfirmListener(Video_Fragment videofragment)
    {
        fragment = videofragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        fragment.deleteSelectedFolder();
    }

    final Video_Fragment fragment;
}
