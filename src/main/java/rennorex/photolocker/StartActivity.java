package rennorex.photolocker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import vault.videolocker.R;

/**
 * Launcher: the welcome screen on a fresh install; once the guide has been started ("prefs"/
 * "itzphotoslocker"), the lock screen instead.
 */
public class StartActivity extends android.app.Activity {

    Button startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("itzphotoslocker", false)) {
            startActivity(new Intent(getApplication(), Login_activity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_start);
        startButton = (Button) findViewById(R.id.start_button);
        startButton.setOnClickListener(new GuideStartClickListener(this));
    }
}
