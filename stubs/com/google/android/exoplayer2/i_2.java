// Stand-in for ExoPlayer's player factory: a(..) makes a player stand-in.
package com.google.android.exoplayer2;

import android.content.Context;

public class i_2 {
    public static aa a(Context context, com.google.android.exoplayer2.h.f trackSelector, c_2 loadControl) {
        return new aa();
    }
}
