/*
 * Dialog button that finishes the home screen and then opens SettingPreferences.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.content.Intent;

class HomeSettingsListener implements DialogInterface.OnClickListener {
   final Home_screen homeScreen;

   HomeSettingsListener(Home_screen homeScreen) {
      this.homeScreen = homeScreen;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // finish() only schedules destruction, so the following startActivity still runs.
      this.homeScreen.finish();
      Intent intent = new Intent(this.homeScreen.getApplicationContext(), SettingPreferences.class);
      this.homeScreen.startActivity(intent);
   }
}
