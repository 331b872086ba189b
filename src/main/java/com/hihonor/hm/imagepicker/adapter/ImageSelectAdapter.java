/*
 * Shows each entry of the ImagePicker's selected list as a thumbnail row, with a video badge on
 * video items, and a tap moves the ViewPager to that item's index in the full images list. Binding
 * compares each item's previous and current selection flags and runs a 200 ms animation that
 * scales the row to 1.2 or back to 1.0. The animation widens two spacer views in step with the
 * scale and sets the thumbnail border when it ends. When the image loader reports a failed path,
 * that item is dropped from both lists and every row is rebound. Rows are counted and bound from
 * the selected list, while the images list is used only for click lookup and removal.
 */
package com.hihonor.hm.imagepicker.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.hm.imagepicker.BaseDataSource;
import com.hihonor.hm.imagepicker.ImagePicker;
import com.hihonor.hm.imagepicker.R;
import com.hihonor.hm.imagepicker.bean.MediaItem;
import com.hihonor.hm.imagepicker.loader.ImageLoadErrorListener;
import com.hihonor.hm.imagepicker.loader.ImageLoader;
import com.hihonor.hm.imagepicker.util.Utils;
import com.hihonor.hm.imagepicker.view.ViewPagerFixed;
import com.hihonor.hm.imagepicker.view.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public class ImageSelectAdapter extends RecyclerView.Adapter {
    /**
     * Taken from ImagePicker.getSelectedImages() at construction; it drives getItemCount and
     * onBindViewHolder, so positions index this list, not images.
     */
    private ArrayList<MediaItem> mSelectedImages;
    private ImagePicker imagePicker;
    private Activity mActivity;
    private LayoutInflater mInflater;
    protected ViewPagerFixed mViewPager;
    /**
     * Never null after construction: a null or empty argument is replaced by a fresh list, so an
     * empty list passed in is not the one this adapter later reads.
     */
    private ArrayList<MediaItem> images;

    /** 图片大小 */
    private int mImageSize;
    /** 图片itemView宽度 */
    private int itemViewWidth;
    /** 点击时图片itemView宽度 */
    private int scaledItemWidth;

    /**
     * Given to the image loader for every bind; a failed load removes that path from both lists,
     * and the ImageView argument is ignored.
     */
    private ImageLoadErrorListener errorListener;
    /**
     * Sizes are converted from dp once: 46 dp for the decoded thumbnail and the pivot Y, 54 dp for
     * the resting row width and 62 dp for the enlarged row width, both used only to place the
     * pivot X.
     */
    public ImageSelectAdapter(Activity activity, ArrayList<MediaItem> images, ViewPagerFixed viewPagerFixed) {
        mActivity = activity;
        if (images == null || images.size() == 0) {
            this.images = new ArrayList<>();
        }else{
            this.images = images;
        }
        mViewPager = viewPagerFixed;
        mImageSize = Utils.dp2px(mActivity, 46);
        itemViewWidth = Utils.dp2px(mActivity, 54);
        scaledItemWidth = Utils.dp2px(mActivity, 62);
        imagePicker = ImagePicker.getInstance();
        mSelectedImages = imagePicker.getSelectedImages();
        mInflater = LayoutInflater.from(activity);
        errorListener = (path, imageView) -> removeImage(path, imageView);
    }

    /**
     * Utils.remove is run on both lists regardless of the first result; the list is rebound only
     * if either call reports a removal, so a failure for a path already gone causes no extra
     * refresh.
     */
    private void removeImage(String image, ImageView imageView) {
        boolean hasRemoved1 = Utils.remove(images, image);
        boolean hasRemoved2 = Utils.remove(mSelectedImages, image);
        if (hasRemoved1 || hasRemoved2) {
            notifyDataSetChanged();
        }
    }

    @Override
    public ImageSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params are resolved.
        View root = mInflater.inflate(R.layout.picker_imagepicker_adapter_image_select_item, parent, false);
        return new ImageSelectHolder(root);
    }

    /**
     * Not an override: this overload is reached only from the instrumented onBindViewHolder at the
     * end of the class.
     */
    public void onBindViewHolder(ImageSelectHolder holder, int position) {
        MediaItem mediaItem = mSelectedImages.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // indexOf uses MediaItem.equals (orgPath ignoring case plus addTime), so a
                // selected item finds its page even when it is a different instance; if there is
                // no match, -1 is passed on.
                int indexOf = images.indexOf(mediaItem);
                mViewPager.setCurrentItem(indexOf);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        if (mediaItem.getType() == BaseDataSource.VIDEO){
            holder.ivVideo.setVisibility(View.VISIBLE);
        }else{
            holder.ivVideo.setVisibility(View.GONE);
        }
        // Both requested dimensions are mImageSize, so the loader decodes a 46 dp square, and
        // errorListener is attached so failures feed removeImage.
        imagePicker.getPickOption().getImageLoader().displayImage(mActivity, mediaItem.getPath(), holder.imageView, mImageSize, mImageSize, errorListener);

        // Three cases: selected before but not now shrinks 1.2 to 1.0; newly selected grows 1.0 to
        // 1.2; any unchanged state runs 1.0 to 1.0, which only resets the border and hides the
        // spacers.
        if (mediaItem.isPreStateIsSelected() && !mediaItem.isSelected()) {//第一次选择了图片，又取消了
            //放大到scaledItemWidth，缩小到itemViewWidth
            scaleAnimation(1.2f, 1.0f, holder);
        } else if (!mediaItem.isPreStateIsSelected() && mediaItem.isSelected()) {
            //缩小到itemViewWidth，放大到scaledItemWidth
            scaleAnimation(1.0f, 1.2f, holder);
        } else{
            scaleAnimation(1.0f, 1.0f, holder);
        }
    }

    /**
     * scale动画
     * @param start 放大或缩小的值
     * @param end 结束的值
     */
    private void scaleAnimation(float start, float end, ImageSelectHolder holder) {
        // Scale X, scale Y and a plain value animator share one AnimatorSet, so the spacer widths
        // change on the same 200 ms clock as the scale.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(holder.itemView, "scaleX", start, end);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(holder.itemView, "scaleY", start, end);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        // The cast has no type check, so the iv_thumb view in the item layout must be a
        // RoundedImageView or this branch throws ClassCastException.
        if (start == end) {
            //start == end表示效果不需要放大或缩小
            ((RoundedImageView) holder.imageView).setBorderWidth(com.hihonor.hm.imagepicker.R.dimen.phx_dp_1);
            ((RoundedImageView) holder.imageView).setBorderColor(ContextCompat.getColor(holder.imageView.getContext(), R.color.white_80));
        }
        // Equal start and end fall into the else branch, so an unscaled row gets the 27 dp pivot,
        // half of itemViewWidth.
        if (start > end) {
            //start > end表示要缩小到itemViewWidth,则pivotX从scaledItemWidth/2.0f开始
            holder.itemView.setPivotX(scaledItemWidth / 2.0f);
        } else {
            //start < end表示要放大到最大scaledItemWidth,则pivotX从itemViewWidth/2.0f开始
            holder.itemView.setPivotX(itemViewWidth / 2.0f);
        }
        // Pivot Y at 46 dp keeps the point at the thumbnail's bottom edge fixed, so the row grows
        // upward and sideways.
        holder.itemView.setPivotY(mImageSize);

        /*
          每单位缩放值对应的space宽度，动画过程中据此得到左右space的新宽度
         */
        float addSpace = Utils.dp2px(holder.itemView.getContext(), 4) / Math.abs(start - end);
        if (start == end) {
            //不缩放时隐藏左右空格
            holder.spaceVisibility(false);
        }else{
            //缩放时显示左右空格，并随动画改变其宽度
            holder.spaceVisibility(true);
            valueAnimator.addUpdateListener(new ValueAnimatorUpdateListener(holder, addSpace));
        }
        // The end listener, not this method, sets the final border for scaled rows, because the
        // border should change only after the scale has settled.
        animatorSet.addListener(new AnimatorListener(start, end, holder));
        animatorSet.setDuration(200L);
        animatorSet.play(scaleX).with(scaleY).with(valueAnimator);
        animatorSet.start();


    }

    @Override
    public int getItemCount() {
        // A null selected list counts as zero rows, so onBindViewHolder is never called with it.
        return mSelectedImages == null ? 0 : mSelectedImages.size();
    }


    /**
     * At the end of the animation a grown row (from below end) gets a 2 dp white border and any
     * other row a 1 dp border in white_80, both with a 4 dp corner radius; rows whose thumbnail is
     * not a RoundedImageView are left untouched.
     */
    private static class AnimatorListener implements Animator.AnimatorListener {
        private final float from;
        private final float end;
        private final ImageSelectHolder holder;

        public AnimatorListener(float start, float end, ImageSelectHolder holder) {

            this.from = start;
            this.end = end;
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (holder.imageView instanceof RoundedImageView){
                if (from < end) {
                    ((RoundedImageView) holder.imageView).setBorderWidth(R.dimen.phx_dp_2);
                    ((RoundedImageView) holder.imageView).setCornerRadiusDimen(R.dimen.phx_dp_4);
                    ((RoundedImageView) holder.imageView).setBorderColor(ContextCompat.getColor(holder.imageView.getContext(), R.color.white));
                } else {

                    ((RoundedImageView) holder.imageView).setBorderWidth(R.dimen.phx_dp_1);
                    ((RoundedImageView) holder.imageView).setCornerRadiusDimen(R.dimen.phx_dp_4);
                    ((RoundedImageView) holder.imageView).setBorderColor(ContextCompat.getColor(holder.imageView.getContext(), R.color.white_80));
                }
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    /**
     * On each frame the left spacer width becomes scaleFact times the distance of the animated
     * value from 1.0, and the right spacer gets 1 dp more; for example, a value of 1.1 with about
     * 20 dp per unit gives about 2 dp on the left and 3 dp on the right.
     */
    private static class ValueAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final float scaleFact;
        private final ImageSelectHolder holder;

        ValueAnimatorUpdateListener(ImageSelectHolder holder, float scaleFact) {

            this.holder = holder;
            this.scaleFact = scaleFact;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            //通过valueAnimator的ofFloat所设置的值，得到space的新长度
            float scaleValue = Math.abs(Float.parseFloat(animation.getAnimatedValue().toString()) - 1);
            // The int cast truncates toward zero, so widths step in whole pixels and may sit up to
            // one pixel short of the product.
            int space = (int) (scaleFact * scaleValue);
            ViewGroup.LayoutParams paramsLeft = holder.spaceLeft.getLayoutParams();
            paramsLeft.width = space;
            holder.spaceLeft.setLayoutParams(paramsLeft);
            ViewGroup.LayoutParams paramsRight = holder.spaceRight.getLayoutParams();
            paramsRight.width = Utils.dp2px(holder.itemView.getContext(), 1) + space;
            holder.spaceRight.setLayoutParams(paramsRight);
        }


    }

    /**
     * Holds the thumbnail, the video badge and the two spacers, found by id once per inflated row
     * and reused across binds.
     */
    public static class ImageSelectHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView ivVideo;
        View spaceLeft;
        View spaceRight;

        public ImageSelectHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_thumb);
            ivVideo = itemView.findViewById(R.id.ivVideo);
            spaceLeft = itemView.findViewById(R.id.space_l);
            spaceRight = itemView.findViewById(R.id.space_r);
        }

        /**
         * GONE, not INVISIBLE, so hidden spacers take no width and an unscaled row keeps its plain
         * size.
         */
        public void spaceVisibility(boolean visibility) {
            spaceLeft.setVisibility(visibility ? View.VISIBLE : View.GONE);
            spaceRight.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }
    // 列表行埋点后交给具体的onBindViewHolder处理
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NBSActionInstrumentation.setRowTagForList(viewHolder,position);
        // The cast selects the ImageSelectHolder overload; without it this call would resolve to
        // this same method and recurse, and it holds because onCreateViewHolder only returns
        // ImageSelectHolder.
        onBindViewHolder((ImageSelectHolder) viewHolder, position);
    }

}
