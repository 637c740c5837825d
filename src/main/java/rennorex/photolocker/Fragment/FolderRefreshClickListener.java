package rennorex.photolocker.Fragment;

import android.content.DialogInterface;

/**
 * Confirming this dialog starts the fragment's createFolder flow.
 */
class FolderRefreshClickListener implements DialogInterface.OnClickListener
{
final Folder_Fragment fragment;
FolderRefreshClickListener(Folder_Fragment fragment){this.fragment=fragment;}
public void onClick(android.content.DialogInterface dialog, 
int which)
{

            fragment.createFolder();

              }
}
