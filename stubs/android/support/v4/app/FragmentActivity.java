// Stand-in for the support library's FragmentActivity: a platform Activity whose fragment manager is wrapped as al.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public al getSupportFragmentManager() {
        return new al(getFragmentManager());
    }
}
