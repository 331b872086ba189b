/*
 * Adapts Glide to the picture library's ImageEngine interface through one lazily created shared
 * instance. Each method builds a Glide request from the given context and URL and delivers the
 * result into the caller's views. Thumbnails and grid cells are decoded to fixed sizes,
 * center-cropped, and show a placeholder while loading. Preview loading branches on the URL
 * suffix: GIFs go through an animated request with a listener, while other images are decoded as
 * bitmaps and shown either in the plain ImageView or, for long images, in the zoomable
 * SubsamplingScaleImageView. The optional OnImageCompleteCallback gets onLoadStart when a load
 * begins and onLoadComplete when it succeeds or fails, so callers can drive a progress indicator.
 */
package com.hihonor.bu_community.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.hihonor.bu_community.R;
import com.hihonor.picture.lib.engine.ImageEngine;
import com.hihonor.picture.lib.listener.OnImageCompleteCallback;
import com.hihonor.picture.lib.tools.MediaUtils;
import com.hihonor.picture.lib.widget.longimage.ImageSource;
import com.hihonor.picture.lib.widget.longimage.ImageViewState;
import com.hihonor.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * @desc ImageEngine的Glide实现
 */
public class GlideEngine implements ImageEngine {

    /**
     * Private so that instances come only from getInstance.
     */
    private GlideEngine() {
    }

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile GlideEngine instance;

    public static GlideEngine getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    // 加载圆角缩略图
    @Override
    public void loadRoundedImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decodes at an override of 180x180, and sizeMultiplier 0.5 then scales that target, so
        // the bitmap is about 90x90 pixels, center-cropped.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .centerCrop()
            .sizeMultiplier(0.5F)
            .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
            .into(
                new BitmapImageViewTarget(imageView) {
                    // Replaced so the bitmap is wrapped in a RoundedBitmapDrawable with an 8-pixel
                    // corner radius instead of being set as is.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8.0F);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // No override or placeholder, so Glide sizes the decode from the ImageView itself.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片列表图片
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells decode at 200x200 center-cropped, a larger size than the 180x180 thumbnail
        // target used by loadRoundedImage.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
            .into(imageView);
    }

    @Override
    public void loadPreviewImage(
        @NonNull Context context,
        @NonNull String url,
        @NonNull ImageView imageView,
        SubsamplingScaleImageView longImageView,
        OnImageCompleteCallback completeCallback) {
        // Only an exact lower- or upper-case ".gif" suffix counts as a GIF. A URL ending in ".Gif"
        // takes the bitmap branch and is shown as a still image.
        if (url.endsWith(".gif") || url.endsWith(".GIF")) {
            // The GIF request uses a listener and no custom target, so load start is reported
            // here, before the request is made.
            if (completeCallback != null) {
                completeCallback.onLoadStart();
            }
            Glide.with(context)
                .asGif().load(url)
                .listener(
                    new RequestListener() {
                        // Returning false leaves Glide's normal failure handling on the ImageView
                        // in place after the callback runs.
                        @Override
                        public boolean onLoadFailed(
                            @Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            if (completeCallback != null) {
                                completeCallback.onLoadComplete();
                            }
                            // 这里返回false不拦截
                            return false;
                        }

                        // The listener runs before the target receives the resource. Returning
                        // false through onReady lets Glide still put the GifDrawable into
                        // imageView.
                        @Override
                        public boolean onResourceReady(
                            Object resource,
                            Object model,
                            Target target,
                            DataSource dataSource,
                            boolean isFirstResource) {
                            GifDrawable resource1 = (GifDrawable) resource;
                            return onReady();
                        }

                        public boolean onReady() {
                            if (completeCallback != null) {
                                completeCallback.onLoadComplete();
                            }
                            return false;
                        }
                    })
                .into(imageView);
        } else {
            // A custom ImageViewTarget lets this code choose which of the two views shows the
            // bitmap, instead of Glide always filling imageView.
            Glide.with(context).
                asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // Completion is reported before the null check, so it also fires when
                        // Glide passes a null resource.
                        if (completeCallback != null) {
                            completeCallback.onLoadComplete();
                        }
                        if (resource != null){
                            // 长图用可缩放的SubsamplingScaleImageView显示，普通图用ImageView显示
                            boolean isLongImg = MediaUtils.isLongImage(resource.getWidth(), resource.getHeight());
                            // Exactly one of the two views stays visible, chosen from the decoded
                            // bitmap's own width and height.
                            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(!isLongImg ? View.VISIBLE : View.GONE);
                            if (isLongImg) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                // The view opens on the bitmap with no preview image, starting
                                // from an ImageViewState anchored at point (0,0).
                                longImageView.setImage(
                                    ImageSource.bitmap(resource),
                                    null,
                                    new ImageViewState(0f, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }

                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // super keeps Glide's placeholder handling, and the caller is then told
                        // that the load has started.
                        super.onLoadStarted(placeholder);
                        if (completeCallback != null) {
                            completeCallback.onLoadStart();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Failure also reports onLoadComplete, so a caller's loading indicator is
                        // dismissed when the decode fails.
                        super.onLoadFailed(errorDrawable);
                        if (completeCallback != null) {
                            completeCallback.onLoadComplete();
                        }
                    }
                });

        }
    }
}
