package com.hihonor.hm.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Implementations must be Serializable, so their fields must be serializable too.
 */
public interface ImageLoader extends Serializable {
    /**
     * 加载和绘制图片
     *
     * @param activity  Activity对象
     * @param path      图片路径地址
     * @param imageView 图片控件
     * @param width     图片控件宽
     * @param height    图片控件高
     */
    default void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Overload without an error callback. It passes null, so every implementation must accept
        // a null listener.
        displayImage(activity, path, imageView, width, height, null);
    }

    /**
     * 加载和绘制图片
     *
     * @param activity  Activity对象
     * @param path      图片路径地址
     * @param imageView 图片控件
     * @param width     图片控件宽
     * @param height    图片控件高
     */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height,
        ImageLoadErrorListener errorListener);

    /**
     * 加载和绘制图片，预览
     *
     * @param activity  Activity对象
     * @param path      图片路径地址
     * @param imageView 图片控件
     * @param width     图片控件宽
     * @param height    图片控件高
     */
    default void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Passes a null listener, as displayImage does.
        displayImagePreview(activity, path, imageView, width, height, null);
    }

    /**
     * 加载和绘制图片，预览
     *
     * @param activity  Activity对象
     * @param path      图片路径地址
     * @param imageView 图片控件
     * @param width     图片控件宽
     * @param height    图片控件高
     */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height,
        ImageLoadErrorListener errorListener);

    /**
     * 清除内存缓存
     */
    void clearMemoryCache();

    /**
     * 获取网络图片的本地缓存路径
     */
    String getLocalPath(Activity activity, String url);
}
