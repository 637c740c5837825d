// Stand-in for ExoPlayer's DefaultBandwidthMeter.
package com.google.android.exoplayer2.i;

public class n {
}
