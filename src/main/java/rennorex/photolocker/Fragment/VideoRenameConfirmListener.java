/*
 * Applies a name typed into a dialog to the video folder selected in Video_Fragment. The text is
 * stored in the fragment's currentFolerName, looked up with findFolderName and logged, then tested
 * in order: already used, empty, and then nine forbidden characters. A name passing all three is
 * written with updateFolderName, confirmed by a toast and followed by reloadFragment. There is no
 * length check on this path.
 */
package rennorex.photolocker.Fragment;

import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import vault.videolocker.R;

/**
 * Confirm handler for renaming a video folder; updates the row whose id is in fragment.folder_id.
 */
class VideoRenameConfirmListener implements DialogInterface.OnClickListener
{
final Video_Fragment fragment;
final EditText input;
VideoRenameConfirmListener(Video_Fragment fragment,EditText input){this.fragment=fragment;this.input=input;}
@Override
public void onClick(DialogInterface dialog, int which) {

							// The text is stored on the fragment before any check, so the field
							// holds it even when the rename is rejected.
							fragment.currentFolerName = input.getText()
									.toString();
							String already_exit = fragment.getResources()
									.getString(R.string.folder_already_exit);
							String empty = fragment.getResources()
									.getString(R.string.folder_empty);
						
							// Uses the existing fragment.folder_dbhelper, so it must already be open when
							// the rename dialog is shown.
							String matchedname = fragment.folder_dbhelper
									.findFolderName(fragment.currentFolerName);
							// Appending "" turns a null match into the text "null" in the log.
							Log.e("Matchname", matchedname + "");
							// equals against null is false, so a missing match passes this test.
							if (fragment.currentFolerName.equals(matchedname)) {
								Toast toast = Toast.makeText(
										fragment.getActivity(),
										already_exit + "",
										Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
							}

							else if (fragment.currentFolerName.equals("")) {
								Toast toast = Toast
										.makeText(fragment.getActivity(),
												empty + "",
												Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
							}

							else if (!fragment.currentFolerName.contains("?")
									&& !fragment.currentFolerName.contains(":")
									&& !fragment.currentFolerName.contains("<")
									&& !fragment.currentFolerName.contains(">")
									&& !fragment.currentFolerName.contains("|")
									&& !fragment.currentFolerName.contains("\\")
									&& !fragment.currentFolerName.contains("*")
									&& !fragment.currentFolerName.contains("/")
									&& !fragment.currentFolerName.contains("\"")) {
								// only valid inputfilter will come to this if()
								fragment.folder_dbhelper
											.updateFolderName(
													fragment.folder_id,
													fragment.currentFolerName);

								Toast toast = Toast.makeText(
										fragment.getActivity(),
										"Folder name changed!!",
										Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
								// Only the success branch reloads the fragment.
								fragment.reloadFragment();
							}

							else {
								Toast toast = Toast.makeText(
										fragment.getActivity(),
										R.string.foldername_invalid,
										Toast.LENGTH_SHORT);
								// Unlike the other warnings, this toast is centered only
								// horizontally, and the field is then cleared.
								toast.setGravity(
										Gravity.CENTER_HORIZONTAL, 0, 0);
								toast.show();
								input.setText("");
							}

  }
}
