/*
 * One click listener class serves both click targets of an image row: it keeps the holder, item,
 * position and an action code given at construction, and on click passes them with the clicked
 * view to one of two static handlers on ImageRecyclerAdapter.ImageViewHolder.
 */
package com.hihonor.hm.imagepicker.adapter;

import android.view.View;

import com.hihonor.hm.imagepicker.bean.MediaItem;

public final class ItemClickListener implements View.OnClickListener{

    public final int action;
    public final ImageRecyclerAdapter.ImageViewHolder holder;
    public final MediaItem item;
    public final int position;

    public ItemClickListener(ImageRecyclerAdapter.ImageViewHolder imageViewHolder, MediaItem mediaItem, int position, int action) {
        this.action = action;
        holder = imageViewHolder;
        item = mediaItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // action决定分发给哪个点击处理
        switch (action) {
            case 0:
                ImageRecyclerAdapter.ImageViewHolder.onThumbClick(holder, item, position, view);
                return;
            // Every action other than 0, including negative values, goes to the check handler.
            default:
                ImageRecyclerAdapter.ImageViewHolder.onCheckClick(holder, item, position, view);
                return;
        }
    }
}
