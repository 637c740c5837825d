// Stand-in for the support library's FragmentActivity: a platform Activity whose fragment manager is wrapped as the support FragmentManager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        // A new wrapper on every call, unlike the library's single instance.
        return new FragmentManager(getFragmentManager());
    }
}
