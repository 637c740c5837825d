/*
 * Long-press handler for the folder grid that only logs. Returning false leaves the event
 * unconsumed for any other handling.
 */
package rennorex.photolocker;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class VideoFolderLongClickListener implements AdapterView.OnItemLongClickListener{
    final VideoFolder folder;
    VideoFolderLongClickListener(VideoFolder folder) { this.folder = folder; }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        Log.e("LongClick","ok");

        return false;

    }

}
