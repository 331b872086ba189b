/*
 * Callback told which path and ImageView failed to load an image.
 */
package com.hihonor.hm.imagepicker.loader;

import android.widget.ImageView;

/**
 * app加载图片失败回调
 */
public interface ImageLoadErrorListener {
    void onError(String path, ImageView imageView);
}
