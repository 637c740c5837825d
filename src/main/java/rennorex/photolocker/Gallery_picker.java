/*
 * Lets the user pick device images through the GalleryActivity library base class. This subclass
 * supplies the grid id, the view binders, a hashtable selection store, a limit of 100 and the
 * folder-first mode, and it responds to the library's callbacks by updating the title, the lock
 * label's count and each item's selected overlay. Paths already chosen arrive in the intent and
 * are restored before the library's onCreate runs. The lock button and label confirm through a
 * dialog and then call returnSelection. Banner and interstitial ads are suppressed when the ad
 * status is "ON" or when an ad opened within the last two minutes.
 */
package rennorex.photolocker;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lannolin.gallery.BucketViewBinder;
import com.lannolin.gallery.GalleryActivity;
import com.lannolin.gallery.GalleryMode;
import com.lannolin.gallery.HashtableSelectionStore;
import com.lannolin.gallery.SelectionStore;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import rennorex.photolocker.database.AdStatusDao;

import vault.videolocker.R;

/**
 * Picks device images to lock: the image buckets, then a bucket's images, several at a time; the
 * lock buttons confirm and return the chosen paths to Import_photos.
 */
public class Gallery_picker extends GalleryActivity {

    AdView adView;
    InterstitialAd interstitialAd;
    LayoutInflater inflater;
    DisplayImageOptions displayOptions;
    ImageLoader imageLoader;
    boolean selectionEnabled;
    TextView titleView, lockText;
    ImageButton lockButton;
    /**
     * Compared with the value from AdStatusDao. A match means ads are removed.
     */
    String adsStatusOn = "ON";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The library looks the grid up in its onCreate, so the layout comes first.
        setContentView(R.layout.activity_gallery_picker);
        titleView = (TextView) findViewById(R.id.gallery_title);
        lockButton = (ImageButton) findViewById(R.id.gallery_lock_button);
        lockText = (TextView) findViewById(R.id.gallery_lock_text);

        inflater = LayoutInflater.from(this);
        imageLoader = ImageLoader.getInstance();
        // The shared ImageLoader is initialised with the library's default configuration.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // Shows the thumbnail placeholder while loading and on failure, caches in memory and on
        // disk, and respects EXIF orientation. It downsamples by powers of two and uses RGB_565,
        // which takes 2 bytes per pixel instead of ARGB_8888's 4.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_thumbnail)
                .showImageOnFail(R.drawable.image_thumbnail)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // Paths chosen on an earlier visit are put back before super.onCreate, so the library
        // starts with them selected.
        restoreSelected(getIntent().getStringArrayListExtra("KEY_ARRAYLIST_SELECTED_PHOTOS"));
        super.onCreate(savedInstanceState);

        adView = (AdView) findViewById(R.id.ad_view);
        adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
        adView.setAdListener(new GalleryAdListener(this));

        // The interstitial loads here, but it is shown only when showInterstitialAd allows it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_photos));
        interstitialAd.setAdListener(new GalleryLoadAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        lockButton.setOnClickListener(new GalleryLockButtonListener(this));
        lockText.setOnClickListener(new GalleryLockTextListener(this));
    }

    SelectionStore getSelectedImages() {
        return getSelectionStore();
    }

    /** The confirmed lock: hands the selected paths back to the folder screen. */
    void returnSelection() {
        finishWithResult();
    }

    /**
     * Opens the ad-status store, reads it and closes it on every call, so each check sees the
     * current value.
     */
    private boolean adsRemoved() {
        AdStatusDao adStatus = new AdStatusDao(this).openReadable();
        boolean removed = adsStatusOn.equals(adStatus.getAdStatus(adsStatusOn));
        adStatus.close();
        return removed;
    }

    /** Shows the banner unless ads are removed or one was opened in the last two minutes. */
    void loadBannerAd() {
        if (adsRemoved()) {
            adView.setVisibility(View.GONE);
        } else {
            SharedPreferences prefs = getSharedPreferences("mypref", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // The banner is shown only after more than 120000 ms since the last opened ad.
            // AdTimestampListener is given the editor so it can record the next open.
            if (System.currentTimeMillis() - prefs.getLong("last_time_ads", 0) > 1000 * 60 * 2) {
                adView.setVisibility(View.VISIBLE);
                adView.setAdListener(new AdTimestampListener(this, editor));
            } else {
                adView.setVisibility(View.GONE);
            }
        }
    }

    /** Same rule as the banner: no interstitial when ads are removed or within two minutes. */
    void showInterstitialAd() {
        // adsRemoved is checked first. When it is true, the time check is skipped.
        if (!adsRemoved() && System.currentTimeMillis()
                - getSharedPreferences("mypref", MODE_PRIVATE).getLong("last_time_ads", 0) > 1000 * 60 * 2) {
            interstitialAd.show();
        }
    }

    @Override
    protected int getListViewId() {
        return R.id.gallery_grid;
    }

    @Override
    protected SelectionStore createSelectionStore() {
        // Runs in the library's constructor, before this class's fields exist.
        return new HashtableSelectionStore();
    }

    @Override
    protected com.lannolin.gallery.ImageViewBinder getImageBinder() {
        return new rennorex.photolocker.ImageViewBinder(this);
    }

    @Override
    protected BucketViewBinder getBucketBinder() {
        return new FolderViewBinder(this);
    }

    @Override
    protected int getMaxSelection() {
        // At most 100 images can be selected at once.
        return 100;
    }

    @Override
    protected GalleryMode getViewMode() {
        // Folder mode starts on the bucket list and opens a bucket's images on tap.
        return GalleryMode.Folder;
    }

    @Override
    protected void onImageToggled(View itemView, String imagePath, boolean isActivate, Cursor cursor) {
        // The holder comes from the item view's tag. INVISIBLE hides the tick and cover while
        // keeping their space, so the cell layout does not shift.
        ImageViewHolder holder = (ImageViewHolder) itemView.getTag();
        int visibility = isActivate ? View.VISIBLE : View.INVISIBLE;
        holder.isSelected.setVisibility(visibility);
        holder.screenCover.setVisibility(visibility);
    }

    @Override
    protected boolean canSelectImage(View clickedView, String imagePath, Cursor cursor) {
        // Every image and every bucket may be selected or opened. No path is filtered.
        return true;
    }

    @Override
    protected boolean canOpenBucket(View clickedView, String bucketName, String objectId) {
        return true;
    }

    @Override
    protected void onBucketSelected(View clickedView, String bucketName, String objectId) {
        titleView.setText(bucketName);
    }

    @Override
    protected void onSelectionCountChanged(int count) {
        // Combines the lock string with the count; for example, 3 selected images give the lock
        // text followed by " (3)".
        lockText.setText(getString(R.string.lock) + " (" + count + ")");
    }

    @Override
    protected void onShowBucketsChanged(boolean showing) {
        // Only the return to the bucket list resets the title; opening a bucket sets its name in
        // onBucketSelected.
        if (showing) {
            titleView.setText(R.string.gallery_picker_tiltes);
        }
    }

    @Override
    protected void onLoadFailed() {
        // Called on the loader's thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Gallery_picker.this, R.string.gallery_load_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
