/*
 * Click handler that sends the import screen to the gallery picker, passing its current
 * selectedPhotos under KEY_ARRAYLIST_SELECTED_PHOTOS.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.view.View;

class ImportAddPhotosImageListener implements View.OnClickListener {

    final Import_photos importPhotos;
    ImportAddPhotosImageListener(Import_photos importPhotos) {
        this.importPhotos = importPhotos;
    }

    @Override
    public void onClick(View v)
    {

        // Set before leaving the screen; ImportItemAdListener puts it back to 0.
        importPhotos.pendingAction = 1;
        Intent pickerIntent = new Intent(importPhotos,Gallery_picker.class);
        pickerIntent.putExtra("KEY_ARRAYLIST_SELECTED_PHOTOS", importPhotos.selectedPhotos);
        // The picker's result comes back to Import_photos.onActivityResult with request code 100.
        importPhotos.startActivityForResult(pickerIntent, 100);
        }


}
