/*
 * Displays image paths in ImageViews through Glide, and resolves a URL to the file Glide keeps in
 * its disk cache. Both display methods build the same options: a shared placeholder and error
 * drawable, high priority, and caching of both source and transformed data. Both pass load
 * failures to the optional ImageLoadErrorListener with the original path and view, and
 * displayImage also center-crops. Requests are made with the application context, so they follow
 * the application's lifecycle rather than the activity's. getLocalPath is synchronous and blocks
 * until Glide returns a file or fails.
 */
package com.hihonor.hm.imagepicker.loader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hihonor.hm.imagepicker.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;

public class GlideImageLoader implements ImageLoader {

    /**
     * ImageLoader extends Serializable, so a fixed id keeps serialized instances of this class
     * readable after unrelated edits to it.
     */
    private static final long serialVersionUID = -2017335421660716369L;

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height,
        final ImageLoadErrorListener errorListener) {
        RequestOptions options = new RequestOptions();
        // Differs from displayImagePreview only by the extra centerCrop() call at the start of the chain.
        options.centerCrop()
            .placeholder(R.drawable.imagepicker_ic_default_image)
            .error(R.drawable.imagepicker_ic_default_image)
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(activity.getApplicationContext())
            .load(path)
            .apply(options)
            .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(
                    @Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // The listener may be null; the ImageLoader overload without a listener passes
                    // null.
                    if (errorListener != null) {
                        errorListener.onError(path, imageView);
                    }
                    // Returning false lets Glide go on to show the error drawable in the view.
                    return false;
                }

                @Override
                public boolean onResourceReady(
                    Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                    boolean isFirstResource) {
                    // Returning false lets Glide put the drawable into the view as usual.
                    return false;
                }
            })
            .into(new WeakReference<>(imageView).get());
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height,
        final ImageLoadErrorListener errorListener) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.imagepicker_ic_default_image)
            .error(R.drawable.imagepicker_ic_default_image)
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(activity.getApplicationContext())
            .load(path)
            .apply(options)
            .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(
                    @Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (errorListener != null) {
                        errorListener.onError(path, imageView);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(
                    Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                    boolean isFirstResource) {
                    return false;
                }
            })
            .into(new WeakReference<>(imageView).get());
    }

    @Override
    public void clearMemoryCache() {
    }

    @Override
    public String getLocalPath(Activity activity, String url) {
        File cacheFile;
        try {
            // Fetches the url as a File: DATA caches the unmodified source bytes and dontTransform
            // skips transformations, so the path points at the original download; get() waits for
            // the result.
            cacheFile = Glide.with(activity.getApplicationContext()).as(File.class).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)).apply(
                new RequestOptions().priority(Priority.HIGH).dontTransform()).load(url).submit().get();
        } catch (ExecutionException | InterruptedException e) {
            // Failure or interruption is logged and leads to a null return.
            cacheFile = null;
            e.printStackTrace();
        }
        String localPath = null;
        // Null is also returned when Glide hands back a file that no longer exists.
        if (cacheFile != null && cacheFile.exists()) {
            Log.d("XXX", "found the file:" + cacheFile.getAbsolutePath());
            localPath = cacheFile.getAbsolutePath();
        }
        return localPath;
    }
}
