/*
 * Folder grid tap handler that opens the video gallery for the tapped folder, passing the folder's
 * path from folderPaths as "Parent_Path".
 */
package rennorex.photolocker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class VideoFolderClickListener implements AdapterView.OnItemClickListener {
    final VideoFolder folder;
    VideoFolderClickListener(VideoFolder gridActivity) { this.folder = gridActivity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        folder.folderAdapter.notifyDataSetChanged();

        // folderPaths must hold a String at each grid position. Passing the path through File
        // normalizes it; for example, a trailing slash is dropped.
        File selectedFile = new File((String) folder.folderPaths.get(position));
        Intent intent = new Intent(view.getContext(), video_gallery.class);
        intent.putExtra("Parent_Path", selectedFile.getPath());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        folder.startActivity(intent);
    }

}
