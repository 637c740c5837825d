// Stand-in for ExoPlayer's SimpleExoPlayerView: a view that holds the player it is given; a tap plays or pauses, as its controls do.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {
    public SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike this stub, a tap on the real view shows the controls.
        setOnClickListener(view -> {
            if (player != null) {
                player.setPlayWhenReady(!player.playWhenReady);
            }
        });
    }

    public void setPlayer(SimpleExoPlayer exoPlayer) {
        player = exoPlayer;
    }
}
