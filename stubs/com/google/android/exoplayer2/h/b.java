// Stand-in for ExoPlayer's adaptive track selection factory.
package com.google.android.exoplayer2.h;

public class b {
    public b(com.google.android.exoplayer2.i.n bandwidthMeter) {
    }
}
