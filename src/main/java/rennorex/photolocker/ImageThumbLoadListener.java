/*
 * After an image cell's thumbnail finishes displaying, this listener loads the same URI again
 * synchronously at 70 by 70 pixels with the picker's image loader and display options.
 */
package rennorex.photolocker;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageThumbLoadListener extends SimpleImageLoadingListener {
    private final ImageViewBinder viewBinder;

    ImageThumbLoadListener(ImageViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // loadImageSync blocks its calling thread until the image is decoded.
        ImageSize targetSize = new ImageSize(70, 70);
        viewBinder.galleryPicker.imageLoader.loadImageSync(imageUri, targetSize, viewBinder.galleryPicker.displayOptions);
    }
}
