// Stand-in for the support library's ViewCompat: setElevation(View, float) sets the elevation.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static void setElevation(View view, float elevation) {
        // Needs API 21; the library skips older releases.
        view.setElevation(elevation);
    }
}
