/*
 * Long-pressing a photo on the import screen opens Export_photos at that position and finishes the
 * import screen.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class ImportLongClickListener implements AdapterView.OnItemLongClickListener {
   final Import_photos importPhotos;

   ImportLongClickListener(Import_photos importPhotos) {
      this.importPhotos = importPhotos;
   }

   @Override
   public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
      Toast.makeText(this.importPhotos.getApplication(), "Long press to select the photos", Toast.LENGTH_SHORT).show();
      Intent intent = new Intent(this.importPhotos, Export_photos.class);
      intent.putExtra("position", position);
      this.importPhotos.startActivity(intent);
      this.importPhotos.finish();
      // Returning true consumes the long press, so no ordinary item click follows it.
      return true;
   }
}
