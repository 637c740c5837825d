/*
 * Builds and shows the create-folder dialog on a click. It has one text field with a hint and an
 * eight-character cap, an Ok button wired to FolderCreateConfirmListener and a Cancel button that
 * does nothing.
 */
package rennorex.photolocker.Fragment;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import vault.videolocker.R;

class FolderCreateDialogListener implements View.OnClickListener
{
final Folder_Fragment fragment;
FolderCreateDialogListener(Folder_Fragment fragment){this.fragment=fragment;}
public void onClick(View v) {
                            AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity());

                            alert.setTitle(R.string.create_new_folder_titles);
                            final EditText input = new EditText(fragment.getActivity());
                            input.setHint(R.string.types_minimum_eight_charcter_hint);
                            // LengthFilter(8) stops the field from holding more than eight
                            // characters, which matches the confirm listener's length limit.
                            input.setFilters( new InputFilter[] { new InputFilter.LengthFilter(8) } );//for filtering
                            input.setEms(8);


                            alert.setView(input);


                            // The same EditText is passed in so the confirm handler reads the text
                            // typed here.
                            alert.setPositiveButton("Ok", new FolderCreateConfirmListener(this,input));

                            alert.setNegativeButton("Cancel",
                                    new FolderCreateCancelListener(this));
                            alert.show();


              }
}
