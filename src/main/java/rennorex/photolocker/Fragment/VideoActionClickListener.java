/*
 * Click handler for the video screen that only asks Video_Fragment to show its create-folder
 * dialog.
 */
package rennorex.photolocker.Fragment;

import android.view.View;

class VideoActionClickListener implements View.OnClickListener
{
final Video_Fragment fragment;
VideoActionClickListener(Video_Fragment fragment){this.fragment=fragment;}
@Override
public void onClick(View v) {

                fragment.showCreateFolderDialog();

            }
}
