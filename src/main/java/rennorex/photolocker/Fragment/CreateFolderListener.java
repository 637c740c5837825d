/*
 * Handles a confirm click on the create-folder dialog. It reads the name typed in the EditText and
 * checks it against existing folders and a set of rules. If the name passes, it makes a hidden
 * directory under external storage and records it as a new folder row. It stores a fresh FolderDao
 * in the fragment's shared folder_dbhelper field, so fragment code that runs later uses this
 * instance. Each rejected name shows a centred toast and returns early; an empty name also reloads
 * the fragment, and a forbidden character also clears the field.
 */
package rennorex.photolocker.Fragment;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import rennorex.photolocker.database.FolderDao;
import vault.videolocker.R;

class CreateFolderListener implements android.content.DialogInterface.OnClickListener
{

    CreateFolderListener(Video_Fragment videofragment, EditText edittext)
    {
        fragment = videofragment;
        editText = edittext;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        fragment.folder_dbhelper = new FolderDao(fragment.getActivity());
        fragment.folder_dbhelper.openReadable();
        String folderName = editText.getText().toString();
        // The checks run in this order, so a name that is already taken is reported before any
        // length or character problem.
        if (folderName.equals(fragment.folder_dbhelper.lookupFolderName(folderName)))
        {
            Toast toast = Toast.makeText(fragment.getActivity(), R.string.folder_already_exit, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // A name of nine or more characters is refused; exactly eight characters still passes.
        if (folderName.length() > 8)
        {
            Toast toast = Toast.makeText(fragment.getActivity(), R.string.types_minimum_eight_charcter, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // An empty name reaches this check only after the lookup and length checks have both
        // passed.
        if (folderName.equals(""))
        {
            Toast toast = Toast.makeText(fragment.getActivity(), R.string.folder_empty, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            fragment.reloadFragment();
            return;
        }
        // Any one of these nine characters rejects the name, for example "a/b", and the field is
        // cleared so the user has to retype the whole name.
        if (folderName.contains("?") || folderName.contains(":") || folderName.contains("<") || folderName.contains(">") || folderName.contains("|") || folderName.contains("\\") || folderName.contains("*") || folderName.contains("/") || folderName.contains("\""))
        {
            Toast toast = Toast.makeText(fragment.getActivity(), R.string.foldername_invalid, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            editText.setText("");
            return;
        }
        // The name is read from the field a second time; it holds the same text as folderName,
        // since nothing in between changes the field.
        String albumName = editText.getText().toString();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        Date date = new Date();
        // five random digits form the folder number, which also names the hidden directory
        char[] chars = "123456789".toCharArray();
        StringBuilder stringbuilder = new StringBuilder();
        Random random = new Random();
        for (int k = 0; k < 5; k++)
            stringbuilder.append(chars[random.nextInt(chars.length)]);

        String folderNumber = stringbuilder.toString();
        // For example, number 48213 gives "/.vidl_do_not_delete/48213_9799". If that directory
        // already exists, mkdir returns false and no row is written.
        String folderPath = "/.vidl_do_not_delete/" + folderNumber + "_9799";
        String rootPath = Environment.getExternalStorageDirectory().toString();
        boolean made = new File(rootPath + folderPath).mkdir();
        // The stored URI uses the fixed "/sdcard" prefix rather than rootPath.
        String folderUri = "file:///sdcard" + folderPath;
        String time = simpledateformat.format(date);
        // A new folder starts with "(0)" items and a date such as "2020-01-31_14-05-09"; its row
        // is written only when its directory was made.
        if (made)
            fragment.folder_dbhelper.insertFolder(albumName, folderUri, folderNumber, "(0)", time);
        // The reload runs whether or not a row was added.
        fragment.reloadFragment();
    }

    final Video_Fragment fragment;
    final EditText editText;
}
