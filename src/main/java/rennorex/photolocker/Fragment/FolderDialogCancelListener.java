/*
 * Dialog button handler with an empty body; pressing the button only lets the dialog close.
 */
package rennorex.photolocker.Fragment;

import android.content.DialogInterface;

class FolderDialogCancelListener implements DialogInterface.OnClickListener
{
final Folder_Fragment fragment;
FolderDialogCancelListener(Folder_Fragment fragment){this.fragment=fragment;}
@Override
public void onClick(DialogInterface dialog, int which) {

}
}
