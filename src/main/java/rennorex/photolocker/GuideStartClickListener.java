/*
 * Start-screen button that sets the "itzphotoslocker" flag to true in the "prefs" store, then
 * opens the guide screen.
 */
package rennorex.photolocker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class GuideStartClickListener implements View.OnClickListener{
    final StartActivity activity;
    GuideStartClickListener(StartActivity start_activity) { this.activity = start_activity; }

    @Override
    public void onClick(View v) {

        SharedPreferences prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = prefs.edit();
        editor.putBoolean("itzphotoslocker", true);
        // commit writes synchronously, so the flag is stored before the guide starts. The start
        // activity is not finished and stays on the back stack.
        editor.commit();

        Intent intent;

        intent =  new Intent(activity,Guide_line_Activity.class);
        activity.startActivity(intent);

    }

}
