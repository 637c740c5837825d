/*
 * Pages through a list of image paths, one PhotoView page per path. The pager calls
 * instantiateItem to build a page, which inflates the layout and starts an asynchronous image load
 * into it. It then adds the page to the container and returns the view itself as the page key, and
 * destroyItem removes that same view. Images are cached in memory and on disk, decoded as RGB_565,
 * and rotated according to EXIF data.
 */
package rennorex.photolocker.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import rennorex.photolocker.photoview.PhotoView;

import java.util.ArrayList;

import vault.videolocker.R;

public class PhotoPagerAdapter extends PagerAdapter
{
     private Activity activity;
     private ArrayList<String> imagePaths;
     private LayoutInflater inflater = null;
    public ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    public PhotoPagerAdapter(Activity activity,  ArrayList<String> paths) {
        this.activity = activity;
        imagePaths = paths;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        StorageUtils.getOwnCacheDirectory(activity,
                ".cache");
        displayOptions = new DisplayImageOptions.Builder()
     	.showImageOnLoading(R.drawable.image_thumbnail) 
     	.showImageForEmptyUri(R.drawable.image_thumbnail) 
		.showImageOnFail(R.drawable.image_thumbnail) 
		.cacheInMemory(true) 
		.cacheOnDisk(true) 
		.considerExifParams(true) 
		.bitmapConfig(Bitmap.Config.RGB_565) 
		.build();
    }

    @Override
    public int getCount() {
        return this.imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This matches because instantiateItem returns the page view as its key object, so the key
        // and the view are the same reference.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View viewLayout = inflater.inflate(R.layout.pagesview, container,
                false);
         PhotoView image=(PhotoView) viewLayout.findViewById(R.id.image_pages);
        imageLoader.getInstance().displayImage(imagePaths.get(position), image, displayOptions,new PagerLoadingListener(this), new PagerProgressListener(this));
        
        // The page must be added to the container here; the pager only receives the returned key.
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) { 
        container.removeView((View) object);
    }
}
