/*
 * Handles the confirm button of a create-folder dialog: it reads the typed name, checks it against
 * the folder table and a set of rules, and on success makes a hidden directory on external storage
 * and records it as a new folder row. Checks run in a fixed order (duplicate, longer than eight,
 * empty, forbidden characters), and the first that matches decides the outcome, so a name is
 * inserted only after passing all of them. The listener puts a fresh FolderTable into the
 * fragment's folder_dbhelper, which later fragment code then uses.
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

import rennorex.photolocker.database.FolderTable;
import vault.videolocker.R;

class CreateFolderClickListener implements DialogInterface.OnClickListener
{
final Folder_Fragment fragment;
final EditText input;
CreateFolderClickListener(Folder_Fragment fragment,EditText input){this.fragment=fragment;this.input=input;}
public void onClick(android.content.DialogInterface dialog, int which){
// A new helper is opened on each click and replaces whatever the fragment held before.
fragment.folder_dbhelper = new FolderTable(fragment.getActivity());
														fragment.folder_dbhelper.openReadable();
														String folderName = input.getText()
																.toString();
														// A match means findFolder returned the same text;
														// if it returns null, equals is false and checking
														// moves on.
														if (folderName.equals(fragment.folder_dbhelper
																.findFolder(folderName))) {

															Toast toast = Toast.makeText(
																	fragment.getActivity(),
																	R.string.folder_already_exit,
																	Toast.LENGTH_SHORT);
															toast.setGravity(Gravity.CENTER, 0, 0);
															toast.show();
														} else if (folderName.length() > 8) {
															Toast toast = Toast.makeText(
																	fragment.getActivity(),
																	R.string.types_minimum_eight_charcter,
																	Toast.LENGTH_SHORT);
															toast.setGravity(Gravity.CENTER, 0, 0);
															toast.show();

														} else if (folderName.equals("")) {
															Toast toast = Toast.makeText(
																	fragment.getActivity(),
																	R.string.folder_empty,
																	Toast.LENGTH_SHORT);
															toast.setGravity(Gravity.CENTER, 0, 0);
															toast.show();
															// goHome runs only on this branch; duplicate and
															// too-long names leave the user on the current
															// screen.
															fragment.goHome();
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
															// Reached only when the name holds none of the nine
															// characters tested above; the text is read again
															// from the input rather than reusing folderName.
															String albumName = input.getText()
																	.toString();

															// The timestamp pattern uses dashes and an
															// underscore, so it contains no colon or space.
															String time = new SimpleDateFormat(
																	"yyyy-MM-dd_HH-mm-ss")
																	.format(new Date());
															char[] chars = "123456789"
																	.toCharArray();

															// five random digits form the folder number
															StringBuilder sb = new StringBuilder();
															Random random = new Random();

															// Each of the five picks is one of the nine digits 1
															// to 9, so there are 9^5 = 59049 possible numbers
															// and none contains a zero; for example, picks 4, 8,
															// 2, 1, 3 give "48213".
															for (int i = 0; i < 5; i++) {
																char c = chars[random.nextInt(chars.length)];
																sb.append(c);
															}
															String folderNumber = sb.toString();
															String folderPath = "/.vidl_do_not_delete/"
																	+ folderNumber;
															String rootPath = Environment
																	.getExternalStorageDirectory().toString();
															File folderDir = new File(rootPath
																	+ folderPath);
															// The row is inserted only when the directory was
															// made, so a missing root or a number already in
															// use leaves no row.
															if (folderDir.mkdir())
															fragment.folder_dbhelper
																	.insertFolder(
																			albumName,
																			"file:///sdcard"
																					+ folderPath,
																			folderNumber,
																			"(" + 0 + ")", time);

															// goHome runs here whether or not mkdir succeeded
															// and a row was written.
															fragment.goHome();
														}

														else {
															Toast toast = Toast.makeText(
																	fragment.getActivity(),
																	R.string.foldername_invalid,
																	Toast.LENGTH_SHORT);
															// Unlike the other warnings, this toast is centered
															// only horizontally, and the field is cleared after
															// it.
															toast.setGravity(Gravity.CENTER_HORIZONTAL,
																	0, 0);
															toast.show();
															input.setText("");
														}

                    }
}
