/*
 * Click handler that only calls the fragment's showCreateFolderDialog, ignoring which view was
 * tapped.
 */
package rennorex.photolocker.Fragment;

import android.view.View;

class FolderButtonClickListener implements View.OnClickListener
{
final Folder_Fragment fragment;
FolderButtonClickListener(Folder_Fragment fragment){this.fragment=fragment;}
public void onClick(View v) {


                fragment.showCreateFolderDialog();


              }
}
