// Stand-in for the support library's FragmentManager under its obfuscated name: wraps the platform's one.
package android.support.v4.app;

import android.app.FragmentManager;

public class al {
    final FragmentManager manager;

    public al(FragmentManager manager) {
        this.manager = manager;
    }
}
