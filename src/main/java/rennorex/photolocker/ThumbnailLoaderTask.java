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
    public ThumbnailLoaderTask(VideoThumbnailAdapter adapter,View rowView, ImageView thumbnailView, TextView nameView, ProgressBar progressBar,TextView textView) {
        this.adapter = adapter;
        this.rowView = rowView;
        this.thumbnailView = thumbnailView;
        this.nameView = (TextView) rowView.findViewById(R.id.checkBox);
        this.progressBar = progressBar;
        this.sizeView = textView;
        this.thumbnailView.setVisibility(View.INVISIBLE);
    }

    protected Bitmap loadThumbnail(Integer...params) {
        Bitmap thumb = null;
        // if thumbnail already exists, retrieve from cache, else create it and save in cache


        if (adapter.cancelThumbnails == false) {

            File listFile;
            boolean cached;
            try {
                position = params[0];

                File dirPath = new File((String) adapter.videoPaths.get(params[0]));
                String imgcurrentName = dirPath.getName().substring  (0, dirPath.getName().lastIndexOf("."));
                Log.e("Extension",imgcurrentName);
                listFile = new File(dirPath.getParent() + "/.cache/" + imgcurrentName + ".cache");

                if ((listFile.exists())) {
                    thumb = BitmapFactory.decodeFile(listFile.getPath());

                    if(thumb ==null)
                    {
                        listFile.delete();
                    }

                }

                cached = listFile.exists();
                if (cached) {

                    thumb = BitmapFactory.decodeFile(listFile.getPath());

                }
            } catch (Exception ex) {
                return thumb;
            }

            if (!cached) {

                boolean thumbnailFailed = false;
                try {
                    thumb=ThumbnailUtils.createVideoThumbnail((String) adapter.videoPaths.get(position), MediaStore.Images.Thumbnails.MINI_KIND);
                    thumb=ThumbnailUtils.extractThumbnail(thumb, 100, 100, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                } catch (Exception ex) {
                    thumbnailFailed = true;
                }

                if (thumbnailFailed) {
                    // fall back to the app icon when no thumbnail could be made
                    try {
                        thumb = ((BitmapDrawable) adapter.context.getResources().getDrawable(R.drawable.app_icon)).getBitmap();
                    } catch (Exception ex) {
                        return thumb;
                    }

                } else if (thumb == null) {
                    listFile.delete();

                } else {
                    FileOutputStream fOutput = null;
                    try {
                        File dirPathq = new File((String) adapter.videoPaths.get(position));
                        File newDir = new File(dirPathq.getParent() + "/.cache/");
                        newDir.mkdir();
                        Log.e("FilePath",dirPathq.getPath()+" "+dirPathq.getName());
                        String imgcurrentName2 = dirPathq.getName().substring  (0, dirPathq.getName().lastIndexOf("."));
                        Log.e("Extension",imgcurrentName2);
                        fOutput = new FileOutputStream((newDir + "/" + imgcurrentName2 + ".cache"));
                        thumb.compress(Bitmap.CompressFormat.JPEG, 55, fOutput);

                    } catch (Exception ex) {
                        Log.e("Error","yes"+adapter.videoPaths.get(position));
                    } finally {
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
                outputFile = new File((String) adapter.videoPaths.get(params[0]));
            } catch (Exception ex) {
                return thumb;
            }

        }

        return thumb;

    }

    protected void showThumbnail(Bitmap thumbnail) {
        if (thumbnail == null) {
             thumbnailView.setImageResource(R.drawable.error);
        } else {
            thumbnailView.setImageBitmap(thumbnail);
        }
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
