package rennorex.photolocker.Fragment;

import android.view.View;

/**
 * Tapping this view opens the create-folder dialog.
 */
class VideoRefreshClickListener implements View.OnClickListener
{
final Video_Fragment fragment;
VideoRefreshClickListener(Video_Fragment fragment){this.fragment=fragment;}
@Override
public void onClick(View v) {

                fragment.showCreateFolderDialog();

            }
}
