package rennorex.photolocker.Fragment;

import android.content.DialogInterface;

/**
 * Runs the fragment's folder creation when the dialog is confirmed.
 */
class ConfirmDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    ConfirmDialogListener(Video_Fragment videofragment)
    {
        fragment = videofragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        fragment.createFolder();
    }

    final Video_Fragment fragment;
}
