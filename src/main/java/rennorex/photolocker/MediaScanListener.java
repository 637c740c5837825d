/*
 * Media scan callback that only logs each completed path under the "Completed" tag and changes
 * nothing in the Dummy activity it holds.
 */
package rennorex.photolocker;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final Dummy dummyActivity;
    MediaScanListener(Dummy activity) { this.dummyActivity = activity; }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {

        Log.e("Completed",path);

    }

}
