/*
 * Pager adapter for the full-screen preview. Each page is a new ImageView that the configured
 * image loader fills at screen pixel size, and the view is added to the container. destroyItem
 * removes it again. getItemPosition returns POSITION_NONE, so every notifyDataSetChanged rebuilds
 * all pages. A tap on a page goes through onPhotoTapped to the listener, if one is set.
 */
package com.hihonor.hm.imagepicker.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.hihonor.hm.imagepicker.ImagePicker;
import com.hihonor.hm.imagepicker.bean.MediaItem;

import java.util.List;

/**
 * Description: 大图预览页适配器
 */
public class ImagePageAdapter extends PagerAdapter {

    private final Activity mActivity;
    private final List<MediaItem> images;
    /**
     * Optional; taps are ignored while it is null.
     */
    private PhotoViewClickListener listener;

    public ImagePageAdapter(Activity activity, List<MediaItem> images) {
        this.mActivity = activity;
        this.images = images;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mActivity);
        // The size comes from the display metrics, because the ImageView was just created and has
        // not been measured.
        int width = mActivity.getResources().getDisplayMetrics().widthPixels;
        int height = mActivity.getResources().getDisplayMetrics().heightPixels;
        ImagePicker.getInstance().getPickOption().getImageLoader()
                .displayImagePreview(mActivity, images.get(position).getPath(), imageView, width, height);
        // Taps always report the coordinates 0, 0, not the touch position.
        imageView.setOnClickListener(v -> onPhotoTapped(this, imageView, 0, 0));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are their own keys, because instantiateItem returns the ImageView itself.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public static void onPhotoTapped(ImagePageAdapter adapter, ImageView view, float x, float y) {
        if (adapter.listener != null) {
            adapter.listener.OnPhotoTapListener(view, x, y);
        }
    }

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float v, float v1);
    }
}
