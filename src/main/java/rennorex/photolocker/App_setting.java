/*
 * Activity that only inflates the activity_app_setting layout in onCreate and adds no behaviour of
 * its own.
 */
package rennorex.photolocker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import vault.videolocker.R;

public class App_setting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);

    }
}
