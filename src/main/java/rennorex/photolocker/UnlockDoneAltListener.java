/*
 * OK button of the result dialog when files went to the export folder: it writes the folder's new
 * count to the folder database, shows the unlock toast and goes home.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.widget.Toast;

import vault.videolocker.R;

class UnlockDoneAltListener implements DialogInterface.OnClickListener {
    private final MoveFilesTask moveTask;

    UnlockDoneAltListener(MoveFilesTask moveTask) {
        this.moveTask = moveTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // gridCount minus the photos actually moved, e.g. 10 in the grid with 2 moved stores
        // "(8)".
        int remainingCount = moveTask.exportActivity.gridCount - moveTask.exportActivity.photoCount;
        moveTask.exportActivity.folderCount = Long.toString(remainingCount);
        // The folder database is opened just before the update and closed right after it.
        moveTask.exportActivity.folderDatabase.openReadable();
        moveTask.exportActivity.folderDatabase.updateFolderItems(moveTask.exportActivity.folderId, "(" + moveTask.exportActivity.folderCount + ")");
        moveTask.exportActivity.folderDatabase.close();
        Toast.makeText(moveTask.exportActivity.getApplicationContext(), R.string.unlock_success_toast, Toast.LENGTH_LONG).show();
        moveTask.exportActivity.goHome();
    }
}
