// Stand-in for the support library's ViewCompat under its obfuscated name: f(View, float) sets the elevation.
package android.support.v4.view;

import android.view.View;

public class co {
    public static void f(View view, float elevation) {
        view.setElevation(elevation);
    }
}
