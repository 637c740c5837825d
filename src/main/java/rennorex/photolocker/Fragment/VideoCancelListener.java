/*
 * Dialog button handler for the video screen with an empty body; the press only closes the dialog.
 */
package rennorex.photolocker.Fragment;

import android.content.DialogInterface;

class VideoCancelListener implements DialogInterface.OnClickListener
{
final Video_Fragment fragment;
VideoCancelListener(Video_Fragment fragment){this.fragment=fragment;}
@Override
public void onClick(DialogInterface dialog, int which) {

              }
}
