// Stand-in for ExoPlayer's DefaultTrackSelector.
package com.google.android.exoplayer2.trackselection;

import android.os.Handler;

public class DefaultTrackSelector {
    /**
     * Both arguments are ignored.
     */
    public DefaultTrackSelector(Handler handler, AdaptiveVideoTrackSelection.Factory trackSelectionFactory) {
    }
}
