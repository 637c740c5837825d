/*
 * Shows the video create-folder dialog with one text field, an Ok button bound to
 * VideoCreateConfirmListener with that field, and a Cancel button with no action.
 */
package rennorex.photolocker.Fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import vault.videolocker.R;

class VideoCreateDialogListener implements View.OnClickListener
{
final Video_Fragment fragment;
VideoCreateDialogListener(Video_Fragment fragment){this.fragment=fragment;}
@Override
public void onClick(View v) {
										AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity());

										alert.setTitle(R.string.create_new_folder_titles);
										final EditText input = new EditText(fragment.getActivity());
										input.setHint(R.string.types_minimum_eight_charcter_hint);
										// setMaxLines limits the number of displayed lines, not
										// characters, so the eight-character rule is enforced only
										// by the confirm handler's length check.
										input.setMaxLines(8);
										alert.setView(input);

										alert.setPositiveButton("Ok", new VideoCreateConfirmListener(this,input));

										alert.setNegativeButton("Cancel",
												new VideoCreateCancelListener(this));
										alert.show();

									}
}
