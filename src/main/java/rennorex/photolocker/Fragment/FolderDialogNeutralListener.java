/*
 * Empty dialog button handler tied to a fragment; a press only lets the dialog close.
 */
package rennorex.photolocker.Fragment;

import android.content.DialogInterface;

class FolderDialogNeutralListener implements DialogInterface.OnClickListener
{
final Folder_Fragment fragment;
FolderDialogNeutralListener(Folder_Fragment fragment){this.fragment=fragment;}
@Override
public void onClick(DialogInterface dialog, int which) {

              }


}
