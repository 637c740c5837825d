// Stand-in for the support library's ActivityCompat under its obfuscated name: a(Context, String) is checkSelfPermission.
package android.support.v4.app;

import android.content.Context;

public class a extends ActivityCompat {
    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
