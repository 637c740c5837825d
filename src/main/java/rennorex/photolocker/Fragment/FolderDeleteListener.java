package rennorex.photolocker.Fragment;

import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;

import rennorex.photolocker.database.FileTable;
import rennorex.photolocker.database.FolderTable;

/**
 * Deletes the selected folder's file rows, its folder row, and then its directory.
 */
class FolderDeleteListener implements DialogInterface.OnClickListener
{
final Folder_Fragment fragment;
FolderDeleteListener(Folder_Fragment fragment){this.fragment=fragment;}
@Override
public void onClick(DialogInterface dialog, int which) {
fragment.folder_files_dbhelper = new FileTable(fragment.getActivity());
						fragment.folder_files_dbhelper.openReadable();
						// File rows are matched by fragment.folderlinks, while the folder row below
						// is removed by selectedId.
						fragment.folder_files_dbhelper.removeByFolderLink(fragment.folderlinks);

						fragment.folder_dbhelper = new FolderTable(fragment.getActivity());
						fragment.folder_dbhelper.openReadable();
						fragment.folder_dbhelper.removeById(fragment.folder_id);
						File storageDir = Environment
								.getExternalStorageDirectory();
						File myDirectory = new File(storageDir
								+ "/.vidl_do_not_delete/"
								+ fragment.folderlinks);
						// The directory goes with the hidden files in it, as long as it lies inside
						// the root; the result is not checked.
						if (Folder_Fragment.isInsideFolder(new File(storageDir, ".vidl_do_not_delete"), myDirectory))
							fragment.deleteRecursive(myDirectory.getAbsolutePath());

						fragment.goHome();
}
}
