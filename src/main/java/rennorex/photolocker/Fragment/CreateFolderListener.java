package rennorex.photolocker.Fragment;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import rennorex.photolocker.database.FolderDao;
import vault.videolocker.R;

/**
 * Confirm handler for the new-folder dialog: checks the typed name, then creates a hidden
 * directory and a folder row.
 */
class CreateFolderListener implements android.content.DialogInterface.OnClickListener
{

    CreateFolderListener(Video_Fragment videofragment, EditText edittext)
    {
        fragment = videofragment;
        editText = edittext;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        fragment.folder_dbhelper = new FolderDao(fragment.getActivity());
        fragment.folder_dbhelper.openReadable();
        String text1 = editText.getText().toString();
        // A name already stored stops creation here, before the length, empty and character
        // checks.
        if (text1.equals(fragment.folder_dbhelper.lookupFolderName(text1)))
        {
            Toast toast1 = Toast.makeText(fragment.getActivity(), R.string.folder_already_exit, 0);
            toast1.setGravity(17, 0, 0);
            toast1.show();
            return;
        }
        // Names longer than eight characters are refused, so a nine-character name never reaches
        // the insert.
        if (text1.length() > 8)
        {
            Toast toast = Toast.makeText(fragment.getActivity(), R.string.types_minimum_eight_charcter, 0);
            toast.setGravity(17, 0, 0);
            toast.show();
            return;
        }
        // An empty name passes the duplicate and length checks, so it is caught here and the list
        // is reloaded.
        if (text1.equals(""))
        {
            Toast toast2 = Toast.makeText(fragment.getActivity(), R.string.folder_empty, 0);
            toast2.setGravity(17, 0, 0);
            toast2.show();
            fragment.reloadFragment();
            return;
        }
        // These characters would break the directory path or a later file name, so the field is
        // cleared for a new entry.
        if (text1.contains("?") || text1.contains(":") || text1.contains("<") || text1.contains(">") || text1.contains("|") || text1.contains("\\") || text1.contains("*") || text1.contains("/") || text1.contains("\""))
        {
            Toast toast3 = Toast.makeText(fragment.getActivity(), R.string.foldername_invalid, 0);
            toast3.setGravity(17, 0, 0);
            toast3.show();
            editText.setText("");
            return;
        }
        String text2 = editText.getText().toString();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        Date date = new Date();
        // five random digits form the folder number, which also names the hidden directory
        char ac[] = "123456789".toCharArray();
        StringBuilder stringbuilder = new StringBuilder();
        Random random = new Random();
        // Digits 1 to 9 only, so the number never has a leading zero; for example "48213".
        for (int k = 0; k < 5; k++)
            stringbuilder.append(ac[random.nextInt(ac.length)]);

        String s2 = stringbuilder.toString();
        // For number "48213" this gives "/.vidl_do_not_delete/48213_9799", under external storage.
        String s3 = (new StringBuilder("/.vidl_do_not_delete/")).append(s2).append("_9799").toString();
        String s4 = Environment.getExternalStorageDirectory().toString();
        boolean made = (new File((new StringBuilder(String.valueOf(s4))).append(s3).toString())).mkdir();
        String s5 = (new StringBuilder("file:///sdcard")).append(s3).toString();
        String s6 = simpledateformat.format(date);
        // A new folder starts with "(0)" items and a date such as "2020-01-31_14-05-09"; its row
        // is written only when its directory was made.
        if (made)
            fragment.folder_dbhelper.insertFolder(text2, s5, s2, "(0)", s6);
        fragment.reloadFragment();
    }

    final Video_Fragment fragment;
    final EditText editText;
}
