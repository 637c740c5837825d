/*
 * Holds a Video_Fragment for a dialog button, but its click handler is empty, so pressing that
 * button runs no code of its own.
 */
package rennorex.photolocker.Fragment;

import android.content.DialogInterface;

class CancelDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    CancelDialogListener(Video_Fragment videofragment)
    {
        fragment = videofragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
    }

    final Video_Fragment fragment;
}
