/*
 * Reloads the import grid. It replaces the photo path list with the database's paths for the
 * current folder and installs a new adapter over them.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.widget.Toast;

import rennorex.photolocker.adapter.ImageGridAdapter;

class ImportRefreshDialogListener implements DialogInterface.OnClickListener {
   final Import_photos importPhotos;

   ImportRefreshDialogListener(Import_photos importPhotos) {
      this.importPhotos = importPhotos;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // The old list is emptied before the field is pointed at the freshly queried list.
      this.importPhotos.photoPaths.clear();
      this.importPhotos.photoPaths = this.importPhotos.photoDatabase.getFilePaths(this.importPhotos.currentFolder);

      // Any failure building or setting the adapter is caught and shown as a toast with the
      // exception text, so the click does not crash the screen.
      try {
         this.importPhotos.adapter = new ImageGridAdapter(this.importPhotos, this.importPhotos.photoPaths);
         this.importPhotos.gridView.setAdapter(this.importPhotos.adapter);
      } catch (Exception e) {
         Toast.makeText(this.importPhotos.getApplicationContext(), "" + e.toString(), Toast.LENGTH_SHORT).show();
      }

   }
}
