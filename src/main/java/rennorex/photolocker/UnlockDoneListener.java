/*
 * OK button of the result dialog when files were restored to their original folders; it updates
 * the folder's count in the folder database, shows the unlock toast and returns home.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.widget.Toast;

import vault.videolocker.R;

class UnlockDoneListener implements DialogInterface.OnClickListener {
    private final MoveFilesTask moveTask;

    UnlockDoneListener(MoveFilesTask moveTask) {
        this.moveTask = moveTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Subtracts the photos actually restored from gridCount, e.g. 7 in the grid with 3
        // restored stores "(4)".
        int remainingCount = moveTask.exportActivity.gridCount - moveTask.exportActivity.photoCount;
        moveTask.exportActivity.folderCount = Long.toString(remainingCount);
        // Opened just for this update and closed straight after.
        moveTask.exportActivity.folderDatabase.openReadable();
        moveTask.exportActivity.folderDatabase.updateFolderItems(moveTask.exportActivity.folderId, "(" + moveTask.exportActivity.folderCount + ")");
        moveTask.exportActivity.folderDatabase.close();
        Toast.makeText(moveTask.exportActivity.getApplicationContext(), R.string.unlock_success_toast, Toast.LENGTH_LONG).show();
        moveTask.exportActivity.goHome();
    }
}
