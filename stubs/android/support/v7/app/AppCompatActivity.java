// Stand-in for the appcompat AppCompatActivity: a platform Activity; h() is the obfuscated getSupportActionBar().
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public ActionBar h() {
        return new ActionBar(this);
    }
}
