/*
 * Loads a video thumbnail for one list row off the UI thread and shows it when done.
 * doInBackground runs loadThumbnail, which reuses a cached image from a hidden .cache folder
 * beside the video, or else builds a 100 by 100 frame and saves it there as JPEG. onPostExecute
 * passes the bitmap to showThumbnail. All loading is skipped while the adapter's static
 * cancelThumbnails flag is true, and the row then shows the error image.
 */
package rennorex.photolocker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import vault.videolocker.R;

class ThumbnailLoaderTask extends AsyncTask<Integer, Void, Bitmap> {

    final VideoThumbnailAdapter adapter;
    ImageView thumbnailView;
    TextView nameView;
    ProgressBar progressBar;
    View rowView;
    int  position;
    TextView sizeView;
    File outputFile;
    private boolean enabled = true;
    public ThumbnailLoaderTask(VideoThumbnailAdapter adapter,View rowView, ImageView thumbnailView, TextView nameView, ProgressBar progressBar,TextView sizeView) {
        this.adapter = adapter;
        this.rowView = rowView;
        this.thumbnailView = thumbnailView;
        this.nameView = (TextView) rowView.findViewById(R.id.checkBox);
        this.progressBar = progressBar;
        this.sizeView = sizeView;
        // The image stays hidden until showThumbnail makes it visible.
        this.thumbnailView.setVisibility(View.INVISIBLE);
    }

    protected Bitmap loadThumbnail(Integer...params) {
        Bitmap thumb = null;
        // if thumbnail already exists, retrieve from cache, else create it and save in cache


        if (adapter.cancelThumbnails == false) {

            File cacheFile;
            boolean cached;
            try {
                position = params[0];

                File videoFile = new File((String) adapter.videoPaths.get(params[0]));
                // The name is cut at its last dot, so /sdcard/V/clip.mp4 maps to
                // /sdcard/V/.cache/clip.cache; a name with no dot makes substring throw, and the
                // catch returns null.
                String baseName = videoFile.getName().substring  (0, videoFile.getName().lastIndexOf("."));
                Log.e("Extension",baseName);
                cacheFile = new File(videoFile.getParent() + "/.cache/" + baseName + ".cache");

                // A cache file that fails to decode is deleted, so it is rebuilt below instead of
                // being used.
                if ((cacheFile.exists())) {
                    thumb = BitmapFactory.decodeFile(cacheFile.getPath());

                    if(thumb ==null)
                    {
                        cacheFile.delete();
                    }

                }

                // Rechecked after the possible delete, so cached is false only when no usable
                // cache file remains; when it is true the file is decoded again.
                cached = cacheFile.exists();
                if (cached) {

                    thumb = BitmapFactory.decodeFile(cacheFile.getPath());

                }
            } catch (Exception ex) {
                return thumb;
            }

            if (!cached) {

                boolean thumbnailFailed = false;
                try {
                    thumb=ThumbnailUtils.createVideoThumbnail((String) adapter.videoPaths.get(position), MediaStore.Images.Thumbnails.MINI_KIND);
                    // Scales and crops to 100 by 100; OPTIONS_RECYCLE_INPUT recycles the full-size
                    // frame.
                    thumb=ThumbnailUtils.extractThumbnail(thumb, 100, 100, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                } catch (Exception ex) {
                    thumbnailFailed = true;
                }

                // When frame extraction throws, the app icon is used instead and nothing is
                // written to the cache.
                if (thumbnailFailed) {
                    // fall back to the app icon when no thumbnail could be made
                    try {
                        thumb = ((BitmapDrawable) adapter.context.getResources().getDrawable(R.drawable.app_icon)).getBitmap();
                    } catch (Exception ex) {
                        return thumb;
                    }

                } else if (thumb == null) {
                    // No bitmap resulted, so any leftover cache file is removed.
                    cacheFile.delete();

                } else {
                    FileOutputStream fOutput = null;
                    try {
                        File videoFile = new File((String) adapter.videoPaths.get(position));
                        File cacheDir = new File(videoFile.getParent() + "/.cache/");
                        cacheDir.mkdir();
                        Log.e("FilePath",videoFile.getPath()+" "+videoFile.getName());
                        String baseName = videoFile.getName().substring  (0, videoFile.getName().lastIndexOf("."));
                        Log.e("Extension",baseName);
                        fOutput = new FileOutputStream((cacheDir + "/" + baseName + ".cache"));
                        // Quality 55 of 100 keeps the cached thumbnail small; a write failure is
                        // only logged and the bitmap is still returned.
                        thumb.compress(Bitmap.CompressFormat.JPEG, 55, fOutput);

                    } catch (Exception ex) {
                        Log.e("Error","yes"+adapter.videoPaths.get(position));
                    } finally {
                        // Closes the stream whether or not the write succeeded.
                        try {
                            if (fOutput != null)
                                fOutput.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }

            }

            try {
                // outputFile is set to the video's file once the thumbnail work is done.
                outputFile = new File((String) adapter.videoPaths.get(params[0]));
            } catch (Exception ex) {
                return thumb;
            }

        }

        return thumb;

    }

    protected void showThumbnail(Bitmap thumbnail) {
        // A null bitmap, whether from a failure or from cancelThumbnails, shows the error
        // drawable.
        if (thumbnail == null) {
             thumbnailView.setImageResource(R.drawable.error);
        } else {
            thumbnailView.setImageBitmap(thumbnail);
        }
     // The spinner is hidden and the image revealed on both paths.
     progressBar.setVisibility(View.INVISIBLE);
        thumbnailView.setVisibility(View.VISIBLE);
        super.onPostExecute(thumbnail);
    }


    @Override
    protected Bitmap doInBackground(Integer...params) {
        return this.loadThumbnail(params);
    }

    @Override
     protected void onCancelled() {

         super.onCancelled();

     }

     @Override

     protected void onPostExecute(Bitmap result) {
         this.showThumbnail(result);
     }



}
