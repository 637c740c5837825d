package rennorex.photolocker.adapter;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Follows the loading of one pager image; the display options already give the error image.
 */
class PagerLoadingListener extends SimpleImageLoadingListener {

	/**
	 * No callback is overridden, so every loading event gets the empty default of
	 * SimpleImageLoadingListener.
	 */
	final PhotoPagerAdapter owner;

	PagerLoadingListener(PhotoPagerAdapter adapter) {
		owner = adapter;
	}
}
