/*
 * Binds one item layout's views to this object. A static table gives each of 24 view ids a slot
 * from 1 to 24. The public constructor has the library walk the root and fill an array with those
 * views, and the private constructor casts each slot and passes them to the parent constructor.
 * After that, the binding tracks only a dirty flag: invalidateAll sets it and executeBindings
 * clears it. No variable or observed field feeds any view.
 */
package com.hihonor.bu_community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.bu_community.R;

public class ItemTopicNewsHorizontalBindingImpl extends ItemTopicNewsHorizontalBinding  {

    /**
     * Stays null because the layout pulls in no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array slot mapBindings fills with the view carrying that id. Slot 0 is
        // held for the root, so the highest slot is 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_big_img, 1);
        sViewsWithIds.put(R.id.iv_big_img, 2);
        sViewsWithIds.put(R.id.tv_big_image_count, 3);
        sViewsWithIds.put(R.id.video_content_big_video, 4);
        sViewsWithIds.put(R.id.detail_video_back, 5);
        sViewsWithIds.put(R.id.video_player_normal_video, 6);
        sViewsWithIds.put(R.id.tv_big_img, 7);
        sViewsWithIds.put(R.id.ll_small_img_or_video, 8);
        sViewsWithIds.put(R.id.tv_small_img, 9);
        sViewsWithIds.put(R.id.cv_small_img_or_video, 10);
        sViewsWithIds.put(R.id.iv_small_img, 11);
        sViewsWithIds.put(R.id.video_content_small_video, 12);
        sViewsWithIds.put(R.id.small_detail_video_back, 13);
        sViewsWithIds.put(R.id.player_view_small_video, 14);
        sViewsWithIds.put(R.id.tv_small_img_count, 15);
        sViewsWithIds.put(R.id.ll_forum_post_group, 16);
        sViewsWithIds.put(R.id.image_layout, 17);
        sViewsWithIds.put(R.id.forum_image, 18);
        sViewsWithIds.put(R.id.tv_forum_name, 19);
        sViewsWithIds.put(R.id.ll_group, 20);
        sViewsWithIds.put(R.id.tv_group_name, 21);
        sViewsWithIds.put(R.id.img_group, 22);
        sViewsWithIds.put(R.id.tv_forum_post_like, 23);
        sViewsWithIds.put(R.id.tv_forum_post_comment_count, 24);
    }

    public ItemTopicNewsHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root in slot 0 plus the 24 id slots from the table. A new view
        // id needs a table entry, a larger count here and a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemTopicNewsHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order and each cast must match the parent constructor's parameters one for one.
        // For example, bindings[1] is the view with R.id.cv_big_img, cast to FrameLayout, and
        // bindings[0] is the root. The 0 is the number of observed local fields, which is
        // consistent with onFieldChange reacting to nothing.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout) bindings[10]
            , (android.view.View) bindings[5]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[18]
            , (com.hihonor.uikit.phone.hwcardview.widget.HwCardView) bindings[17]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[22]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView) bindings[14]
            , (com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout) bindings[0]
            , (android.view.View) bindings[13]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[19]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[24]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[23]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[21]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[15]
            , (com.hihonor.bu_community.widget.VideoContentItemView) bindings[4]
            , (com.hihonor.bu_community.widget.VideoContentItemView) bindings[12]
            , (com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView) bindings[6]
            );

        // Clears the root's plain tag before setRootTag stores this binding on the root, so the
        // binding can later be found from the view. invalidateAll then schedules the first pass.
        this.searchContentRl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
