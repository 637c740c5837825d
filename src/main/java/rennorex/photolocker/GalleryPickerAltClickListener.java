package rennorex.photolocker;

import android.content.Intent;
import android.view.View;

class GalleryPickerAltClickListener implements View.OnClickListener {

    final Import_photos importPhotos;
    GalleryPickerAltClickListener(Import_photos importPhotos) {
        this.importPhotos = importPhotos;
    }

    @Override
    public void onClick(View v)
    {

        importPhotos.pendingAction = 1;
        Intent gallery_picker = new Intent(importPhotos,Gallery_picker.class);
        gallery_picker.putExtra("KEY_ARRAYLIST_SELECTED_PHOTOS", importPhotos.selectedPhotos);
        importPhotos.startActivityForResult(gallery_picker, 100);
        }


}
