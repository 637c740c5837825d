/*
 * Cancel handler of the video create-folder dialog; nothing runs beyond the dialog closing after
 * the press.
 */
package rennorex.photolocker.Fragment;

import android.content.DialogInterface;

class VideoCreateCancelListener implements DialogInterface.OnClickListener
{
final VideoCreateDialogListener parent;
VideoCreateCancelListener(VideoCreateDialogListener parent){this.parent=parent;}
@Override
public void onClick(DialogInterface dialog, int which) {

              }
}
