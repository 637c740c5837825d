/*
 * Applies a name typed into a dialog to the folder selected in the fragment. The new name is kept
 * in the fragment's text_rename_folder and then tested in order: already used, empty, and then
 * nine forbidden characters. Only a name passing all three is written with updateFoldername,
 * followed by a toast and a return home. No length limit is checked on this path.
 */
package rennorex.photolocker.Fragment;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import vault.videolocker.R;

/**
 * Confirm handler for renaming a photo folder; updates the row whose id is in fragment.folder_id.
 */
class FolderRenameConfirmListener implements DialogInterface.OnClickListener
{
final Folder_Fragment fragment;
final EditText input;
FolderRenameConfirmListener(Folder_Fragment fragment,EditText input){this.fragment=fragment;this.input=input;}
public void onClick(DialogInterface dialog, int which) {

	// The name is kept on the fragment, so it stays there after the dialog closes, whichever
	// branch runs.
	fragment.text_rename_folder = input.getText().toString();

	String already_exit = fragment.getResources().getString(R.string.folder_already_exit);
	String empty = fragment.getResources().getString(R.string.folder_empty);
	// Uses the existing fragment.folder_dbhelper, so it must already be open when the rename dialog is
	// shown.
	String matchedname = fragment.folder_dbhelper.findFolder(fragment.text_rename_folder);
	// A null result from findFolder makes equals false, so the duplicate test then passes.
	if (fragment.text_rename_folder.equals(matchedname)) {
		Toast toast = Toast.makeText(fragment.getActivity(), already_exit + "",
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	} else if (fragment.text_rename_folder.equals("")) {
		Toast toast = Toast.makeText(fragment.getActivity(), empty + "",
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	else if (!fragment.text_rename_folder.contains("?")
			&& !fragment.text_rename_folder.contains(":")
			&& !fragment.text_rename_folder.contains("<")
			&& !fragment.text_rename_folder.contains(">")
			&& !fragment.text_rename_folder.contains("|")
			&& !fragment.text_rename_folder.contains("\\")
			&& !fragment.text_rename_folder.contains("*")
			&& !fragment.text_rename_folder.contains("/")
			&& !fragment.text_rename_folder.contains("\"")) {
		// only valid inputfilter will come to this if()
		fragment.folder_dbhelper.updateFoldername(fragment.folder_id,
				fragment.text_rename_folder);

		Toast toast = Toast.makeText(fragment.getActivity(),
				"Folder name changed!!", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		// goHome runs only after a successful update; failed checks leave the screen as it is.
		fragment.goHome();
	}

	else {
		Toast toast = Toast.makeText(fragment.getActivity(),
				R.string.foldername_invalid, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.show();
		// Example: "x*y" fails the character test, lands here, and the field is cleared.
		input.setText("");
	}

  }
}
