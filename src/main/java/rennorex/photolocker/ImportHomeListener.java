/*
 * Import screen's home button: it starts Home_screen and finishes the import screen.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.view.View;

class ImportHomeListener implements View.OnClickListener {
   final Import_photos importPhotos;

   ImportHomeListener(Import_photos importPhotos) {
      this.importPhotos = importPhotos;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.importPhotos, Home_screen.class);
      this.importPhotos.startActivity(intent);
      this.importPhotos.finish();
   }
}
