/*
 * Plays one stored video full screen with ExoPlayer. onCreate records a screen view, loads an
 * interstitial ad and schedules it only when the stored ad status is not "ON", then finds the
 * "Filepath" extra through VideoFileDao and prepares the player on the row's stored path. Back
 * releases the player and returns to Dummy with folder details from the application object.
 * Pausing stops playback when a player was prepared, and otherwise closes the screen. Both DAOs
 * stay open until onDestroy.
 */
package rennorex.photolocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveVideoTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import rennorex.photolocker.database.AdStatusDao;
import rennorex.photolocker.database.VideoFileDao;

import java.io.File;

import vault.videolocker.R;

public class VideoPlayer extends Activity {

    private VideoFileDao videoDatabase;

    /**
     * Rebuilds the folder screen from the app-wide folder fields on GoogleAnalyticsApp, since this
     * activity's intent carries only the file path.
     */
    public void goToDummy()
    {
        this.finish();

        Intent intent = new Intent(getApplicationContext(), Dummy.class);
        final GoogleAnalyticsApp app = (GoogleAnalyticsApp) getApplicationContext();

        intent.putExtra("idc", app.getVideoFolderId());
        intent.putExtra("cn", app.getVideoFolderName());
        intent.putExtra("fp", app.getVideoFolderPath());
        intent.putExtra("fn", app.getVideoFolderNumber());
        intent.putExtra("foldercout", app.getVideoFolderCount());
        intent.putExtra("sc", app.getVideoFolderDate());

        startActivity(intent);
    }


    @Override
    public void onBackPressed() {


        // Pending callbacks are removed first so a scheduled ad show cannot fire after leaving;
        // the player is then released before the return to Dummy.
        playState = 0;
        uiHandler.removeCallbacksAndMessages(null);
        player.release();
        finish();
        goToDummy();


    }


    /**
     * Stays null unless a database row matches; onCreate checks this before building the player.
     */
    private File videoFile;


    private GoogleApiClient apiClient;

    private SimpleExoPlayer player;
    private ExtractorMediaSource mediaSource;
    private DefaultExtractorsFactory extractorsFactory;
    private DefaultDataSourceFactory dataSourceFactory;
    private DefaultBandwidthMeter bandwidthMeter;

    private int minBufferMs = 300000;
    private int maxBufferMs = 250000;
    private final int allocatorSegmentSize = 65536;
    private final int allocatorSegmentCount = 256 * 1;

    /**
     * Carries the delayed ad runnable; clearing it in onBackPressed, onPause and the no-match path
     * cancels that show.
     */
    private Handler uiHandler;

    String adSetting = "ON";
    InterstitialAd interstitialAd;

    AdStatusDao database;

    /**
     * 1 once prepare has run, 0 otherwise; onPause picks its branch from this value.
     */
    int playState = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // requestWindowFeature has to be called before setContentView, which happens a few lines
        // below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        database = new AdStatusDao(getApplicationContext());
        database.openReadable();

        uiHandler = new Handler();

        try {
            setContentView(R.layout.activity_video_player2);
        } catch (Exception e) {
        }

        Tracker tracker = ((GoogleAnalyticsApp) this.getApplication()).getTracker(TrackerType.APP_TRACKER);
        tracker.setScreenName("Video Preview");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());


        MultiDex.install(getApplicationContext());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_videos));


        String status = database.getAdStatus(adSetting);
        // A stored "ON" means no ad is shown; any other result, null included, schedules the show
        // 2000 ms later. The ad is loaded in both cases.
        if (adSetting.equals(status)) {

        } else {
            final SharedPreferences prefs = getSharedPreferences("mypref", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefEditor = prefs.edit();

            Runnable showAd = new Runnable() {
                @Override
                public void run() {

                    interstitialAd.show();

                }
            };

            uiHandler.postDelayed(showAd, 2000);

            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdLeftApplication() {


                }

                @Override
                public void onAdClosed() {

                }
            });


        }
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        videoDatabase = new VideoFileDao(VideoPlayer.this);
        videoDatabase.openReadable();

        // The extra is only the lookup key; the path that is played comes from column 2 of the
        // matching row.
        String src = getIntent().getStringExtra("Filepath");
        Cursor cursor = videoDatabase.getFileLocations(src);
        String fileNumber, originalPath;

        // If several rows match, the last row's path is used; if none match, the player goes back
        // to the folder.
        while (cursor.moveToNext()) {

            // Columns as read here: 0 is the file number, 1 the original path, 2 the stored path
            // that is played.
            fileNumber = cursor.getString(0);
            originalPath = cursor.getString(1);
            src = cursor.getString(2);

            videoFile = new File(src);
            File originalFile = new File(originalPath);

            Log.e("File number", fileNumber);
            Log.e("src", videoFile.getPath());
            Log.e("des", originalFile.getPath());

        }
        cursor.close();
        if (videoFile == null) {
            // Cancels the ad show posted above before leaving.
            uiHandler.removeCallbacksAndMessages(null);
            goToDummy();
            return;
        }

        Log.e("Src Path", videoFile.getPath());


        try {

            Handler handler = new Handler();
            bandwidthMeter = new DefaultBandwidthMeter();
            // Adaptive track selection uses the bandwidth meter's estimates to pick among video
            // tracks.
            AdaptiveVideoTrackSelection.Factory trackSelectionFactory = new AdaptiveVideoTrackSelection.Factory(bandwidthMeter);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(handler, trackSelectionFactory);

            DefaultLoadControl loadControl = new DefaultLoadControl();

            player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), trackSelector, loadControl);
            ((SimpleExoPlayerView) findViewById(R.id.player_view)).setPlayer(player);

            dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, "yourApplicationName"), bandwidthMeter);
            extractorsFactory = new DefaultExtractorsFactory();
            Uri sourceUri = Uri.fromFile(videoFile);
            // The null handler and listener mean no callback is told about load errors for this
            // source.
            mediaSource = new ExtractorMediaSource(sourceUri, dataSourceFactory, extractorsFactory, null, null);
            player.prepare(mediaSource);
            // Set only after prepare returns; if any earlier step throws, it stays 0 and onPause
            // will close the screen.
            playState = 1;
            apiClient = new GoogleApiClient.Builder(this)
                    .addApi(AppIndex.API)
                    .build();
        } catch (Exception e) {

        }
    }

    protected void onResume() {
        super.onResume();


    }

    protected void onPause() {

        // With a prepared player, pausing just stops playback and keeps the screen; otherwise the
        // pending ad and its listener are dropped and the screen finishes.
        if (playState == 1) {
            super.onPause();
            player.setPlayWhenReady(false);
        } else {
            uiHandler.removeCallbacksAndMessages(null);
            interstitialAd.setAdListener(null);
            super.onPause();
            this.finish();
        }

    }

    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity is destroyed; none is built when no row matched.
        if (player != null)
            player.release();
        // Both DAOs are opened before the early return for a missing row, so they can be closed on
        // every path.
        database.close();
        videoDatabase.close();
    }
}
