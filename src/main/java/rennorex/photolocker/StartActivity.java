package rennorex.photolocker;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;

import rennorex.photolocker.adapter.UserDao;

import vault.videolocker.R;

/**
 * Launcher: the welcome screen on a fresh install; once the guide has been started ("prefs"/
 * "itzphotoslocker") and setup has stored a PIN, the lock screen instead.
 */
public class StartActivity extends android.app.Activity {

    Button startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserDao users = new UserDao(this);
        // The PIN counts as stored when the query for row 1 returns any row. The cursor and the
        // DAO are closed before the branch, so the early return leaves neither open.
        Cursor pin = users.queryPassword(1);
        boolean pinStored = pin.moveToFirst();
        pin.close();
        users.close();
        // Both are needed. If the guide flag or the PIN row is missing, the welcome screen shows
        // again.
        if (getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("itzphotoslocker", false) && pinStored) {
            startActivity(new Intent(getApplication(), Login_activity.class));
            // finish() keeps the launcher off the back stack, and the return skips inflating the
            // welcome layout.
            finish();
            return;
        }
        setContentView(R.layout.activity_start);
        startButton = (Button) findViewById(R.id.start_button);
        startButton.setOnClickListener(new GuideStartClickListener(this));
    }
}
