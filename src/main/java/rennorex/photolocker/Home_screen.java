/*
 * Main screen that places either Folder_Fragment or Video_Fragment in content_frame, below a
 * toolbar with a navigation drawer. The drawer rows come from a string array with matching icons.
 * The intent extra "loadvidefragment" chooses the first list; displayView and selectDrawerItem
 * switch lists later. onCreate also creates the hidden folder on external storage. On the first
 * run it stores the default settings and offers a dialog that leads to settings.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

import rennorex.photolocker.Fragment.Folder_Fragment;
import rennorex.photolocker.Fragment.Video_Fragment;
import rennorex.photolocker.adapter.ListItemAdapter;
import rennorex.photolocker.database.CheckedTable;
import rennorex.photolocker.database.MoveTable;

import vault.videolocker.R;

/**
 * Home: the photo folder list, or the video folder list when started with "loadvidefragment" =
 * "yes", under a toolbar with a navigation drawer.
 */
public class Home_screen extends AppCompatActivity {
    DrawerLayout drawerLayout;
    ListView drawerList;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.drawer_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setActionBar(toolbar);
        drawerLayout.setDrawerListener(new HomeDrawerToggle(this, this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close));
        // Nine icons, one per drawer row. numbers gets one blank entry per icon, so the adapter
        // receives arrays of equal length.
        Integer[] icons = {R.drawable.drawer_photos, R.drawable.drawer_videos, R.drawable.drawer_settings,
                R.drawable.drawer_rate, R.drawable.drawer_share, R.drawable.drawer_more_apps,
                R.drawable.drawer_help, R.drawable.drawer_faq, R.drawable.drawer_folder};
        String[] numbers = new String[icons.length];
        Arrays.fill(numbers, "");
        drawerList.setAdapter(new ListItemAdapter(this, getResources().getStringArray(R.array.drawer_items), icons, numbers));
        drawerList.setOnItemClickListener(new HomeItemClickListener(this));
        // Calling equals on the literal avoids a NullPointerException when the extra is missing.
        // Any value other than "yes" shows the photo list.
        boolean videos = "yes".equals(getIntent().getStringExtra("loadvidefragment"));
        // Row 1 is videos and row 0 is photos, matching the icon order.
        drawerList.setItemChecked(videos ? 1 : 0, true);
        // mkdirs leaves an existing folder alone. The hidden folder is made before either list is
        // shown.
        new File(Environment.getExternalStorageDirectory(), ".vidl_do_not_delete").mkdirs();
        showList(videos);

        SharedPreferences prefs = getSharedPreferences("mypref", MODE_PRIVATE);
        // The flag defaults to true. It is set to false with a synchronous commit before the
        // defaults are inserted, so they are stored once.
        if (prefs.getBoolean("firstrun", true)) {
            prefs.edit().putBoolean("firstrun", false).commit();
            // The settings' defaults: originals kept (check_one), unlock to the original path.
            new CheckedTable(this).insertState("OFF");
            new MoveTable(this).insertState("ON");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.first_visit_title);
            builder.setMessage(R.string.first_visit_message);
            builder.setPositiveButton(R.string.first_visit_settings, new HomeSettingsListener(this));
            builder.setNegativeButton(R.string.first_visit_later, null);
            builder.show();
        }
    }

    /**
     * Called by the folder lists: 2 and 8 open the photo and video list's create-folder dialog, 1
     * switches to the video list and 7 to the photo list.
     */
    public void displayView(int code, String caller) {
        // Code 2 expects the photo list in the frame and code 8 the video list, because the found
        // fragment is cast to that class. Other codes not listed do nothing.
        if (code == 2) {
            ((Folder_Fragment) getFragmentManager().findFragmentById(R.id.content_frame)).showCreateFolderDialog();
        } else if (code == 8) {
            ((Video_Fragment) getFragmentManager().findFragmentById(R.id.content_frame)).showCreateFolderDialog();
        } else if (code == 1 || code == 7) {
            // Code 1 checks row 1 (videos) and code 7 checks row 0 (photos).
            drawerList.setItemChecked(code == 1 ? 1 : 0, true);
            showList(code == 1);
        }
    }

    /**
     * Marks the tapped drawer row; row 0 shows the photo list again.
     */
    void selectDrawerItem(int position) {
        drawerList.setItemChecked(position, true);
        // Rows other than 0 are only marked as checked here.
        if (position == 0) {
            showList(false);
        }
    }

    private void showList(boolean videos) {
        title = videos ? "Video Locker" : "Photo Locker";
        // Replaces whatever fragment is in the frame with a new instance. The commit runs
        // asynchronously, and the title is set right away.
        getFragmentManager().beginTransaction().replace(R.id.content_frame, videos ? new Video_Fragment() : new Folder_Fragment()).commit();
        getSupportActionBar().setTitle(title);
    }
}
