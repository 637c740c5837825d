/*
 * Application object that holds state the screens share, as plain fields with getters and setters.
 * The video folder fields start as empty strings, while the photo folder fields start as null.
 * onCreate starts OneSignal with a single NotificationHandler for both opened and received
 * notifications. getTracker creates one Tracker per TrackerType on first request and returns the
 * same one afterwards. Apart from getTracker, nothing here is synchronized, so the fields are
 * meant for the main thread.
 */
package rennorex.photolocker;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the state that the screens share: the video folder that is open, the photo folder that
 * was opened, and the selections of the video screens.
 */
public class GoogleAnalyticsApp extends Application {
    /**
     * These defaults are empty strings, whereas the photo folder fields below stay null until set.
     */
    String videoFolderId = "";
    String videoFolderName = "";
    String videoFolderPath = "";
    String videoFolderNumber = "";
    String videoFolderCount = "";
    String videoFolderDate = "";
    String currentTag = "";

    /**
     * Public and unset, these stay null until a screen assigns them.
     */
    public String photoFolderId;
    public String photoFolderName;
    public String photoFolderPath;
    public String photoFolderNumber;
    public String photoFolderCount;
    public String photoFolderDate;

    ArrayList<String> videoChecks = new ArrayList<String>();
    ArrayList<String> galleryChecks = new ArrayList<String>();
    /**
     * The marked and selected video lists are final and are cleared in place. The getters return
     * the lists themselves, so every holder of a reference sees additions and clears.
     */
    private final ArrayList<String> markedVideos = new ArrayList<String>();
    private final ArrayList<String> selectedVideos = new ArrayList<String>();
    int counter;
    private boolean selectionMode;
    private boolean processing;
    private boolean reloadPending;
    private String photoDir;
    private final HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationHandler handler = new NotificationHandler(this);
        // The same handler object receives both opened and received notifications.
        OneSignal.startInit(this).setNotificationOpenedHandler(handler).setNotificationReceivedHandler(handler).init();
    }

    /**
     * Synchronized, so two threads cannot both create a Tracker for the same type. The containsKey
     * check and the put run as one step.
     */
    synchronized Tracker getTracker(TrackerType type) {
        if (!trackers.containsKey(type)) {
            trackers.put(type, new Tracker());
        }
        return trackers.get(type);
    }

    public String getVideoFolderId() { return videoFolderId; }
    public void setVideoFolderId(String videoFolderId) { this.videoFolderId = videoFolderId; }
    public String getVideoFolderName() { return videoFolderName; }
    public void setVideoFolderName(String videoFolderName) { this.videoFolderName = videoFolderName; }
    public String getVideoFolderPath() { return videoFolderPath; }
    public void setVideoFolderPath(String videoFolderPath) { this.videoFolderPath = videoFolderPath; }
    public String getVideoFolderNumber() { return videoFolderNumber; }
    public void setVideoFolderNumber(String videoFolderNumber) { this.videoFolderNumber = videoFolderNumber; }
    public String getVideoFolderCount() { return videoFolderCount; }
    public void setVideoFolderCount(String videoFolderCount) { this.videoFolderCount = videoFolderCount; }
    public String getVideoFolderDate() { return videoFolderDate; }
    public void setVideoFolderDate(String videoFolderDate) { this.videoFolderDate = videoFolderDate; }
    public String getCurrentTag() { return currentTag; }
    public void setCurrentTag(String currentTag) { this.currentTag = currentTag; }

    void addVideoCheck(String item) { videoChecks.add(item); }
    void addGalleryCheck(String item) { galleryChecks.add(item); }
    void addMarkedVideo(String path) { markedVideos.add(path); }
    /**
     * Returns the live list, not a copy.
     */
    ArrayList<String> getMarkedVideos() { return markedVideos; }
    void clearMarkedVideos() { markedVideos.clear(); }
    void addSelectedVideo(String path) { selectedVideos.add(path); }
    ArrayList<String> getSelectedVideos() { return selectedVideos; }
    void clearSelectedVideos() { selectedVideos.clear(); }
    boolean isSelectionMode() { return selectionMode; }
    void setSelectionMode(boolean selectionMode) { this.selectionMode = selectionMode; }
    void setProcessing(boolean processing) { this.processing = processing; }
    void setReloadPending(boolean reloadPending) { this.reloadPending = reloadPending; }
    void setPhotoDir(String photoDir) { this.photoDir = photoDir; }
}
