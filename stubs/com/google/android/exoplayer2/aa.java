// Stand-in for ExoPlayer's SimpleExoPlayer: plays nothing, records the prepared source, play/pause and release.
package com.google.android.exoplayer2;

public class aa {
    public com.google.android.exoplayer2.f.i source;
    public boolean playWhenReady;
    public boolean released;

    public void a(com.google.android.exoplayer2.f.i mediaSource) {
        source = mediaSource;
    }

    public void a(boolean play) {
        playWhenReady = play;
    }

    public void d() {
        released = true;
    }
}
