/*
 * Shows a grid of square tiles for images picked for a refund request. Each tile is either an add
 * placeholder or an image whose overlays depend on its show type. The caller supplies the list
 * through setList, and the adapter only reads it. Clicks reach the AddImageListenter through
 * listener objects that call the static entry points, which route to private handlers that wrap
 * each callback in click instrumentation. Images load with Glide into a per-holder target; that
 * target is cleared on each rebind, so a slow earlier request cannot draw onto a recycled tile.
 */
package com.hihonor.gamecenter.bu_mine.refund.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hihonor.base_logger.GCLog;
import com.hihonor.gamecenter.base_net.request.RefundFileBean;
import com.hihonor.gamecenter.base_net.request.RefundPostFileReq;
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.refund.bean.ImageBean;
import com.hihonor.gamecenter.bu_mine.refund.bean.PostImageUrl;
import com.hihonor.gamecenter.com_utils.utils.SizeHelper;
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AddImageClickListener;
import unnamed.AddImageClickListener2;
import unnamed.AddImageAdapterClickListener;

@NBSInstrumented
public class AddImageAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * Stays null until setList runs; getItemCount then reports 0, so onBindViewHolder never reads
     * it while null.
     */
    private List<ImageBean> mList;
    private final AddImageListenter mImageListenter;
    /**
     * Side length in pixels of every tile, used for both width and height. It is computed in the
     * constructor and again in onConfigurationChanged.
     */
    private int iconWidth = 0;

    /**
     * Implemented by the screen that owns the image list; the adapter only reports user intent
     * through it and never edits mList itself.
     */
    public interface AddImageListenter {
        void addImage();

        void delALLCoverImage();

        void delImage(int position);

        void reUploadImage(ImageBean imageBean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout flCover;
        private final FrameLayout flCoverLoad;
        private final ImageView mIvDel;
        private final ImageView mImageView;
        private final HwProgressBar ivLoading;
        private final RelativeLayout rlRoot;
        /**
         * The Glide target of the last load started for this holder, or null; onBindViewHolder
         * clears it before reuse.
         */
        private SimpleTarget<Bitmap> imageTarget;

        public ViewHolder(View view) {
            super(view);
            this.rlRoot = view.findViewById(R.id.rl_image_container);
            this.mImageView = view.findViewById(R.id.iv_image);
            this.mIvDel = view.findViewById(R.id.iv_del);
            this.ivLoading = view.findViewById(R.id.iv_loading_picture);
            this.flCover = view.findViewById(R.id.fl_cover_picture);
            this.flCoverLoad = view.findViewById(R.id.fl_cover_picture_reload);
        }
    }

    public AddImageAdapter(Context context, AddImageListenter addImageListenter) {
        this.mContext = context;
        this.mImageListenter = addImageListenter;
        this.iconWidth = UIColumnHelper.INSTANCE.getCommUploadImageIconWidth(-1);
    }

    // Entry points invoked by the click listener classes.
    public static void onCoverDeleteIconClick(AddImageAdapter adapter, View view) {
        adapter.onDelAllCoverButtonClicked(view);
    }

    /**
     * Tapping the cover overlay and tapping the delete icon over it both lead to the same
     * delete-all-cover handler.
     */
    public static void onCoverClick(AddImageAdapter adapter, View view) {
        adapter.onDelAllCoverButtonClicked(view);
    }

    public static void onDeleteIconClick(AddImageAdapter adapter, int position, View view) {
        adapter.onDelImageButtonClicked(position, view);
    }

    public static void onPlaceholderDelAllClick(AddImageAdapter adapter, ViewHolder viewHolder, View view) {
        adapter.onDelAllPlaceholderButtonClicked(viewHolder, view);
    }

    public static void onPlaceholderAddClick(AddImageAdapter adapter, ViewHolder viewHolder, View view) {
        adapter.onAddImageButtonClicked(viewHolder, view);
    }

    public static void onReloadDeleteIconClick(AddImageAdapter adapter, int position, View view) {
        adapter.onDelImageButtonClicked(position, view);
    }

    public static void onReloadClick(AddImageAdapter adapter, ImageBean imageBean, View view) {
        adapter.onReUploadClicked(imageBean, view);
    }

    private void onAddImageButtonClicked(ViewHolder viewHolder, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Adding runs only while this holder's delete icon is hidden, which the
        // placeholder branch of onBindViewHolder sets.
        if (viewHolder.mIvDel.getVisibility() == View.GONE) {
            this.mImageListenter.addImage();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onDelAllCoverButtonClicked(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        this.mImageListenter.delALLCoverImage();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Uses the same guard as adding: it runs only when the holder is bound as a placeholder with
     * its delete icon hidden.
     */
    private void onDelAllPlaceholderButtonClicked(ViewHolder viewHolder, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (viewHolder.mIvDel.getVisibility() == View.GONE) {
            this.mImageListenter.delALLCoverImage();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The position is the one captured when the tile was bound and is passed to delImage
     * unchanged.
     */
    private void onDelImageButtonClicked(int position, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        this.mImageListenter.delImage(position);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onReUploadClicked(ImageBean imageBean, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        this.mImageListenter.reUploadImage(imageBean);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<ImageBean> list = this.mList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Width and height are both set to iconWidth so every tile is square and follows the
        // current column layout.
        ViewGroup.LayoutParams layoutParams = viewHolder.rlRoot.getLayoutParams();
        layoutParams.width = this.iconWidth;
        layoutParams.height = layoutParams.width;
        viewHolder.rlRoot.setLayoutParams(layoutParams);
        // Drops the old picture and cancels the holder's previous Glide request before rebinding,
        // so a recycled tile never shows another item's image.
        viewHolder.mImageView.setImageDrawable(null);
        if (viewHolder.imageTarget != null) {
            Glide.with(this.mContext).clear(viewHolder.imageTarget);
            viewHolder.imageTarget = null;
        }
        ImageBean imageBean = this.mList.get(position);
        // Type 2 is the add placeholder: every overlay is hidden, their listeners are removed, and
        // the add_image background is shown with no padding.
        if (imageBean.getType() == 2) {
            viewHolder.ivLoading.setVisibility(View.GONE);
            viewHolder.flCover.setVisibility(View.GONE);
            viewHolder.mIvDel.setVisibility(View.GONE);
            viewHolder.flCoverLoad.setVisibility(View.GONE);
            viewHolder.mIvDel.setOnClickListener(null);
            viewHolder.flCover.setOnClickListener(null);
            viewHolder.flCoverLoad.setOnClickListener(null);
            viewHolder.mImageView.setBackgroundResource(R.drawable.add_image);
            viewHolder.mImageView.setPadding(0, 0, 0, 0);
            // Only show types 1 and 6 make the placeholder clickable, with variant 0 or 1 of the
            // same listener class; any other value leaves no new listener on the image.
            if (imageBean.getShowType() == 1) {
                viewHolder.mImageView.setOnClickListener(new AddImageClickListener(this, viewHolder, 0));
                return;
            } else if (imageBean.getShowType() == 6) {
                viewHolder.mImageView.setOnClickListener(new AddImageClickListener(this, viewHolder, 1));
                return;
            } else {
                return;
            }
        }
        // Type 1 is a picked image. The image view's own click is removed and its background made
        // transparent so that the loaded bitmap becomes the background. Items of any other type
        // only get sized and cleared.
        if (imageBean.getType() == 1) {
            viewHolder.mImageView.setOnClickListener(null);
            viewHolder.mImageView.setBackgroundColor(0);
            try {
                // Show type 4 shows only the loading spinner, 1 shows the delete icon, 6 shows the
                // delete icon and the cover overlay, 2 hides every overlay, and 5 shows the delete
                // icon and the reload overlay. For other values, visibility and listeners keep
                // whatever an earlier bind set.
                if (imageBean.getShowType() == 4) {
                    viewHolder.mIvDel.setVisibility(View.GONE);
                    viewHolder.flCover.setVisibility(View.GONE);
                    viewHolder.ivLoading.setVisibility(View.VISIBLE);
                    viewHolder.flCoverLoad.setVisibility(View.GONE);
                    viewHolder.mIvDel.setOnClickListener(null);
                    viewHolder.flCover.setOnClickListener(null);
                } else if (imageBean.getShowType() == 1) {
                    viewHolder.mIvDel.setVisibility(View.VISIBLE);
                    viewHolder.flCover.setVisibility(View.GONE);
                    viewHolder.ivLoading.setVisibility(View.GONE);
                    viewHolder.flCoverLoad.setVisibility(View.GONE);
                    viewHolder.mIvDel.setOnClickListener(new AddImageClickListener2(this, position, 0));
                    viewHolder.flCover.setOnClickListener(null);
                } else if (imageBean.getShowType() == 6) {
                    viewHolder.mIvDel.setVisibility(View.VISIBLE);
                    viewHolder.flCover.setVisibility(View.VISIBLE);
                    viewHolder.ivLoading.setVisibility(View.GONE);
                    viewHolder.flCoverLoad.setVisibility(View.GONE);
                    viewHolder.flCover.setOnClickListener(new AddImageAdapterClickListener(this, 0));
                    viewHolder.mIvDel.setOnClickListener(new AddImageAdapterClickListener(this, 1));
                } else if (imageBean.getShowType() == 2) {
                    viewHolder.mIvDel.setVisibility(View.GONE);
                    viewHolder.flCover.setVisibility(View.GONE);
                    viewHolder.ivLoading.setVisibility(View.GONE);
                    viewHolder.flCoverLoad.setVisibility(View.GONE);
                    viewHolder.mIvDel.setOnClickListener(null);
                    viewHolder.flCover.setOnClickListener(null);
                } else if (imageBean.getShowType() == 5) {
                    viewHolder.mIvDel.setVisibility(View.VISIBLE);
                    viewHolder.flCoverLoad.setVisibility(View.VISIBLE);
                    viewHolder.flCover.setVisibility(View.GONE);
                    viewHolder.ivLoading.setVisibility(View.GONE);
                    viewHolder.mIvDel.setOnClickListener(new AddImageClickListener2(this, position, 1));
                    // The lambda captures this item's ImageBean, so tapping reload asks the
                    // listener to upload exactly that bean again.
                    viewHolder.flCoverLoad.setOnClickListener(v -> onReloadClick(this, imageBean, v));
                }
                // On success the bitmap becomes a background with 12dp rounded corners and a 1dp
                // inset padding; on failure only the spinner is hidden.
                final SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
                    @Override // com.bumptech.glide.request.target.Target
                    public void onLoadFailed(@Nullable Drawable drawable) {
                        super.onLoadFailed(drawable);
                        viewHolder.ivLoading.setVisibility(View.GONE);
                    }

                    @Override // com.bumptech.glide.request.target.Target
                    public void onResourceReady(@NotNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                        RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(AddImageAdapter.this.mContext.getResources(), bitmap);
                        create.setCornerRadius(SizeHelper.INSTANCE.dp2px(AddImageAdapter.this.mContext, 12.0f));
                        viewHolder.mImageView.setBackground(create);
                        int dimensionPixelOffset = AddImageAdapter.this.mContext.getResources().getDimensionPixelOffset(R.dimen.compat_margin_padding_1dp);
                        viewHolder.mImageView.setPadding(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset);
                    }
                };
                // Stored before loading starts so the next bind of this holder can clear the
                // request.
                viewHolder.imageTarget = simpleTarget;
                int imageSourceType = imageBean.getImageSourceType();
                // Any source type other than 1 loads imageUri directly; type 1 builds a
                // PostImageUrl request from the bean's refund file path and file type instead.
                if (imageSourceType != 1) {
                    Glide.with(this.mContext).asBitmap().placeholder(R.drawable.shape_icon_stroke_mediums).load(imageBean.getImageUri()).into(simpleTarget);
                    return;
                }
                RefundFileBean refundFileBean = imageBean.getRefundFileBean();
                // With no RefundFileBean, nothing is loaded and the tile keeps the cleared image.
                if (refundFileBean != null) {
                    // A uri ending in ".video" loads the video's thumbnail path instead of the
                    // file path.
                    if (imageBean.getImageUri().endsWith(".video")) {
                        Glide.with(this.mContext).asBitmap().placeholder(R.drawable.shape_icon_stroke_mediums).load(new PostImageUrl(new RefundPostFileReq(refundFileBean.getVideoThumbPath(), imageBean.getFileType().getFileType()))).into(simpleTarget);
                    } else {
                        Glide.with(this.mContext).asBitmap().placeholder(R.drawable.shape_icon_stroke_mediums).load(new PostImageUrl(new RefundPostFileReq(refundFileBean.getPath(), imageBean.getFileType().getFileType()))).into(simpleTarget);
                    }
                }
            } catch (Resources.NotFoundException e) {
                GCLog.e("AddImageAdapter", "onBindViewHolder -> GifDrawable catch exception");
            }
        }
    }

    /**
     * Recomputes the tile size for the new configuration and rebinds every item so that existing
     * tiles resize.
     */
    public void onConfigurationChanged() {
        this.iconWidth = UIColumnHelper.INSTANCE.getCommUploadImageIconWidth(-1);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false lets RecyclerView attach the inflated view itself while the parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.items_add_image, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for the RecyclerView to show
     * the new list.
     */
    public void setList(List<ImageBean> list) {
        this.mList = list;
    }
}
