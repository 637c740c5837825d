/*
 * Starts the camera from the import screen, first requesting the camera permission when the device
 * enforces runtime permissions and the permission has not been granted.
 */
package rennorex.photolocker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class ImportPhotosCameraClickListener implements View.OnClickListener {

    final Import_photos importPhotos;

    ImportPhotosCameraClickListener(Import_photos importPhotos) {
        this.importPhotos = importPhotos;
    }

    @Override
    public void onClick(View v) {
        // Set before either branch, so pendingAction holds 1 both when a permission request is
        // made and when the camera opens straight away.
        importPhotos.pendingAction = 1;
        
// Runtime permission checks start at API 23; earlier versions grant the permission at install.
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	if (! (
			// we already have the permission
			(ActivityCompat.checkSelfPermission(importPhotos.getApplicationContext(),  Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) )) {
		// ask for permission
		
        importPhotos.requestCameraPermission();
        
	} else {
        importPhotos.openCamera();  
        }
} else {
	// for pre-marshmallow we just take the action
        importPhotos.openCamera();     
}
    
    }

}
