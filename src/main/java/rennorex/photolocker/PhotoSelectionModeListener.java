/*
 * Drives multi-select on the export screen's photo grid: each check change updates photoCount, the
 * adapter's selection and the title, and the delete action snapshots the adapter's selection into
 * the activity and asks for confirmation, which DeleteConfirmListener or DeleteCancelListener then
 * handles.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;

import vault.videolocker.R;

class PhotoSelectionModeListener implements AbsListView.MultiChoiceModeListener {
    final Export_photos exportActivity;

    PhotoSelectionModeListener(Export_photos exportActivity) {
        this.exportActivity = exportActivity;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id,
                                          boolean checked) {
        // photoCount is read from the grid's own checked count, so three checked cells give the
        // title "3 Item(s) Selected".
        exportActivity.photoCount = exportActivity.photoGrid.getCheckedItemCount();
        exportActivity.gridAdapter.toggleSelection(position);
        mode.setTitle(exportActivity.photoCount + " Item(s) Selected");
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete_specific:
                // The snapshot must be stored before the dialog shows, since DeleteConfirmListener
                // reads selectedItems when the user confirms.
                exportActivity.selectedItems = exportActivity.gridAdapter.getSelectedItems();
                {
                    // Ask for confirmation before deleting the selected photos
                    String photo_delete = exportActivity.getResources().getString(R.string.delete_photos_message);
                    String list_photos = exportActivity.getResources().getString(R.string.delete_photos_message_line);
                    AlertDialog.Builder delete = new AlertDialog.Builder(exportActivity);
                    delete.setTitle(R.string.delete_tittle);
                    delete.setMessage(photo_delete + exportActivity.photoCount + list_photos);
                    delete.setPositiveButton(R.string.delete_position_button, new DeleteConfirmListener(this));
                    delete.setNegativeButton(R.string.delete_negative_button, new DeleteCancelListener(this));
                    delete.show();
                }

                // true marks the item as handled; any other menu item returns false.
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Creates the menu options while selection mode is active
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.select_menu, menu);
        // Returning true lets the action mode start; false would cancel it.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning true keeps the menu as inflated.
        return true;
    }
}
