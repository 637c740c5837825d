/*
 * Handles confirmation of an export: it totals the byte size of the checked photos, compares that
 * with the usable space on external storage, and either starts a MoveFilesTask or shows a
 * non-cancellable warning whose OK button leads home through NoFilesListener.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import rennorex.photolocker.model.FileItem;

import java.io.File;

import vault.videolocker.R;

class ExportConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Package-visible so NoFilesListener can reach the activity through this listener.
     */
    final Export_photos exportActivity;

    ExportConfirmListener(Export_photos exportActivity) {
        this.exportActivity = exportActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        exportActivity.checkWritePermission();
        long fileSize = 0;

        // File.length returns 0 for a missing file, so such entries add nothing to the total.
        for (int i = 0; i < exportActivity.selectedItems.size(); i++) {
            if (exportActivity.selectedItems.valueAt(i)) {
                FileItem item = (FileItem) exportActivity.gridAdapter.getItem(exportActivity.selectedItems.keyAt(i));
                File selectedFile = new File(item.toString());
                fileSize = fileSize + selectedFile.length();
            }
        }
        File directory = new File(Environment.getExternalStorageDirectory() + "/");
        long usableSpace = directory.getUsableSpace();
        // The check is strict: 5 MB selected with exactly 5 MB usable shows the warning.
        if (usableSpace > fileSize) {
            exportActivity.moveTask = new MoveFilesTask(exportActivity);
            exportActivity.moveTask.execute();
        } else {
            AlertDialog.Builder memoryWarning = new AlertDialog.Builder(exportActivity);
            // Not cancellable, so the OK button is the only way out of the warning.
            memoryWarning.setCancelable(false);
            String insufficient_memory = exportActivity.getResources().getString(R.string.memory_not_sufficient);
            String insufficient_memory_file = exportActivity.getResources().getString(R.string.selected_file_size);
            String insufficient_memory_available = exportActivity.getResources().getString(R.string.get_available_sapce);
            // byteCountToDisplaySize rounds down to whole units, so 1,500,000 bytes shows as "1
            // MB".
            memoryWarning.setMessage(insufficient_memory + "\n" + "\n" + insufficient_memory_file + " " + org.apache.commons.io.FileUtils.byteCountToDisplaySize(fileSize) + "\n" + "\n" + insufficient_memory_available + " " + org.apache.commons.io.FileUtils.byteCountToDisplaySize(directory.getUsableSpace()));
            memoryWarning.setPositiveButton("Ok", new NoFilesListener(this));
            memoryWarning.show();
        }
    }
}
