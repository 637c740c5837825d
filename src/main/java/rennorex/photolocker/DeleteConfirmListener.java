/*
 * Deletes each checked photo's file and database row when the delete dialog is confirmed, writes
 * the folder's new count to the folder database, then restarts the export screen so its grid
 * reloads.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.widget.Toast;

import rennorex.photolocker.model.FileItem;

import vault.videolocker.R;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private final PhotoSelectionModeListener modeListener;

    DeleteConfirmListener(PhotoSelectionModeListener modeListener) {
        this.modeListener = modeListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only entries whose value is true are deleted; keyAt gives the adapter position, and the
        // item's toString is used as its file path.
        for (int i = 0; i < modeListener.exportActivity.selectedItems.size(); i++) {
            if (modeListener.exportActivity.selectedItems.valueAt(i)) {
                FileItem photo = (FileItem) modeListener.exportActivity.gridAdapter.getItem(modeListener.exportActivity.selectedItems.keyAt(i));
                String photoId = photo.getId();
                String target_path = photo.toString();
                modeListener.exportActivity.deleteRecursive(target_path);
                modeListener.exportActivity.photoDatabase.removeById(photoId);
            }
        }
        // photoCount holds the number checked, so with 12 photos in the grid and 4 deleted the
        // folder row is set to "(8)".
        int remainingCount = modeListener.exportActivity.gridCount - modeListener.exportActivity.photoCount;
        modeListener.exportActivity.folderCount = Long.toString(remainingCount);
        modeListener.exportActivity.folderDatabase.openReadable();
        modeListener.exportActivity.folderDatabase.updateFolderItems(modeListener.exportActivity.folderId, "(" + modeListener.exportActivity.folderCount + ")");
        modeListener.exportActivity.folderDatabase.close();
        Toast.makeText(modeListener.exportActivity.getApplicationContext(), R.string.delete_photos_toast, Toast.LENGTH_LONG).show();
        // Starting the same intent and then finishing replaces this screen with a fresh copy that
        // reloads the grid.
        modeListener.exportActivity.startActivity(modeListener.exportActivity.getIntent());
        modeListener.exportActivity.finish();
    }
}
