/*
 * Button handler whose onClick does nothing, so the dialog dismisses itself on the press.
 */
package rennorex.photolocker.Fragment;

import android.content.DialogInterface;

class FolderDialogDismissListener implements DialogInterface.OnClickListener
{
final Folder_Fragment fragment;
FolderDialogDismissListener(Folder_Fragment fragment){this.fragment=fragment;}
public  void onClick(DialogInterface dialog,
int whichButton){}
}
