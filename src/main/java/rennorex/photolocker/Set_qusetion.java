/*
 * Collects security questions after the PIN is chosen and rebuilds the media catalog from hidden
 * files on external storage. onCreate reads the photo and video folder names from the "mypref"
 * preferences, opens the folder, user and photo-file tables, and fills three question spinners;
 * the done button's SetQuestionDoneClickListener receives this activity. The skip menu item stores
 * the pending password. It then either records placeholder recovery entries and opens Home_screen
 * or, when the hidden root holds entries, shows a dialog whose SkipQuestionsClickListener takes
 * over. registerRecoveredMedia and refreshDatabases use the tables and folder names set in
 * onCreate, so they must run after it.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import rennorex.photolocker.adapter.UserDao;
import rennorex.photolocker.database.FileTable;
import rennorex.photolocker.database.FolderDao;
import rennorex.photolocker.database.FolderTable;
import rennorex.photolocker.database.RecoveryDao;
import rennorex.photolocker.database.VideoFileDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import vault.videolocker.R;

public class Set_qusetion extends ActionBarActivity {

    Spinner spinnerOne, spinnerTwo, spinnerThree;
    EditText answerOneField, answerTwoField, answerThreeField;
    Button doneButton;
    RecoveryDao database;
    SharedPreferences userPrefs;
    SharedPreferences prefs;
    FolderTable photoFolderTable;
    /**
     * Hidden folder names read from "mypref"; both are empty strings when the keys are missing.
     */
    String newFolderNo,videoFolderNo;
    UserDao passwordStore;
    int recordKey = 1;
    FileTable photoFileTable;
    VideoFileDao videoFileTable;
    private int pendingCount = 0;

    /**
     * Writes each media type's row count into folder 1 of its folder table as a bracketed label:
     * with 12 photo rows the photo folder gets "(12)", and videos are handled the same way.
     */
    public void refreshDatabases() {
        photoFileTable.openReadable();
        int recordCount = photoFileTable.count();
        String count = Integer.toString(recordCount);
        photoFolderTable.openReadable();
        int folderNo = 1;
        photoFolderTable.updateFolderItems(folderNo, "(" + count + ")");
        photoFolderTable.close();

        // A separate VideoFileDao is opened and closed just for the count, leaving the
        // videoFileTable field untouched.
        VideoFileDao videoFileDao = new VideoFileDao(getApplicationContext());
        videoFileDao.openReadable();
        int numberOfVideoFiles = videoFileDao.countVideoFiles();
        videoFileDao.close();
        String video_count = Integer.toString(numberOfVideoFiles);

        // Video folder labels live in FolderDao, apart from the photo folders in FolderTable.
        FolderDao folder = new FolderDao(this.getApplicationContext());
        folder.openReadable();
        int folderNumbers = 1;
        folder.updateFolderItems(folderNumbers, "(" + video_count + ")");
        folder.close();
    }

    public void registerRecoveredMedia() {
        // Both paths point into the hidden folder named by newFolderNo. With an empty
        // preference, they resolve to the hidden root itself.
        String photoFolderUri = "file://" + Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/" + newFolderNo;
        File imgFolder = new File(Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/" + newFolderNo);
        imgFolder.listFiles();
        // Passing TrueFileFilter as both the file and the directory filter makes the listing
        // recurse into every subdirectory, so nested files are included.
        List<File> photoFiles = (List<File>) org.apache.commons.io.FileUtils.listFiles(imgFolder, org.apache.commons.io.filefilter.TrueFileFilter.INSTANCE, org.apache.commons.io.filefilter.TrueFileFilter.INSTANCE);

        for (File file : photoFiles) {
            String filePath = file.getAbsolutePath();
            // For a file named "abc.vvl", removeExtension gives "abc", which becomes the display
            // name "abc.jpg" and the stored name "abc.vvl" under newFolderNo.
            String baseName = org.apache.commons.io.FilenameUtils.removeExtension(file.getName());
            photoFileTable.openReadable();
            // Each photo is entered under newFolderNo with a ".jpg" display name and a ".vvl"
            // stored path built from the file's name.
            photoFileTable.insertFile(baseName + ".jpg", filePath, photoFolderUri + "/" + baseName + ".vvl", newFolderNo + "/" + baseName + ".vvl", baseName, newFolderNo);
            photoFileTable.close();
        }

        String videoFolderPath = Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/" + videoFolderNo + "_9799";
        File location = new File(Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/" + videoFolderNo + "_9799");
        List<File> videoFiles = (List<File>) org.apache.commons.io.FileUtils.listFiles(location, org.apache.commons.io.filefilter.TrueFileFilter.INSTANCE, org.apache.commons.io.filefilter.TrueFileFilter.INSTANCE);


        for (File file : videoFiles) {
            videoFileTable.openReadable();
            String filePath = file.getAbsolutePath();
            File videoFile = new File(Environment.getExternalStorageDirectory() + "/");
            String baseName = org.apache.commons.io.FilenameUtils.removeExtension(file.getName());
            // The display name takes ".mp4", and the second argument is the storage root joined
            // with the file's name rather than the path the file was listed at.
            videoFileTable.insertVideoFile(baseName + ".mp4", Environment.getExternalStorageDirectory() + "/" +
                    file.getName(), videoFolderPath + "/" + baseName + ".vvl", videoFolderNo + "/" + baseName + ".vvl", baseName, videoFolderNo);
            Log.d("File Name", baseName + "\n" + videoFile.getPath() + "\n" + videoFolderPath + "/" + baseName + ".vvl " + videoFolderNo + "/" + baseName + ".vvl " + baseName + " " + videoFolderNo);
            videoFileTable.close();
        }
        // After the inserts, every stored path for videoFolderNo is read back and logged one per
        // line.
        videoFileTable.openReadable();
        ArrayList<String> label = videoFileTable.getFilePaths(videoFolderNo);
        for (int n = 0; n < label.size(); n++) {
            Log.e("Labels", "" + label.get(n));
        }
        videoFileTable.close();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_qusetion);

        // Folder names are read once here; the skip handler re-reads the same preferences for the
        // saved password.
        prefs = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        newFolderNo = prefs.getString("newfolderno", "");
        videoFolderNo = prefs.getString("newvideofolderno","");
        photoFolderTable = new FolderTable(this);
        photoFolderTable.openReadable();
        // videoFileTable is created but not opened; registerRecoveredMedia opens and closes it
        // around each use.
        videoFileTable = new VideoFileDao(this);
        passwordStore = new UserDao(this);
        passwordStore.openReadable();
        photoFileTable = new FileTable(this);
        photoFileTable.openReadable();

        List<String> spinnerArray =  new ArrayList<>();
        spinnerArray.add(getString(R.string.choose_question));
        spinnerArray.add(getString(R.string.question_one));
        spinnerArray.add(getString(R.string.question_two));
        spinnerArray.add(getString(R.string.question_three));
        spinnerArray.add(getString(R.string.question_four));
        spinnerArray.add(getString(R.string.question_five));
        spinnerArray.add(getString(R.string.question_six));
        spinnerArray.add(getString(R.string.question_seven));
        spinnerArray.add(getString(R.string.question_eight));

        spinnerOne = (Spinner)findViewById(R.id.spinner_one);
        spinnerTwo = (Spinner)findViewById(R.id.spinner_two);
        spinnerThree = (Spinner)findViewById(R.id.spinner_three);

        answerOneField = (EditText)findViewById(R.id.edit_question_one);
        answerTwoField = (EditText)findViewById(R.id.edit_question_two);
        answerThreeField = (EditText)findViewById(R.id.edit_question_three);

        doneButton = (Button)findViewById(R.id.button_done);

        // Created without opening; the skip handler calls insertRecovery on it as is.
        database = new RecoveryDao(this);
        userPrefs = getSharedPreferences("user", Context.MODE_PRIVATE);

        ArrayAdapter<String> adapterOne = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,spinnerArray);
        ArrayAdapter<String> adapterTwo = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,spinnerArray);
        ArrayAdapter<String> adapterThree = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,spinnerArray);

        adapterOne.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapterTwo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapterThree.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerOne.setAdapter(adapterOne);
        spinnerTwo.setAdapter(adapterTwo);
        spinnerThree.setAdapter(adapterThree);

        doneButton.setOnClickListener(new SetQuestionDoneClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Closes the three DAOs opened in onCreate; videoFileTable and database are not closed
        // here.
        photoFolderTable.close();
        passwordStore.close();
        photoFileTable.close();
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.skip_menu, menu);
        // Returning true makes the inflated skip menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        switch (item.getItemId()) {

            case R.id.skilqus:
                prefs = getSharedPreferences("mypref", Context.MODE_PRIVATE);
                // Falls back to an empty string when nothing was saved, and is inserted before any
                // branch, so all three outcomes store it.
                String password = prefs.getString("savedpass","");
                passwordStore.insertPassword(password);
                File root = new File(Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/");
                // File.listFiles returns null when the root does not exist, is not a directory or
                // cannot be read, hence the separate null branch.
                File[] files = root.listFiles();
                // With no hidden root, the no_question text is passed for all six question and
                // answer arguments, then Home_screen opens and this screen finishes.
                if (files == null) {
                    String noQuestion = getResources().getString(R.string.no_question);
                    database.insertRecovery("" + noQuestion, "" + noQuestion, "" + noQuestion, "" + noQuestion, "" + noQuestion, "" + noQuestion);
                    Intent in_main = new Intent(getApplication(), Home_screen.class);
                    startActivity(in_main);
                    finish();
                }
                else if(files.length ==0){
                    String noQuestion = getResources().getString(R.string.no_question);
                    database.insertRecovery("" + noQuestion, "" + noQuestion, "" + noQuestion, "" + noQuestion, "" + noQuestion, "" + noQuestion);
                    Intent in_main = new Intent(getApplication(), Home_screen.class);
                    startActivity(in_main);
                    finish();
                }
                else {
                    // When the root holds entries, the dialog's positive button hands control to
                    // SkipQuestionsClickListener, which receives this activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.files_recovered_tiltes);
                    builder.setMessage(R.string.files_recovered_messages);
                    builder.setPositiveButton(R.string.files_recovered_button,new SkipQuestionsClickListener(this));
                    builder.show();
                }
                // The item is consumed here, so the superclass never sees the skip action.
                return true;

            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);

        }
    }
}
