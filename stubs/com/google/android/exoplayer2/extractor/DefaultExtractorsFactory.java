// Stand-in for ExoPlayer's DefaultExtractorsFactory: media formats the player stand-in does not read.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
