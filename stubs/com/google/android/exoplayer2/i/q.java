// Stand-in for ExoPlayer's DefaultDataSourceFactory.
package com.google.android.exoplayer2.i;

import android.content.Context;

public class q {
    public q(Context context, String userAgent, n bandwidthMeter) {
    }
}
