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
    String folderPath = "";
    String thumbnailPath = "";
    String albumName = "";
    String lockKey = "";
    String mediaPath = "";
    String pinCode = "";
    String currentTag = "";

    public String mediaTitle;
    public String mediaSubtitle;
    public String mediaUrl;
    public String mediaOwner;
    public String mediaDescription;
    public String mediaCaption;

    ArrayList<String> failedItems = new ArrayList<String>();
    ArrayList<String> skippedItems = new ArrayList<String>();
    private final ArrayList<String> hiddenPhotos = new ArrayList<String>();
    private final ArrayList<String> selectedPhotos = new ArrayList<String>();
    int counter;
    private boolean lockEnabled;
    private boolean processing;
    private boolean reloadPending;
    private String photoDir;
    private final HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationHandler handler = new NotificationHandler(this);
        OneSignal.startInit(this).setNotificationOpenedHandler(handler).setNotificationReceivedHandler(handler).init();
    }

    synchronized Tracker getTracker(TrackerType type) {
        if (!trackers.containsKey(type)) {
            trackers.put(type, new Tracker());
        }
        return trackers.get(type);
    }

    public String getFolderPath() { return folderPath; }
    public void setFolderPath(String folderPath) { this.folderPath = folderPath; }
    public String getThumbnailPath() { return thumbnailPath; }
    public void setThumbnailPath(String thumbnailPath) { this.thumbnailPath = thumbnailPath; }
    public String getAlbumName() { return albumName; }
    public void setAlbumName(String albumName) { this.albumName = albumName; }
    public String getLockKey() { return lockKey; }
    public void setLockKey(String lockKey) { this.lockKey = lockKey; }
    public String getMediaPath() { return mediaPath; }
    public void setMediaPath(String mediaPath) { this.mediaPath = mediaPath; }
    public String getPinCode() { return pinCode; }
    public void setPinCode(String pinCode) { this.pinCode = pinCode; }
    public String getCurrentTag() { return currentTag; }
    public void setCurrentTag(String currentTag) { this.currentTag = currentTag; }

    void addFailedItem(String item) { failedItems.add(item); }
    void addSkippedItem(String item) { skippedItems.add(item); }
    void addHiddenPhoto(String path) { hiddenPhotos.add(path); }
    ArrayList<String> getHiddenPhotos() { return hiddenPhotos; }
    void clearHiddenPhotos() { hiddenPhotos.clear(); }
    void addSelectedPhoto(String path) { selectedPhotos.add(path); }
    ArrayList<String> getSelectedPhotos() { return selectedPhotos; }
    void clearSelectedPhotos() { selectedPhotos.clear(); }
    boolean isLockEnabled() { return lockEnabled; }
    void setLockEnabled(boolean lockEnabled) { this.lockEnabled = lockEnabled; }
    void setProcessing(boolean processing) { this.processing = processing; }
    void setReloadPending(boolean reloadPending) { this.reloadPending = reloadPending; }
    void setPhotoDir(String photoDir) { this.photoDir = photoDir; }
}
