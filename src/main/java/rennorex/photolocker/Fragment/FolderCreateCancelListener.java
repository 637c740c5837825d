/*
 * Cancel button handler of the create-folder dialog; it does nothing, and the dialog closes
 * because the button was pressed.
 */
package rennorex.photolocker.Fragment;

import android.content.DialogInterface;

class FolderCreateCancelListener implements DialogInterface.OnClickListener
{
final FolderCreateDialogListener parent;
FolderCreateCancelListener(FolderCreateDialogListener parent){this.parent=parent;}
public void onClick(DialogInterface dialog, int which) {

              }
}
