/*
 * Lists the vault's folder rows in a grid and keeps them in step with the directories under the
 * hidden root on external storage. When the view is built, syncFoldersWithDb drops rows whose
 * folder number has no directory of that name and sets refresh. showUpdateAlert then reads refresh
 * to notify the user. A long press stores the item's _id in folder_id, and the rename or delete
 * chosen next works on that id; a delete also clears file rows and, after a containment check, the
 * folder's directory. Create, rename and delete end by starting Home_screen, and a banner ad is
 * shown or hidden by an on/off status and a two-minute gap kept in shared preferences.
 */
package rennorex.photolocker.Fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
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
import rennorex.photolocker.database.FileTable;
import rennorex.photolocker.database.FolderTable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import vault.videolocker.R;

/**
 * Fields are shared between the lifecycle callbacks and the dialog listeners, so values set in one
 * callback (folder_id, folderlinks) are read by clicks that come later.
 */
public class Folder_Fragment extends Fragment {
    GridView gridView;
    String text_rename_folder;
    /**
     * _id of the grid item last long-pressed; set in onCreateContextMenu and read by every rename
     * and delete step that follows.
     */
    int folder_id;
    FileTable folder_files_dbhelper;
    FolderTable folder_dbhelper;
    AdStatusDao ad_status;
    private SimpleCursorAdapter adapter;
    AdView adView;
    /**
     * What the file table's getFolderLink returns for folderlinks; comparing the two picks which
     * delete dialog appears.
     */
    String FolderLink;
    /**
     * Folder numbers for the folder being deleted, joined into one string; deleteSelectedFolder
     * and the second delete dialog use it to find rows and the directory.
     */
    String folderlinks;
    /**
     * Becomes "yes" when the root directory is missing or when sync removes a stale row;
     * showUpdateAlert shows its notice only when it finds "yes" and the root exists.
     */
    String refresh = "";
    ImageView plus;
    TextView add;
    /**
     * Compared with the value AdStatusDao returns; when the two match, the banner is hidden.
     */
    String adStatus = "ON";
    //The columns we want to show from the folder table
    final String[] from = new String[]{"_id", "foldername", "folderpath", "foldernumber", "folderitems","crearedate"};

    //The Views To Show Data
    final int[] views = new int[]{
            R.id.folder_id,
            R.id.folder_name_new,
            R.id.folder_path,
            R.id.folder_number,
            R.id.folder_items,
            R.id.date_details

    };






