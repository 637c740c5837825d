// Stand-in for the support library's MultiDex: a(Context) installs nothing, the platform loads every dex file itself.
package android.support.multidex;

import android.content.Context;

public class a {
    public static void a(Context context) {
    }
}
