/*
 * Confirm handler for creating a video folder, reached through the VideoCreateDialogListener that
 * built the dialog. It puts a fresh FolderDao into the fragment's folder_dbhelper and tests the
 * name in order: a match found by findFolderName, longer than eight, empty, and then any of nine
 * forbidden characters. A name that passes gets a random five-digit number, a directory named from
 * that number plus a fixed suffix, and a new row, after which the fragment reloads.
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

class VideoCreateConfirmListener implements android.content.DialogInterface.OnClickListener
{
final VideoCreateDialogListener parent;
final EditText input;
VideoCreateConfirmListener(VideoCreateDialogListener parent,EditText input){this.parent=parent;this.input=input;}
@Override
public void onClick(DialogInterface dialog, int which) {
										parent.fragment.folder_dbhelper = new FolderDao(parent.fragment.getActivity());
										parent.fragment.folder_dbhelper.openReadable();
										String folderName = input.getText()
												.toString();
										if (folderName.equals(parent.fragment.folder_dbhelper
												.findFolderName(folderName))) {

											Toast toast = Toast.makeText(
													parent.fragment.getActivity(),
													R.string.folder_already_exit,
													Toast.LENGTH_SHORT);
											toast.setGravity(Gravity.CENTER, 0, 0);
											toast.show();
										} else if (folderName.length() > 8) {
											Toast toast = Toast.makeText(
													parent.fragment.getActivity(),
													R.string.types_minimum_eight_charcter,
													Toast.LENGTH_SHORT);
											toast.setGravity(Gravity.CENTER, 0, 0);
											toast.show();

										} else if (folderName.equals("")) {
											Toast toast = Toast.makeText(
													parent.fragment.getActivity(),
													R.string.folder_empty, Toast.LENGTH_SHORT);
											toast.setGravity(Gravity.CENTER, 0, 0);
											toast.show();
											// reloadFragment runs on the empty branch, the only
											// rejection that refreshes the view.
											parent.fragment.reloadFragment();
										}

										else if (!folderName.contains("?")
												&& !folderName.contains(":")
												&& !folderName.contains("<")
												&& !folderName.contains(">")
												&& !folderName.contains("|")
												&& !folderName.contains("\\")
												&& !folderName.contains("*")
												&& !folderName.contains("/")
												&& !folderName.contains("\"")) {
											String albumName = input.getText().toString();

											String time = new SimpleDateFormat(
													"yyyy-MM-dd_HH-mm-ss").format(new Date());
											char[] chars = "123456789".toCharArray();

											// five random digits form the folder number
											StringBuilder sb = new StringBuilder();
											Random random = new Random();

											// Five digits from 1 to 9 give 59049 possible numbers,
											// none containing a zero.
											for (int i = 0; i < 5; i++) {
												char c = chars[random.nextInt(chars.length)];
												sb.append(c);
											}
											String folderNumber = sb.toString();
											// The directory name gets "_9799" appended but the
											// stored folder number does not: with picks giving
											// "48213", the directory is
											// .vidl_do_not_delete/48213_9799 while folderNumber
											// stays "48213".
											String folderPath = "/.vidl_do_not_delete/"
													+ folderNumber + "_9799";
											String rootPath = Environment
													.getExternalStorageDirectory().toString();
											File folderDir = new File(rootPath + folderPath);
											// The result of mkdir is not read, so the insert below
											// runs in either case.
											folderDir.mkdir();

											parent.fragment.folder_dbhelper.insertFolder(albumName,
													"file:///sdcard" + folderPath, folderNumber,
													"(" + 0 + ")", time);

											parent.fragment.reloadFragment();
										}

										else {
											Toast toast = Toast.makeText(
													parent.fragment.getActivity(),
													R.string.foldername_invalid, Toast.LENGTH_SHORT);
											toast.setGravity(Gravity.CENTER, 0, 0);
											toast.show();
											// Names with forbidden characters lead here; the field
											// is cleared after the toast.
											input.setText("");
										}

              }
}
