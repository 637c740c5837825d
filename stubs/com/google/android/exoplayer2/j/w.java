// Stand-in for ExoPlayer's Util: a(..) makes the user agent from the app's name and package.
package com.google.android.exoplayer2.j;

import android.content.Context;

public class w {
    public static String a(Context context, String applicationName) {
        return applicationName + " (" + context.getPackageName() + ")";
    }
}
