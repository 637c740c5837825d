/*
 * Dialog click handler that calls deleteSelectedFolder on the Folder_Fragment it was built with.
 * It does not check which button was pressed.
 */
package rennorex.photolocker.Fragment;

import android.content.DialogInterface;

/**
 * Confirming this dialog deletes the selected folder.
 */
class FolderDeleteConfirmListener implements DialogInterface.OnClickListener
{
final Folder_Fragment fragment;
FolderDeleteConfirmListener(Folder_Fragment fragment){this.fragment=fragment;}
public void onClick(android.content.DialogInterface dialog, 
int which)
{

            fragment.deleteSelectedFolder();

              }
}
