package rennorex.photolocker.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable image view of one viewer page.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {
    /**
     * This adds nothing to the library view. The two constructors cover creation in code and from
     * XML.
     */
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
