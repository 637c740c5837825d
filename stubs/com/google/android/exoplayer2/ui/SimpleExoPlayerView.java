// Stand-in for ExoPlayer's SimpleExoPlayerView: an empty view that holds the player it is given.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.aa;

public class SimpleExoPlayerView extends FrameLayout {
    public aa player;

    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(aa exoPlayer) {
        player = exoPlayer;
    }
}
