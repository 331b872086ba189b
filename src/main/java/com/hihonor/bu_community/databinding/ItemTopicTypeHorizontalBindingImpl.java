/*
 * Wires the item_topic_type_horizontal views into their binding. A static table gives 34 view ids
 * slots 1 to 34. The public constructor has mapBindings fill a 35-slot array from the root, and
 * the private constructor casts each slot into the parent constructor's typed fields. Once built,
 * the binding only keeps a dirty flag, set by invalidateAll and cleared by executeBindings. No
 * data flows into the views.
 */
package com.hihonor.bu_community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.bu_community.R;

public class ItemTopicTypeHorizontalBindingImpl extends ItemTopicTypeHorizontalBinding  {

    /**
     * No included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the slot that will hold the view with that id. Slot 0 is kept for the
        // root. Slots must be unique, or two ids would compete for one array entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headIv_fourm_post_header, 1);
        sViewsWithIds.put(R.id.ll_forum_post_group, 2);
        sViewsWithIds.put(R.id.tv_forum_post_name, 3);
        sViewsWithIds.put(R.id.hiv_badge_community, 4);
        sViewsWithIds.put(R.id.ll_group, 5);
        sViewsWithIds.put(R.id.img_group, 6);
        sViewsWithIds.put(R.id.tv_group_name, 7);
        sViewsWithIds.put(R.id.ll_forum_post_create_time_ip, 8);
        sViewsWithIds.put(R.id.tv_forum_post_create_time, 9);
        sViewsWithIds.put(R.id.tv_forum_post_ip, 10);
        sViewsWithIds.put(R.id.tv_forum_name_divide, 11);
        sViewsWithIds.put(R.id.tv_forum_name, 12);
        sViewsWithIds.put(R.id.iv_delete_post, 13);
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.tv_forum_post_content, 15);
        sViewsWithIds.put(R.id.post_image_layout_1, 16);
        sViewsWithIds.put(R.id.post_image_1, 17);
        sViewsWithIds.put(R.id.post_image_layout_2, 18);
        sViewsWithIds.put(R.id.post_image_2, 19);
        sViewsWithIds.put(R.id.post_image_count_2, 20);
        sViewsWithIds.put(R.id.post_image_layout_3, 21);
        sViewsWithIds.put(R.id.post_image_3, 22);
        sViewsWithIds.put(R.id.post_image_count_3, 23);
        sViewsWithIds.put(R.id.cv_forum_post_img, 24);
        sViewsWithIds.put(R.id.iv_forum_post_img, 25);
        sViewsWithIds.put(R.id.tv_forum_post_image, 26);
        sViewsWithIds.put(R.id.video_layout, 27);
        sViewsWithIds.put(R.id.detail_video_back, 28);
        sViewsWithIds.put(R.id.gc_player_view, 29);
        sViewsWithIds.put(R.id.tv_forum_post_comment_count, 30);
        sViewsWithIds.put(R.id.tv_forum_post_like, 31);
        sViewsWithIds.put(R.id.comment_count_view, 32);
        sViewsWithIds.put(R.id.like_count_view, 33);
        sViewsWithIds.put(R.id.dividing_line_view, 34);
    }

    public ItemTopicTypeHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 equals the root slot plus the 34 table entries. A new id needs a table entry, this
        // count raised and a cast added in the call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ItemTopicTypeHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument lines up with the parent constructor's parameter list, not with slot
        // order. For instance, the first parameter commentCountView gets bindings[32] from
        // R.id.comment_count_view, and the last, videoLayout, gets bindings[27] from
        // R.id.video_layout. The root in bindings[0] becomes searchContentRl. The 0 says no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[32]
            , (com.hihonor.uikit.phone.hwcardview.widget.HwCardView) bindings[24]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[34]
            , (com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView) bindings[29]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[1]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[4]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[6]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[13]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[25]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[33]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[17]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[19]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[22]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[20]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[23]
            , (com.hihonor.uikit.phone.hwcardview.widget.HwCardView) bindings[16]
            , (com.hihonor.uikit.phone.hwcardview.widget.HwCardView) bindings[18]
            , (com.hihonor.uikit.phone.hwcardview.widget.HwCardView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[12]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[11]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[30]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[15]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[26]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[31]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.bu_community.widget.VideoContentItemView) bindings[27]
            );

        // searchContentRl is the root here. Its plain tag is cleared, and then setRootTag stores
        // this binding on the root so the binding can be retrieved from the view.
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