    /**
     * There are two outcomes only. A missing root sets refresh and shows nothing. An existing root
     * with refresh already "yes" shows a notice. This is called after syncFoldersWithDb, so rows
     * removed there bring up the notice in the same onCreateView.
     */
    private void showUpdateAlert() {
        File directory = new File(Environment.getExternalStorageDirectory()+"/.vidl_do_not_delete");
        if(!directory.exists()){

            refresh = "yes";
        }
        else if(refresh.equals("yes")){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Alert");
            builder.setMessage(R.string.Updated_Message);
            // Back presses and outside taps do not close this notice; only its OK button does, and
            // that button's listener does nothing else.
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
     * Compares the names of the entries under the root with the folder number in column 3 of each
     * folder row. A number with no entry of exactly that name loses its folder row and its file
     * rows. Example: rows numbered "3" and "5" with only "3" on disk remove everything for "5".
     */
    private void syncFoldersWithDb() {
        File rootDir = new File(Environment.getExternalStorageDirectory()+"/.vidl_do_not_delete");

        ArrayList<String> recordsOnDevice = new ArrayList<String>();
        ArrayList<String> recordsInDb = new ArrayList<String>();



        File[] listFile = rootDir.listFiles();
        for (int i = 0; i < listFile.length; i++) {

            // Only the bare name is kept, so matching below is by exact name, not by path.
            recordsOnDevice.add(listFile[i].getName());

        }



            try {
                // Exceptions from the query or the cursor are swallowed, so a failed read leaves
                // recordsInDb empty and nothing is removed.
                Cursor getall = folder_dbhelper.queryAllQuietly();
                //looping through all the records and adding to the list
                while (getall.moveToNext()) {
                    // Column 3 is taken as the folder number, and it must equal a directory name
                    // for the row to survive.
                    String folderNumber = getall.getString(3);
                    recordsInDb.add(folderNumber);
                }
                getall.close();

            } catch (Exception ex){

            }


        for(int s=0;s<recordsInDb.size();s++){
            // contains uses String.equals, so "5" does not match "05" or "5 ", and such a row is
            // removed.
            if(recordsOnDevice.contains(recordsInDb.get(s))){

            }
            else{

                // Marks that the list changed, so showUpdateAlert shows its notice.
                refresh = "yes";
                // The folder row is removed first, then that folder's file rows, both keyed by the
                // same folder number.
                folder_dbhelper.removeByNumber(recordsInDb.get(s));
                folder_files_dbhelper.removeFolderFiles(recordsInDb.get(s));


            }
        }

    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test, and the added
     * separator makes the base itself and siblings such as ".vidl_do_not_delete2" fail. Example: a
     * target of root/../x canonicalizes outside the root and gives false. An IOException also
     * gives false, which callers turn into -1.
     */
    static boolean isInsideFolder(File base, File target) {
        try {
            return target.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes a file, or a directory together with its contents.
     * @param path path of the file or directory
     * @return 0 on success, -1 otherwise
     */

    public int deleteRecursive(String path) {

        File fileOrDirectory = new File(path);

        // A writable regular file is deleted and reported as 0.
        if (fileOrDirectory.exists() && fileOrDirectory.isFile() && fileOrDirectory.canWrite()) {

            fileOrDirectory.delete();
            return 0;
        }

        // Directories need read permission so their entries can be listed. Anything else,
        // including a path that does not exist, falls through to -1.
        if (fileOrDirectory.exists() && fileOrDirectory.isDirectory() && fileOrDirectory.canRead()) {
            String[] files = fileOrDirectory.list();
            // An empty directory is deleted directly and reported as 0.
            if (files != null && files.length == 0) {
                fileOrDirectory.delete();
                return 0;
            }
            if (files != null && files.length > 0) {

                // Each child path is rebuilt from the parent's absolute path. Subdirectories
                // recurse and their results are not used, so the final delete below decides the
                // return value.
                for (int i = 0; i < files.length; i++) {
                    File child = new File(fileOrDirectory.getAbsolutePath() + "/" + files[i]);
                    if (child.isDirectory()) {
                        deleteRecursive(child.getAbsolutePath());
                    } else if (child.isFile()) {
                        child.delete();
                    }
                }
            }
            // A directory deletes only once it is empty, so this gives 0 only if every child went.
            // Any child left behind makes the result -1.
            if (fileOrDirectory.exists() && fileOrDirectory.delete()) {
                return 0;
            }

            return -1;
        }

        return -1;
    }



    /**
     * The casts expect the menu to come from the grid registered in onCreateView, with items that
     * are cursor rows holding an _id column.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

        Cursor cursor = (Cursor) ((GridView)v).getItemAtPosition(info.position);
        int itemId = cursor.getInt(cursor.getColumnIndex("_id"));
        // Kept in a field because onContextItemSelected gets the chosen item but not the grid
        // position.
        folder_id=itemId;
        menu.setHeaderTitle("Choose Option");
        // Both items carry the grid's id, so onContextItemSelected tells them apart by title only.
        menu.add(Menu.NONE, v.getId(), Menu.NONE, "Rename");
        menu.add(Menu.NONE, v.getId(), Menu.NONE, "Delete");


    }

    /**
     * Rename opens an input dialog and then a confirmation. Delete picks one of two dialogs
     * depending on the file table's answer. The method returns true for any item, marking it
     * handled.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getTitle() == "Rename") {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle("Rename Folder");
            folder_dbhelper = new FolderTable(getActivity());
            folder_dbhelper.openReadable();
            // Reads the current name from column 1. With several rows the last one wins, and with
            // none text_rename_folder keeps its previous value.
            final Cursor cursor_search = folder_dbhelper.queryById(folder_id);

            if (cursor_search.moveToFirst()){
                do{
                    text_rename_folder = cursor_search.getString(1);
                }while (cursor_search.moveToNext());
            }
            cursor_search.close();
            final EditText edittext_rename_folder = new EditText(getActivity());
            edittext_rename_folder.setHint(R.string.types_minimum_eight_charcter_hint);
            // LengthFilter stops typing at eight characters, and setEms sizes the field to about
            // eight characters.
            edittext_rename_folder.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
            edittext_rename_folder.setEms(8);
            edittext_rename_folder.setText(text_rename_folder);
            edittext_rename_folder.requestFocus();
            alertDialogBuilder.setView(edittext_rename_folder);
            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    text_rename_folder = edittext_rename_folder.getText().toString();
                    // Trimmed before the length test, so an entry of only spaces counts as empty
                    // and shows the toast.
                    text_rename_folder=text_rename_folder.trim();
                    if (text_rename_folder.length() == 0 || (text_rename_folder.length() >8)){
                        Toast.makeText(getActivity(), "Required field", Toast.LENGTH_SHORT).show();
                    } else {
                        AlertDialog.Builder alertBox = new AlertDialog.Builder(getActivity());
                        alertBox.setTitle("Folder Rename");
                        alertBox.setMessage(R.string.rename_dialogue_confirmation);
                        alertBox.setPositiveButton(R.string.rename_confirmation_positive_button, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                folder_dbhelper = new FolderTable(getActivity());
                                folder_dbhelper.openReadable();
                                // Only the stored name changes. goHome then starts Home_screen, so
                                // the grid is rebuilt from the table.
                                folder_dbhelper.updateFoldername(folder_id, text_rename_folder);
                                goHome();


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
            }) ;
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialogBuilder.show();


        }


        else if (item.getTitle() == "Delete") {
            folder_files_dbhelper = new FileTable(getActivity());
            folder_files_dbhelper.openReadable();
            // folder_dbhelper here is the instance opened in onCreateView or reassigned by an
            // earlier rename; both are open.
            ArrayList<String> folderNumbers =folder_dbhelper.getNumbers(folder_id);
            folderlinks = "";
            // Every folder number for the id is joined with no separator. One row numbered "12"
            // gives "12", and two rows "1" and "2" also give "12".
            for(String folderNumber:folderNumbers)
                folderlinks+=folderNumber;
            FolderLink = folder_files_dbhelper.getFolderLink(folderlinks);

            // Equal strings choose the first dialog, otherwise the second; both can lead to
            // deleteSelectedFolder.
            if (folderlinks.equals(FolderLink)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setTitle(R.string.delete_tittle);
                alertDialogBuilder.setMessage(R.string.delete_message);
                // In this dialog the positive slot carries the delete_negative_button label and an
                // empty listener, while the negative slot below runs the delete.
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
            }else {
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

                        // This button removes the directory first and, only on a 0 result, removes
                        // the folder row; file rows stay in place. Both results return home.
                        folder_dbhelper = new FolderTable(getActivity());
                        folder_dbhelper.openReadable();
                        File mediaStorageDir = Environment.getExternalStorageDirectory();
                        // The directory name here is folderlinks with no suffix, under the hidden
                        // root.
                        File folderDir = new File(mediaStorageDir + "/.vidl_do_not_delete/"+folderlinks);
                        int deleteResult = isInsideFolder(new File(mediaStorageDir, ".vidl_do_not_delete"), folderDir)
                                ? deleteRecursive(folderDir.getAbsolutePath()) : -1;
                        if (deleteResult == 0) {
                            folder_dbhelper.removeById(folder_id);
                            goHome();

                        }
                        else{
                            goHome();
                        }

                    }
                });
                alertDialogBuilder.show();
            }

        }

        return true;



    }


    /**
     * setMaxLines limits lines, not characters, so a longer entry reaches the check below.
     * Example: "abcdefghij" trims to ten characters and shows the toast. An accepted name needs
     * one more confirmation before it is stored.
     */
    public void showCreateFolderDialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(R.string.create_new_folder_titles);
        final EditText editText_folder_name = new EditText(getActivity());
        editText_folder_name.setHint(R.string.types_minimum_eight_charcter_hint);
        editText_folder_name.setMaxLines(8);
        alertDialog.setView(editText_folder_name);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String text = editText_folder_name.getText().toString().trim();
                if (text.length() == 0 || (text.length() >8)){
                    Toast.makeText(getActivity(), "Required field",
                            Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder alertBox = new AlertDialog.Builder(getActivity());
                    alertBox.setTitle("Folder Create");
                    alertBox.setMessage(R.string.create_dialogue_confirmation);
                    alertBox.setPositiveButton(R.string.create_confirmation_positive_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The creation date is stored as day/month/four-digit-year text.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            FolderTable db_create_folder = new FolderTable(getActivity());
                            db_create_folder.openReadable();
                            String currentDate = sdf.format(new Date());
                            // Receives the trimmed name and that date. This method makes no
                            // directory itself.
                            db_create_folder.createUniqueFolder(text ,currentDate);
                            goHome();

                        }
                    });
                    alertBox.setNegativeButton(R.string.create_confirmation_negative_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alertBox.show();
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
     * Starts Home_screen with a plain intent; the shown code does not finish the current activity.
     */
    public void goHome(){
        Intent myIntent = new Intent(getActivity(), Home_screen.class);
        startActivity(myIntent);
    }

    /**
     * Deletes the selected folder. Rows are removed first, so the database entries are gone even
     * when the directory delete fails. Both outcomes then go home.
     */
    public void deleteSelectedFolder(){

        // folderlinks and folder_id must already be set by the Delete menu path before this runs.
        folder_files_dbhelper = new FileTable(getActivity());
        folder_files_dbhelper.openReadable();
        folder_files_dbhelper.removeByFolderLink(folderlinks);
        folder_dbhelper = new FolderTable(getActivity());
        folder_dbhelper.openReadable();
        folder_dbhelper.removeById(folder_id);
        File mediaStorageDir = Environment.getExternalStorageDirectory();
        // A path that leaves the root gives -1, and nothing is deleted from disk.
        File folderDir = new File(mediaStorageDir + "/.vidl_do_not_delete/"+folderlinks);
        int deleteResult = isInsideFolder(new File(mediaStorageDir, ".vidl_do_not_delete"), folderDir)
                ? deleteRecursive(folderDir.getAbsolutePath()) : -1;
        if (deleteResult == 0) {
            goHome();

        }
        else{
            goHome();
        }

    }

    /**
     * A stored status equal to "ON" hides the banner. Otherwise the banner shows only when more
     * than 120000 ms (two minutes) have passed since the last recorded load. With no record, the
     * default 0 makes any current time qualify. Example: a load 90 s ago gives 90000, which is not
     * above the limit, so visibility is left as it is.
     */
    public void showAdIfDue() {
        String ads_switch = ad_status.getAdStatus(adStatus);
        if (adStatus.equals(ads_switch)) {
            adView.setVisibility(View.GONE);
        } else {
            // mypref and last_time_ads are the same names Video_Fragment uses, so both screens
            // share one two-minute gap.
            SharedPreferences prefs = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
            // The editor is handed to the listener, which writes the time only when a later load
            // arrives.
            SharedPreferences.Editor editor = prefs.edit();
            long last_ad_time = prefs.getLong("last_time_ads", 0);
            long elapsed = System.currentTimeMillis() - last_ad_time;
            if (elapsed > 120000) {
                adView.setVisibility(View.VISIBLE);
                // This replaces the FolderAdLoadListener, so later loads record the time instead of
                // calling showAdIfDue again.
                adView.setAdListener(new FolderAdPrefsListener(editor));
            }
        }
    }

    /**
     * Override onCreateView to pass a proper layout for the fragment
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.folder_layout, container, false);
        // All three helpers are opened before syncing, because sync and the grid query use
        // folder_dbhelper and folder_files_dbhelper.
        folder_files_dbhelper = new FileTable(getActivity());
        folder_files_dbhelper.openReadable();
        ad_status = new AdStatusDao(getActivity());
        ad_status.openReadable();
        folder_dbhelper = new FolderTable(getActivity());
        folder_dbhelper.openReadable();
        try{

            syncFoldersWithDb();

        } catch (Exception ex)
        {
            // Any exception from syncing is caught and reported with this toast, and the view is
            // still built.
            Toast.makeText( getActivity(), "Crashed.....", Toast.LENGTH_SHORT).show();
        }
        showUpdateAlert();




        adView = (AdView) v.findViewById(R.id.ad_view_one);
        ImageView gallerybutton = (ImageView) v.findViewById(R.id.imageView_folder_import);

        // The import icon asks Home_screen to switch to view 1.
        View.OnClickListener fragmentFolderListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ((Home_screen)getActivity()).displayView(1, "me");
            }
        };
        gallerybutton.setOnClickListener(fragmentFolderListener);


        // The emulator is registered as a test device, together with one more device id.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("xxxxxx")
                .build();
        // The load result goes to FolderAdLoadListener, which runs showAdIfDue.
        adView.loadAd(adRequest);
        adView.setAdListener(new FolderAdLoadListener());
        // The cursor must carry every column named in from, including _id, which CursorAdapter
        // needs.
        Cursor cs = folder_dbhelper.queryAll();


        gridView = (GridView) v.findViewById(R.id.gridView_fragment);

        plus = (ImageView) v.findViewById(R.id.plus_addfolder);
        add = (TextView)  v.findViewById(R.id.text_addfolder);

        // This layout is shown in place of the grid while the cursor has no rows.
        gridView.setEmptyView(v.findViewById(R.id.linear_gridview_empty_folder));


        // The plus icon and its label share this listener, which switches Home_screen to view 2.
        View.OnClickListener createListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Home_screen)getActivity()).displayView(2, "me");
            }
        };

        plus.setOnClickListener(createListener);
        add.setOnClickListener(createListener);


        // For the cursor adapter, specify which columns go into which views



        //Move a Cursor Into CursorAdapter
        adapter = new SimpleCursorAdapter(getActivity(), R.layout.folder_view, cs, from, views, 0);

        //Binding Data To GridView
        gridView.setAdapter(adapter);

        // Item taps go to FolderItemClickListener, which receives this fragment.
        gridView.setOnItemClickListener(new FolderItemClickListener(this));
        // Needed so long presses on the grid reach onCreateContextMenu.
        registerForContextMenu(gridView);


        return v;


    }

    /**
     * First listener on the banner; each load it hears runs the on/off and time checks in
     * showAdIfDue.
     */
    private class FolderAdLoadListener extends AdListener {
        @Override
        public void onAdLoaded(){
            showAdIfDue();

        }
    }




    @Override
    public void onDestroy() {
        //Resources Cleanup for the AdView
        if (adView != null) {
            adView.destroy();
        }
        // The table helpers opened in onCreateView, or reopened by a rename or delete since.
        if (folder_dbhelper != null) {
            // The null test is on folder_dbhelper alone; the other two helpers are assigned in the
            // same block of onCreateView.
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
        // Runs after the superclass pause and asks the grid to redraw from the current cursor.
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
     * Records the time of each load under last_time_ads, so showAdIfDue can measure the gap;
     * commit writes synchronously.
     */
    class FolderAdPrefsListener extends AdListener{
        SharedPreferences.Editor editor;
        FolderAdPrefsListener(SharedPreferences.Editor editor){
            this.editor = editor;
        }
        @Override
        public void onAdLoaded(){
            editor.putLong("last_time_ads", System.currentTimeMillis());
            editor.commit();
        }
    }

}
