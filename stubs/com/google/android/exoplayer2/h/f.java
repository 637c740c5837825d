// Stand-in for ExoPlayer's DefaultTrackSelector.
package com.google.android.exoplayer2.h;

import android.os.Handler;

public class f {
    public f(Handler handler, b trackSelectionFactory) {
    }
}
