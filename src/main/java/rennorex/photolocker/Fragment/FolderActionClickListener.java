/*
 * Opens the fragment's create-folder dialog when the view is tapped; the tapped view itself is not
 * read.
 */
package rennorex.photolocker.Fragment;

import android.view.View;

class FolderActionClickListener implements View.OnClickListener
{
final Folder_Fragment fragment;
FolderActionClickListener(Folder_Fragment fragment){this.fragment=fragment;}
public void onClick(View v) {
                        fragment.showCreateFolderDialog();                                   
                      }
}
