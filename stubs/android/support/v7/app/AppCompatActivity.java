// Stand-in for the appcompat AppCompatActivity: a platform Activity with a support ActionBar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public ActionBar getSupportActionBar() {
        return new ActionBar(this);
    }
}
