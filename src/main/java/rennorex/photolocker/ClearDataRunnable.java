package rennorex.photolocker;

import java.io.File;

/**
 * Deletes the app's data files, all but "lib", in the background of the clearing screen.
 */
class ClearDataRunnable implements Runnable {
    final clear_data_success activity;
    ClearDataRunnable(clear_data_success activity) { this.activity = activity; }

    @Override
    public void run() {
        // The parent of the cache folder is the app's own data folder, and each entry under it is
        // deleted whole.
        File applicationDirectory = new File(activity.getCacheDir().getParent());
        for (String fileName : applicationDirectory.list()) {
            if (!fileName.equals("lib")) {
                clear_data.deleteRecursive(new File(applicationDirectory, fileName));
            }
        }
    }
}
