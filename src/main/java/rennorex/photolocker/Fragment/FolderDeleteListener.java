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
fragment.folderItemDb = new FileTable(fragment.getActivity());
						fragment.folderItemDb.openReadable();
						// File rows are matched by fragment.folderName, while the folder row below
						// is removed by selectedId.
						fragment.folderItemDb.removeByFolderLink(fragment.folderName);

						fragment.folderDb = new FolderTable(fragment.getActivity());
						fragment.folderDb.openReadable();
						fragment.folderDb.removeById(fragment.selectedId);
						File f = Environment
								.getExternalStorageDirectory();
						File myDirectory = new File(f
								+ "/.vidl_do_not_delete/"
								+ fragment.folderName);
						// File.delete removes only an empty directory; the result is not checked.
						myDirectory.delete();

						fragment.goHome();
}
}
