/*
 * Shows the photos of one folder in a swipeable pager. onCreate reads the folder number saved
 * under "newfoldernumber", loads that folder's paths from FileTable into PhotoPagerAdapter, and
 * opens at the "position" extra. A lock menu item, hidden but still titled and wired, toggles
 * HackyViewPager's lock, and the lock state is kept across recreation in the saved-instance
 * bundle. The screen finishes on pause, and Back reopens Import_photos with the folder details
 * held on the application object.
 */
package rennorex.photolocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import rennorex.photolocker.adapter.PhotoPagerAdapter;
import rennorex.photolocker.database.FileTable;
import rennorex.photolocker.photoview.HackyViewPager;

import java.util.ArrayList;

import vault.videolocker.R;

public class ViewImager extends Activity
{

    private MenuItem lockMenuItem;

    private ViewPager viewPager;
    PhotoPagerAdapter pagerAdapter;

    private FileTable photoDatabase;

    ImageLoader imageLoader;

    InterstitialAd interstitialAd;

    String folderNumber;

    @Override
    public void onBackPressed() {

        // This does not call finish itself; onPause finishes the screen once Import_photos has
        // been started.
        final GoogleAnalyticsApp app = (GoogleAnalyticsApp) getApplicationContext();
        Intent intent= new Intent(getApplicationContext(), Import_photos.class);
        intent.putExtra("idc", app.photoFolderId);
        intent.putExtra("cn", app.photoFolderName);
        intent.putExtra("fp", app.photoFolderPath);
        intent.putExtra("fn", app.photoFolderNumber);
        intent.putExtra("foldercout", app.photoFolderCount);
        intent.putExtra("sc", app.photoFolderDate);
        startActivity(intent);
    }

    SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_imager);

        // The rate prompt is due after 3 days or 15 starts of the viewer; onStart counts and checks.
        RatePrompt.init(new RatePromptConfig(3, 15));

        Tracker tracker = ((GoogleAnalyticsApp) this.getApplication()).getTracker(TrackerType.APP_TRACKER);
        tracker.setScreenName("Preview");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        preferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // A missing key gives "", and that empty number is what getFilePaths receives.
        String savedFolderNumber = preferences.getString("newfoldernumber", "");
        folderNumber=savedFolderNumber;

        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_photos));

        photoDatabase=new FileTable(this);
        photoDatabase.openReadable();

        ArrayList paths=photoDatabase.getFilePaths(savedFolderNumber);

        pagerAdapter = new PhotoPagerAdapter(this, paths);

        // getInstance is static, so the call goes through the class and the unassigned field's
        // value plays no part.
        imageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        viewPager = (HackyViewPager) findViewById(R.id.view_pager);

        Intent intent = getIntent();
        // Without the extra the pager opens on the first photo, index 0.
        int pos = intent.getIntExtra("position", 0);

        viewPager.setAdapter(pagerAdapter);
        // setCurrentItem runs after setAdapter, because it needs the adapter's page count.
        viewPager.setCurrentItem(pos);


        // Restores the lock saved by onSaveInstanceState, and the default is unlocked.
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            ((HackyViewPager) viewPager).setLocked(isLocked);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.viewpager_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The item is hidden, but its title and click listener are still kept up to date.
        lockMenuItem = menu.findItem(R.id.menu_lock);

            lockMenuItem.setVisible(false);
            updateLockMenuTitle();


            lockMenuItem.setOnMenuItemClickListener(new ViewImagerMenuListener(this));

        return super.onPrepareOptionsMenu(menu);


    }

    /**
     * Shows the unlock title while the pager is locked, and the lock title when it is unlocked or
     * the pager is not a HackyViewPager.
     */
    final void updateLockMenuTitle() {
        boolean isLocked = isPagerAvailable() ? ((HackyViewPager) viewPager).isLocked() : false;
        String title = isLocked ? getString(R.string.menu_unlock) : getString(R.string.menu_lock);

        if (lockMenuItem != null) {

            lockMenuItem.setTitle(title);

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // The flag is written only for a HackyViewPager; onCreate falls back to false when it is
        // absent.
        if (isPagerAvailable()) {
            outState.putBoolean("isLocked", ((HackyViewPager) viewPager).isLocked());
        }

        super.onSaveInstanceState(outState);
    }

    private boolean isPagerAvailable() {


        return viewPager != null && viewPager instanceof HackyViewPager;
    }

    /**
     * Does nothing when the pager is not a HackyViewPager.
     */
    final void toggleLock() {

        if (isPagerAvailable()) {

            ((HackyViewPager) viewPager).toggleLock();

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        RatePrompt.onStart(this);
        RatePrompt.showRateDialogIfNeeded(this);
        // Paired with reportActivityStop in onStop so analytics sees each visible stretch.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the FileTable opened in onCreate.
        photoDatabase.close();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

}
