package rennorex.photolocker.Fragment;

import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;

import org.apache.a.a.b_2;

import rennorex.photolocker.database.FolderDao;
import rennorex.photolocker.database.VideoFileDao;

/**
 * Deletes a folder: its file rows first, then the folder row, then its hidden directory.
 */
class DeleteFolderListener implements android.content.DialogInterface.OnClickListener
{

    DeleteFolderListener(Video_Fragment videofragment)
    {
        fragment = videofragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        fragment.videoItemDb = new VideoFileDao(fragment.getActivity());
        fragment.videoItemDb.openReadable();
        // File rows are removed by folder name before the folder row, which is removed by selected
        // id.
        fragment.videoItemDb.deleteFolderFilesAndClose(fragment.folderName);
        fragment.videoDb = new FolderDao(fragment.getActivity());
        fragment.videoDb.openReadable();
        fragment.videoDb.deleteFolder(fragment.selectedId);
        File file = Environment.getExternalStorageDirectory();
        // This directory name must match the one built when the folder was created.
        File file1 = new File((new StringBuilder(String.valueOf(file))).append("/.vidl_do_not_delete/").append(fragment.folderName).append("_9799").toString());
        // A failed directory removal is only logged, so the database rows stay deleted and the
        // list still reloads.
        try
        {
            b_2.a(file1);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        fragment.reloadFragment();
    }

    final Video_Fragment fragment;
}
