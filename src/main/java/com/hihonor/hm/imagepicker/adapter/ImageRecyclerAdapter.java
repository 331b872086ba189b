/*
 * Grid adapter for the media list. When the pick option shows the camera, position 0 is the camera
 * cell, position p shows images[p - 1], and the item count is one more than the list size. Cells
 * are sized as the screen width divided by the theme's column count. Selection state is read from
 * and written to the shared ImagePicker. A thumbnail that fails to load is dropped from both the
 * grid and the selection.
 */
package com.hihonor.hm.imagepicker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.hm.imagepicker.ImagePicker;
import com.hihonor.hm.imagepicker.R;
import com.hihonor.hm.imagepicker.bean.MediaItem;
import com.hihonor.hm.imagepicker.config.ImagePickerConstant;
import com.hihonor.hm.imagepicker.ui.MediaPreviewActivity;
import com.hihonor.hm.imagepicker.util.PictureUtils;
import com.hihonor.hm.imagepicker.util.Utils;
import com.hihonor.hm.imagepicker.view.SuperCheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 媒体网格适配器; 显示拍照入口时它占第 0 格
 */
public class ImageRecyclerAdapter extends RecyclerView.Adapter<ImageRecyclerAdapter.ImageViewHolder> {

    private final Activity mActivity;
    private final ImagePicker imagePicker;
    /**
     * refreshData replaces this list as a whole. It starts empty so counts work before any data
     * arrives.
     */
    private List<MediaItem> images = new ArrayList<>();
    private final int mImageSize;

    public ImageRecyclerAdapter(Activity activity) {
        this.mActivity = activity;
        this.imagePicker = ImagePicker.getInstance();
        int columns = imagePicker.getThemeConfig().columnCount;
        // Example: a screen 1080 px wide with 4 columns gives 270 px cells; integer division drops
        // any remainder.
        this.mImageSize = activity.getResources().getDisplayMetrics().widthPixels / columns;
    }

    public void refreshData(List<MediaItem> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    /**
     * Read on every call, so the camera cell follows the current pick option.
     */
    private boolean isShowCamera() {
        return imagePicker.getPickOption().isShowCamera();
    }

    /** 加载失败的图片从列表和已选中移除 */
    public static void onImageLoadError(ImageRecyclerAdapter adapter, String path, ImageView imageView) {
        // Both removals run even when the first one succeeds, so a failed item also leaves the
        // selection. The grid refreshes only if either list changed.
        boolean hasRemoved1 = Utils.remove(adapter.images, path);
        boolean hasRemoved2 = Utils.remove(adapter.imagePicker.getSelectedImages(), path);
        if (hasRemoved1 || hasRemoved2) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mActivity).inflate(R.layout.picker_adapter_image_list_item, parent, false);
        // The height is forced to the computed cell size; the width is left to the layout.
        root.getLayoutParams().height = mImageSize;
        return new ImageViewHolder(this, root);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // The camera cell hides the check box and takes a picture with REQUEST_CODE_TAKE. It
        // returns before touching images, so position 0 never indexes the list.
        if (isShowCamera() && position == 0) {
            holder.cbCheck.setVisibility(View.GONE);
            holder.ivThumb.setImageResource(imagePicker.getThemeConfig().cameraIconRes);
            holder.itemView.setOnClickListener(v -> PictureUtils.takePicture(mActivity,
                    ImagePickerConstant.REQUEST_CODE_TAKE));
            return;
        }
        // Example: with the camera shown, position 3 binds images[2]; without it, position 3 binds
        // images[3].
        int index = isShowCamera() ? position - 1 : position;
        MediaItem item = images.get(index);
        holder.cbCheck.setVisibility(View.VISIBLE);
        holder.cbCheck.setChecked(imagePicker.isSelect(item));
        // The cell and the check box get listeners that differ only in the last argument, 0 and 1.
        holder.itemView.setOnClickListener(new ItemClickListener(holder, item, index, 0));
        holder.cbCheck.setOnClickListener(new ItemClickListener(holder, item, index, 1));
        imagePicker.getPickOption().getImageLoader().displayImage(mActivity, item.getPath(), holder.ivThumb,
                mImageSize, mImageSize, (path, imageView) -> onImageLoadError(this, path, imageView));
    }

    @Override
    public int getItemCount() {
        return isShowCamera() ? images.size() + 1 : images.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageRecyclerAdapter adapter;
        final ImageView ivThumb;
        final SuperCheckBox cbCheck;

        public ImageViewHolder(ImageRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            cbCheck = itemView.findViewById(R.id.cb_check);
        }

        /** 点击缩略图: 预览当前文件夹, 从该项开始 */
        public static void onThumbClick(ImageViewHolder holder, MediaItem item, int position, View view) {
            // The preview opens at the index into the list, not the adapter position, and reports
            // back under REQUEST_CODE_PREVIEW.
            MediaPreviewActivity.startForResult(holder.adapter.mActivity, position, false, true,
                    ImagePickerConstant.REQUEST_CODE_PREVIEW);
        }

        /** 点击选择框: 超出上限时提示并撤销勾选 */
        public static void onCheckClick(ImageViewHolder holder, MediaItem item, int position, View view) {
            ImagePicker imagePicker = holder.adapter.imagePicker;
            int maxCount = imagePicker.getPickOption().getMaxCount();
            // isChecked is read as the state after the click. Example: with maxCount 9 and 9
            // already selected, checking a tenth item shows the limit message and unchecks the
            // box.
            if (holder.cbCheck.isChecked() && imagePicker.getSelectedImages().size() >= maxCount) {
                PictureUtils.showDialogMessage(view.getContext(),
                        view.getContext().getString(R.string.ip_select_limit, maxCount));
                holder.cbCheck.setChecked(false);
                return;
            }
            // Captured before checkCanSelect, so the callback passes the state at click time to
            // addSelectedImageItem.
            boolean isAdd = holder.cbCheck.isChecked();
            PictureUtils.checkCanSelect(holder.adapter.mActivity, item, (canSelect, mediaItem) -> {
                if (canSelect) {
                    imagePicker.addSelectedImageItem(position, mediaItem, isAdd);
                } else {
                    // A rejected item is unchecked again and addSelectedImageItem is not called.
                    holder.cbCheck.setChecked(false);
                }
            });
        }
    }
}
