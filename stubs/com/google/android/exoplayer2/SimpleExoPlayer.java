// Stand-in for ExoPlayer's SimpleExoPlayer: plays nothing, records the prepared source, play/pause and release.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

public class SimpleExoPlayer {
    public ExtractorMediaSource source;
    public boolean playWhenReady;
    public boolean released;

    public void prepare(ExtractorMediaSource mediaSource) {
        source = mediaSource;
    }

    public void setPlayWhenReady(boolean play) {
        playWhenReady = play;
    }

    public void release() {
        released = true;
    }
}
