// Stand-in for ExoPlayer's Util: getUserAgent(..) makes the user agent from the app's name and package.
package com.google.android.exoplayer2.util;

import android.content.Context;

public class Util {
    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (" + context.getPackageName() + ")";
    }
}
