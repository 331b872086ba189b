/*
 * Shows the images attached to a feedback form, where an item whose URL is null acts as the "add"
 * slot and every other item is a remote image with a delete button. The add slot calls the
 * listener's addImage when tapped. Image items load their bitmap with Glide into a target kept on
 * the holder, then show it as a rounded background and hide the loading spinner. The loading flag
 * and the square icon size are shared by all items. setList does not refresh the view, so callers
 * follow it with one of the notify methods.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hihonor.base_logger.GCLog;
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_mine.wishlist.ImageBean;
import com.hihonor.gamecenter.com_utils.utils.SizeHelper;
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 添加图片序列适配器
 */
@NBSInstrumented
public class AddImageAdapter extends RecyclerView.Adapter {
    /**
     * Null until setList is called; getItemCount then reports 0, so nothing is bound before a list
     * exists.
     */
    private List<ImageBean> mList;
    private final Context mContext;
    /**
     * 是否显示下载中提示
     */
    private boolean isShowLoading = true;
    private final AddImageListenter mImageListenter;
    /**
     * Pixel side length applied to both the width and height of every image cell, so cells are
     * square.
     */
    private int iconWidth = 0;

    /**
     * 添加图片序列适配器
     * @param context 上下文
     * @param imageListenter 添加图片接口
     */
    public AddImageAdapter(Context context, AddImageListenter imageListenter) {
        this.mContext = context;
        this.mImageListenter = imageListenter;
        // Computed once here; later size changes arrive only through onConfigurationChanged.
        iconWidth = UIColumnHelper.INSTANCE.getCommUploadImageIconWidth(-1);
    }

    /**
     * 更新加载提示状态并刷新列表
     */
    public void notifyDataSetChanged(boolean isShowLoading) {
        // The flag is adapter-wide, so it affects every image item bound afterwards, not just the
        // items refreshed now.
        this.isShowLoading = isShowLoading;
        notifyDataSetChanged();
    }

    /**
     * 更新加载提示状态并刷新指定项
     */
    public void notifyItemChanged(boolean isShowLoading, int position) {
        // The flag change also reaches any other item that is rebound later, since all items share
        // it.
        this.isShowLoading = isShowLoading;
        notifyItemChanged(position);
    }

    /**
     * 获取列表数量
     */
    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Holders are recycled, so the previous Glide request is cleared first; otherwise an
        // earlier bitmap could arrive late and overwrite this item.
        if (viewHolder.mTarget != null) {
            Glide.with(mContext).clear(viewHolder.mTarget);
            viewHolder.mTarget = null;
        }
        ViewGroup.LayoutParams imgLayParams = viewHolder.mImageView.getLayoutParams();
        imgLayParams.width = iconWidth;
        imgLayParams.height = iconWidth;
        viewHolder.mImageView.setLayoutParams(imgLayParams);
        ImageBean imageSetting = mList.get(position);
        //如果url为空表示添加按钮
        if (imageSetting.getUrl() == null) {
            //隐藏删除按钮
            viewHolder.mIvDel.setVisibility(View.GONE);
            viewHolder.mImageView.setBackgroundResource(R.drawable.add_image);
            // Resets the 1dp padding that onResourceReady may have set while this view showed an
            // image.
            viewHolder.mImageView.setPadding(0, 0, 0, 0);
            viewHolder.mImageView.setOnClickListener(view -> {
                NBSActionInstrumentation.onClickEventEnter(view);
                // A reused view can keep this listener after it is rebound as an image item; the
                // delete-icon check stops it from calling addImage then.
                if (viewHolder.mIvDel.getVisibility() == View.GONE) {
                    mImageListenter.addImage();
                }
                NBSActionInstrumentation.onClickEventExit();
            });
        } else {
            try{
            //显示删除按钮
            viewHolder.mIvDel.setVisibility(View.VISIBLE);
            // The spinner stays visible until Glide reports success or failure, and both callbacks
            // hide it.
            if (isShowLoading) {
                viewHolder.ivLoading.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivLoading.setVisibility(View.GONE);
            }
            viewHolder.mIvDel.setOnClickListener(view -> {
                NBSActionInstrumentation.onClickEventEnter(view);
                // Sends the position captured when this item was bound.
                mImageListenter.delImage(position);
                NBSActionInstrumentation.onClickEventExit();
            });
            // Stored on the holder so the next bind of this view can cancel the request.
            SimpleTarget<Bitmap> mBitmapSimpleTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    viewHolder.ivLoading.setVisibility(View.GONE);
                    androidx.core.graphics.drawable.RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    // A corner radius of 12dp is converted to pixels for the current screen
                    // density.
                    drawable.setCornerRadius(SizeHelper.INSTANCE.dp2px(mContext, 12f));
                    viewHolder.mImageView.setBackground(drawable);
                    // A 1dp inset around the rounded image; the add slot sets the padding back to
                    // zero.
                    int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.compat_margin_padding_1dp);
                    viewHolder.mImageView.setPadding(padding, padding, padding, padding);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // On failure only the spinner is hidden, and the placeholder background stays.
                    super.onLoadFailed(errorDrawable);
                    viewHolder.ivLoading.setVisibility(View.GONE);
                }
            };
                viewHolder.mTarget = mBitmapSimpleTarget;
                // The placeholder shape shows while the bitmap is loading.
                Glide.with(mContext)
                    .asBitmap()
                    .placeholder(R.drawable.shape_icon_stroke_mediums)
                    .load(imageSetting.getUrl()).into(mBitmapSimpleTarget);
            }catch (Resources.NotFoundException e) {
                // Only a missing resource is caught; the item is left with whatever state was set
                // before the throw.
                GCLog.e("AddImageAdapter", "onBindViewHolder -> GifDrawable catch exception");
            }

        }
    }

    /**
     * 配置变化监听
     */
    public void onConfigurationChanged() {
        // Recomputes the size and rebinds every item, so existing cells pick up the new
        // dimensions.
        iconWidth = UIColumnHelper.INSTANCE.getCommUploadImageIconWidth(-1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 初始化数据源
     *
     * @param list 数据源
     */
    public void setList(List<ImageBean> list) {
        // Replaces the reference without notifying; the caller must trigger a refresh.
        this.mList = list;
    }

    /**
     * 图片添加和删除监听
     */
    public interface AddImageListenter {
        /**
         * 添加图片
         */
        void addImage();

        /**
         * 删除图片
         *
         * @param position 列表位置
         */
        void delImage(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImageView;
        private final ImageView mIvDel;
        private final HwProgressBar ivLoading;
        /**
         * The Glide request in flight for this view, or null when there is none.
         */
        private SimpleTarget<Bitmap> mTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_image);
            mIvDel = itemView.findViewById(R.id.iv_del);
            ivLoading = itemView.findViewById(R.id.iv_loading);
        }

    }
}
