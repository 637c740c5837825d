/*
 * Caches the views of one media grid cell, filled once per inflated layout.
 */
package rennorex.photolocker.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
	TextView filenameView;
	ImageView imageView;
	TextView checkBoxView;
	TextView numberView;
	TextView fileIdView;
	TextView destinationView;
}
