// Stand-in for ExoPlayer's DefaultLoadControl: buffering settings the player stand-in does not need.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
