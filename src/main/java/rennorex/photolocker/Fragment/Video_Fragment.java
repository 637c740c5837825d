/*
 * Lists the video folders in a grid and keeps their rows in step with suffixed directories under
 * the hidden root on external storage. Each onCreateView opens the table helpers and runs
 * syncVideoFoldersWithDb, which removes the folder and file rows for any number whose directory
 * "<number>_9799" is missing. showUpdateAlert then reports it. A long press stores the item's _id
 * in folder_id for the rename or delete chosen next. Create, rename and delete end with
 * reloadFragment, which swaps in a new instance so the whole sequence runs again. The banner
 * follows the same on/off status and shared two-minute gap as Folder_Fragment.
 */
package rennorex.photolocker.Fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import rennorex.photolocker.Home_screen;
import rennorex.photolocker.database.AdStatusDao;
import rennorex.photolocker.database.FolderDao;
import rennorex.photolocker.database.VideoFileDao;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.io.FileUtils;

import vault.videolocker.R;

/**
 * Fields are shared between lifecycle callbacks and dialog listeners; folder_id and folderlinks,
 * set on the menu path, are read later by deleteSelectedFolder.
 */
public class Video_Fragment extends Fragment {
    GridView gridView;
    VideoFileDao folder_files_dbhelper;
    FolderDao folder_dbhelper;
    AdStatusDao ad_status;
    private SimpleCursorAdapter adapter;
    AdView adView;
    /**
     * existingName holds the file table's answer used to choose the delete dialog.
     * currentFolerName is the name prefilled when renaming.
     */
    String existingName, currentFolerName;
    String folderlinks;

    ImageView plus;
    TextView add;
    String adStatus = "ON";
    int folder_id;
    /**
     * Becomes "yes" when the root is missing or sync removes a row; read by showUpdateAlert.
     */
    String refreshNeeded = "";
    //The columns we want to get from database
    final String[] from = new String[]{"_id", "foldername", "folderpath", "foldernumber", "folderitems", "crearedate"};

    //The views we want to show from database
    final int[] views = new int[]{
            R.id.folder_id,
            R.id.folder_name_new,
            R.id.folder_path,
            R.id.folder_number,
            R.id.folder_items,
            R.id.date_details

    };

