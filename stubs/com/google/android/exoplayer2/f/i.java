// Stand-in for ExoPlayer's ExtractorMediaSource: holds the Uri of the media to play.
package com.google.android.exoplayer2.f;

import android.net.Uri;

public class i {
    public final Uri uri;

    public i(Uri uri, com.google.android.exoplayer2.i.q dataSourceFactory, com.google.android.exoplayer2.c.c_2 extractorsFactory,
            Object eventHandler, Object eventListener) {
        this.uri = uri;
    }
}
