/*
 * On confirmation, removes the folder that the fragment has selected. It deletes the folder's file
 * rows through VideoFileDao, then the folder row by folder_id, then the hidden directory and
 * everything in it. It reads folderlinks and folder_id from the shared Video_Fragment, and it
 * replaces both of the fragment's DAO fields with new instances.
 */
package rennorex.photolocker.Fragment;

import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;

import org.apache.commons.io.FileUtils;

import rennorex.photolocker.database.FolderDao;
import rennorex.photolocker.database.VideoFileDao;

class DeleteFolderListener implements android.content.DialogInterface.OnClickListener
{

    DeleteFolderListener(Video_Fragment videofragment)
    {
        fragment = videofragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        fragment.folder_files_dbhelper = new VideoFileDao(fragment.getActivity());
        fragment.folder_files_dbhelper.openReadable();
        fragment.folder_files_dbhelper.deleteFolderFilesAndClose(fragment.folderlinks);
        fragment.folder_dbhelper = new FolderDao(fragment.getActivity());
        fragment.folder_dbhelper.openReadable();
        fragment.folder_dbhelper.deleteFolder(fragment.folder_id);
        File storageDir = Environment.getExternalStorageDirectory();
        File folderDir = new File(storageDir + "/.vidl_do_not_delete/" + fragment.folderlinks + "_9799");
        // A failure while deleting the directory is only printed; the rows are already gone, and
        // the fragment reloads anyway.
        try
        {
            FileUtils.deleteDirectory(folderDir);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        fragment.reloadFragment();
    }

    final Video_Fragment fragment;
}