    /**
     * Removes folders from the database whose directories no longer exist on the device.
     */
    private void syncVideoFoldersWithDb() {
        // Uses its own FolderDao, closed on both return paths, so the fragment's folder_dbhelper
        // is left as it is.
        FolderDao folder_db_adapter_device = new FolderDao(getActivity());
        folder_db_adapter_device.openReadable();

        File rootDir = new File(Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete");
        // Only logs whether the root exists; the null check below is what handles a missing root.
        if (rootDir.exists()) {
            Log.d("Folder Exists", "True");
        } else {
            Log.d("Folder Exists", "False");
        }

        ArrayList<String> recordsOnDevice = new ArrayList<String>();
        ArrayList<String> recordsInDb = new ArrayList<String>();


        File[] listFile = rootDir.listFiles();
        // listFiles gives null for a missing or unreadable root. Returning here skips the sync and
        // leaves every row in place.
        if (listFile == null) {
            folder_db_adapter_device.close();
            return;
        }
        for (File aListFile : listFile) {
            String filename = aListFile.getName();
            // Only entries whose names contain _9799 count as folders; other names are logged and
            // ignored.
            if (filename.contains("_9799")) {
                recordsOnDevice.add(aListFile.getName());
            }
            Log.d("Sub Folder Name", aListFile.getName());
        }


        try {
            Cursor getall = folder_db_adapter_device.getAllFolderRows();
            //looping through all the records and adding to the list
            while (getall.moveToNext()) {
                Log.e("Records", getall.getColumnName(0) + "->" + getall.getString(0));
                Log.e("Records", getall.getColumnName(1) + "->" + getall.getString(1));
                Log.e("Records", getall.getColumnName(2) + "->" + getall.getString(2));
                // Column 3 is the folder number used for matching; the other columns are only
                // logged.
                String folderName = getall.getString(3);
                Log.e("Records", getall.getColumnName(3) + "->" + folderName);
                recordsInDb.add(folderName);
                Log.e("Records", getall.getColumnName(4) + "->" + getall.getString(4));
                Log.e("Records", getall.getColumnName(5) + "->" + getall.getString(5));
            }
            getall.close();

        } catch (Exception ex) {
        }
        for (int s = 0; s < recordsInDb.size(); s++) {
            // The suffix is appended before the lookup, so a row numbered "4" survives only if an
            // entry named exactly "4_9799" was listed.
            if (recordsOnDevice.contains(recordsInDb.get(s) + "_9799")) {

            } else {

                refreshNeeded = "yes";
                // The folder row goes first, then its file rows, through a VideoFileDao opened and
                // closed for each removed folder.
                folder_db_adapter_device.deleteByFolderNumber(recordsInDb.get(s));
                VideoFileDao videoFileDao = new VideoFileDao(getActivity());
                videoFileDao.openReadable();
                videoFileDao.deleteFolderFiles(recordsInDb.get(s));
                videoFileDao.close();


            }
        }
        folder_db_adapter_device.close();
    }

    /**
     * LengthFilter stops typing at eight characters. The input is not trimmed, so spaces count
     * toward the length and become part of the name.
     */
    public void showCreateFolderDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(R.string.create_new_folder_titles);
        final EditText editText_folder_name = new EditText(getActivity());
        editText_folder_name.setHint(R.string.types_minimum_eight_charcter_hint);
        editText_folder_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        editText_folder_name.setEms(8);
        alertDialog.setView(editText_folder_name);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String userInputFolderName = editText_folder_name.getText().toString();

                if (userInputFolderName.length() == 0 || (userInputFolderName.length() > 8)) {
                    Toast.makeText(getActivity(), "Required field",
                            Toast.LENGTH_SHORT).show();
                } else {

                    File mediaStorageDir = Environment.getExternalStorageDirectory();
                    // The directory is the typed name plus _9799 under the root. The check below
                    // rejects names whose canonical path leaves the root, such as "../a", with the
                    // same toast and creates nothing.
                    File folderDir = new File(mediaStorageDir + "/.vidl_do_not_delete/" + userInputFolderName + "_9799");
                    if (!isInsideFolder(new File(mediaStorageDir, ".vidl_do_not_delete"), folderDir)) {
                        Toast.makeText(getActivity(), "Required field",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    FolderDao db_create_folder = new FolderDao(getActivity());
                    db_create_folder.openReadable();
                    String currentDate = sdf.format(new Date());
                    // The row is written, then the directory is made, then the fragment reloads.
                    db_create_folder.createFolder(userInputFolderName, currentDate);
                    folderDir.mkdirs();
                    reloadFragment();

                }
            }

        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Same canonical prefix test as in Folder_Fragment. The separator stops the root itself or a
     * sibling such as ".vidl_do_not_delete2" from passing, and an IOException counts as outside.
     */
    private static boolean isInsideFolder(File base, File target) {
        try {
            return target.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Replaces whatever is in content_frame with a new Video_Fragment, without a back stack entry.
     * commit is scheduled, so the new view, and its sync, runs after the current callback returns.
     */
    public void reloadFragment() {
        Video_Fragment fg=new Video_Fragment();
        FragmentManager fragmentManager=getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.content_frame,fg).commit();
    }

    /**
     * Deletes the selected folder's records and its directory, then reloads the list.
     */
    public void deleteSelectedFolder() {

        // File rows for folderlinks go first, then the folder row for folder_id, then the
        // directory; all three depend on values set by the Delete menu path.
        folder_files_dbhelper = new VideoFileDao(getActivity());
        folder_files_dbhelper.openReadable();
        folder_files_dbhelper.deleteFolderFilesAndClose(folderlinks);
        folder_dbhelper = new FolderDao(getActivity());
        folder_dbhelper.openReadable();
        folder_dbhelper.deleteFolder(folder_id);
        File mediaStorageDir = Environment.getExternalStorageDirectory();
        // The directory name is folderlinks plus _9799, the same form sync looks for.
        File folderDir = new File(mediaStorageDir + "/.vidl_do_not_delete/" + folderlinks + "_9799");
        if (isInsideFolder(new File(mediaStorageDir, ".vidl_do_not_delete"), folderDir)) {
            try {
                // deleteDirectory is called only for a path that passed the containment check.
                FileUtils.deleteDirectory(folderDir);
            } catch (Exception ex) {
                // A failed directory delete is only printed; the rows are already gone and the
                // reload still happens.
                ex.printStackTrace();
            }
        }
        reloadFragment();

    }

    /**
     * A missing root only sets the flag. An existing root with the flag set shows a notice that
     * only its OK button closes.
     */
    public void showUpdateAlert() {
        File directory = new File(Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete");
        if (!directory.exists()) {

            refreshNeeded = "yes";
        } else if (refreshNeeded.equals("yes")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Alert");
            builder.setMessage(R.string.Updated_Message);
            builder.setCancelable(false);
            builder.setIcon(R.mipmap.alert_box);
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {


                }
            });
            builder.show();
        }


    }

    /**
     * 2 * 60 * 1000 is 120000 ms, the same gap and mypref key as Folder_Fragment, so a load
     * recorded on either screen delays the banner on both. A status equal to "ON" hides the banner
     * instead.
     */
    public void showAdIfDue() {
        String ads_switch = ad_status.getAdStatus(adStatus);
        if (adStatus.equals(ads_switch)) {
            adView.setVisibility(View.GONE);
        } else {
            SharedPreferences prefs = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            long last_ad_time = prefs.getLong("last_time_ads", 0);
            long elapsed = System.currentTimeMillis() - last_ad_time;
            if (elapsed > 2 * 60 * 1000) {
                adView.setVisibility(View.VISIBLE);
                // Replaces VideoAdListener, so later loads only record their time and do not rerun
                // these checks.
                adView.setAdListener(new VideoAdPrefsListener(editor));
            }
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

        // Stores the pressed row's _id for the handler below. Both items carry the grid's id, so
        // they are told apart by title.
        Cursor cursor = (Cursor) ((GridView) v).getItemAtPosition(info.position);
        int itemId = cursor.getInt(cursor.getColumnIndex("_id"));
        folder_id = itemId;
        menu.setHeaderTitle("Choose Option");
        menu.add(Menu.NONE, v.getId(), Menu.NONE, "Rename");
        menu.add(Menu.NONE, v.getId(), Menu.NONE, "Delete");


    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Rename reads the current name, asks for a new one, confirms, updates the row and
        // reloads.
        if (item.getTitle() == "Rename") {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle("Rename Folder");
            folder_dbhelper = new FolderDao(getActivity());
            folder_dbhelper.openReadable();
            final Cursor cursor_search = folder_dbhelper.getFolderById(folder_id);

            // Column 1 is read as the name. With several rows the last one wins, and with none
            // currentFolerName keeps its previous value.
            if (cursor_search.moveToFirst()) {
                do {
                    currentFolerName = cursor_search.getString(1);
                } while (cursor_search.moveToNext());
            }
            cursor_search.close();
            final EditText edittextRenameFolderName = new EditText(getActivity());
            edittextRenameFolderName.setHint(R.string.types_minimum_eight_charcter_hint);
            edittextRenameFolderName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            edittextRenameFolderName.setEms(8);
            edittextRenameFolderName.setText(currentFolerName);
            edittextRenameFolderName.requestFocus();
            alertDialogBuilder.setView(edittextRenameFolderName);

            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Trimmed, so a blank entry shows the toast, and the confirmed rename stores
                    // this trimmed value.
                    final String textRenameFolderName = edittextRenameFolderName.getText().toString().trim();

                    if (textRenameFolderName.length() == 0 || (textRenameFolderName.length() > 8)) {
                        Toast.makeText(getActivity(), "Required field", Toast.LENGTH_SHORT).show();
                    } else {
                        AlertDialog.Builder alertBox = new AlertDialog.Builder(getActivity());
                        alertBox.setTitle("Folder Rename");
                        alertBox.setMessage(R.string.rename_dialogue_confirmation);
                        alertBox.setPositiveButton(R.string.rename_confirmation_positive_button, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                folder_dbhelper = new FolderDao(getActivity());
                                folder_dbhelper.openReadable();
                                // Only the name changes; the folder number, and so the directory
                                // on disk, stays.
                                folder_dbhelper.updateFolderName(folder_id, textRenameFolderName);
                                reloadFragment();

                            }
                        });


                        alertBox.setNegativeButton(R.string.rename_confirmation_negative_button, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        alertBox.show();
                    }
                }
            });

            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialogBuilder.show();


        } else if (item.getTitle() == "Delete") {
            folder_files_dbhelper = new VideoFileDao(getActivity());
            folder_files_dbhelper.openReadable();

            // folder_dbhelper is the instance opened in onCreateView or reassigned by an earlier
            // rename.
            ArrayList<String> folderNumbers = folder_dbhelper.getFolderNumbers(folder_id);
            folderlinks = "";
            // Numbers are joined with no separator. One row numbered "4" gives "4", which
            // deleteSelectedFolder then extends to "4_9799".
            for (String folderNumber : folderNumbers)
                folderlinks += folderNumber;

            existingName = folder_files_dbhelper.getFolderLink(folderlinks);
            Log.e("ListString", folderlinks);
            // Equal strings choose the first dialog, where the negative slot deletes and the
            // positive slot does nothing. Otherwise the second dialog offers delete or a plain
            // reload.
            if (folderlinks.equals(existingName)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setTitle(R.string.delete_tittle);
                alertDialogBuilder.setMessage(R.string.delete_message);
                alertDialogBuilder.setPositiveButton(R.string.delete_negative_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialogBuilder.setNegativeButton(R.string.delete_position_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        deleteSelectedFolder();

                    }
                });
                alertDialogBuilder.show();
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setTitle(R.string.folder_empty_delete_sub);
                alertDialogBuilder.setMessage(R.string.folder_empty_delete_sub_message);
                alertDialogBuilder.setPositiveButton(R.string.folder_empty_delete_sub_delete_position_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteSelectedFolder();

                    }
                });
                alertDialogBuilder.setNegativeButton(R.string.folder_empty_delete_sub_delete_negative_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // This choice removes nothing and only reloads the fragment.
                        reloadFragment();

                    }
                });
                alertDialogBuilder.show();
            }

        }

        return true;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Helpers are opened first because sync, the grid query and the ad check use them. Sync
        // runs before showUpdateAlert so that any removal sets the flag it reads.
        View v = inflater.inflate(R.layout.video_layout, container, false);
        folder_files_dbhelper = new VideoFileDao(getActivity());
        folder_files_dbhelper.openReadable();
        ad_status = new AdStatusDao(getActivity());
        ad_status.openReadable();
        folder_dbhelper = new FolderDao(getActivity());
        folder_dbhelper.openReadable();

        // No try block surrounds this call; a missing root is handled inside by the null check on
        // listFiles.
        syncVideoFoldersWithDb();


        showUpdateAlert();


        adView = (AdView) v.findViewById(R.id.ad_view_one);
        ImageView galleryButton = (ImageView) v.findViewById(R.id.imageView_folder_import);

        // The import icon asks Home_screen for view 7.
        View.OnClickListener imageFolderListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Home_screen) getActivity()).displayView(7, "me");
            }
        };
        galleryButton.setOnClickListener(imageFolderListener);


        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("xxxxxx")
                .build();
        // The load result goes to VideoAdListener, which runs showAdIfDue.
        adView.loadAd(adRequest);
        adView.setAdListener(new VideoAdListener());
        // The cursor must carry every column named in from, including _id, which CursorAdapter
        // needs.
        Cursor cs = folder_dbhelper.queryAllFolders();
        gridView = (GridView) v.findViewById(R.id.gridView_fragment);
        plus = (ImageView) v.findViewById(R.id.plus_addfolder);
        add = (TextView) v.findViewById(R.id.text_addfolder);

        gridView.setEmptyView(v.findViewById(R.id.linear_gridview_empty_folder));


        // The plus icon and its label share this listener, which asks Home_screen for view 8.
        View.OnClickListener createListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Home_screen) getActivity()).displayView(8, "me");
            }
        };

        plus.setOnClickListener(createListener);
        add.setOnClickListener(createListener);


        // For the cursor adapter, specify which columns go into which views
        //Move a Cursor Into CursorAdapter
        adapter = new SimpleCursorAdapter(getActivity(), R.layout.video_folder_view, cs, from, views, 0);

        //Binding Data To GridView
        gridView.setAdapter(adapter);
        // Item taps go to VideoFolderItemClickListener, which receives this fragment.
        gridView.setOnItemClickListener(new rennorex.photolocker.Fragment.VideoFolderItemClickListener(this));
        // Needed so long presses on the grid reach onCreateContextMenu.
        registerForContextMenu(gridView);

        return v;

    }

    @Override
    public void onDestroy() {
        //Resources Cleanup for the AdView
        if (adView != null) {
            adView.destroy();
        }
        // The table helpers opened in onCreateView, or reopened by a rename or delete since.
        if (folder_dbhelper != null) {
            // The three are closed together because onCreateView assigns all of them in one block.
            folder_files_dbhelper.close();
            ad_status.close();
            folder_dbhelper.close();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        // Runs after the superclass pause and asks the grid to redraw from its current cursor.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }

    /**
     * First listener on the banner; each load it hears runs showAdIfDue.
     */
    private class VideoAdListener extends AdListener {
        @Override
        public void onAdLoaded() {
            showAdIfDue();
        }
    }

    /**
     * Writes each load's time under last_time_ads so showAdIfDue can measure the gap; commit
     * writes synchronously.
     */
    class VideoAdPrefsListener extends AdListener {
        SharedPreferences.Editor editor;

        VideoAdPrefsListener(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public void onAdLoaded() {
            editor.putLong("last_time_ads", System.currentTimeMillis());
            editor.commit();
        }
    }

    private class VideoFolderItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    }

}
