/*
 * Holds the fragment but takes no action when its dialog button is clicked; the dialog just
 * closes.
 */
package rennorex.photolocker.Fragment;

import android.content.DialogInterface;

class FolderDialogIgnoreListener implements DialogInterface.OnClickListener
{
final Folder_Fragment fragment;
FolderDialogIgnoreListener(Folder_Fragment fragment){this.fragment=fragment;}
@Override
public void onClick(DialogInterface dialog, int which) {

                          }
}
