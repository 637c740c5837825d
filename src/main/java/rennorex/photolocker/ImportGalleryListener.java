/*
 * Opens Gallery_picker from the import screen, passing the current selectedPhotos list as an
 * extra.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.view.View;

class ImportGalleryListener implements View.OnClickListener {
   final Import_photos importPhotos;

   ImportGalleryListener(Import_photos importPhotos) {
      this.importPhotos = importPhotos;
   }

   @Override
   public void onClick(View view) {
      // pendingAction is set before launch. ImportAdClosedListener resets it to 0.
      this.importPhotos.pendingAction = 1;
      Intent intent = new Intent(this.importPhotos, Gallery_picker.class);
      intent.putExtra("KEY_ARRAYLIST_SELECTED_PHOTOS", this.importPhotos.selectedPhotos);
      // The picker's result returns to Import_photos tagged with request code 100.
      this.importPhotos.startActivityForResult(intent, 100);
   }
}
