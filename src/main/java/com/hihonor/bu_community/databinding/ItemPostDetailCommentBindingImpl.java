/*
 * Concrete binding for the post-detail comment item: it finds the layout's views once, hands them
 * to the abstract parent and runs a minimal rebind cycle. A static table maps each view id to a
 * slot. mapBindings fills an Object array of 33 slots starting from the root, and the private
 * constructor casts each slot into the matching parent field. The one piece of shared state is a
 * dirty-flag word guarded by synchronized(this): invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. No variables or
 * observable fields are tracked.
 */
package com.hihonor.bu_community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.bu_community.R;

public class ItemPostDetailCommentBindingImpl extends ItemPostDetailCommentBinding  {

    /**
     * No included layouts, so mapBindings has nothing to resolve through include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its index in the bindings array. Indices 1 to 32 are each used once and
        // index 0 is left for the root, which is why the array size below is 33.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comment_user_image, 1);
        sViewsWithIds.put(R.id.comment_user_name_text, 2);
        sViewsWithIds.put(R.id.hiv_badge, 3);
        sViewsWithIds.put(R.id.ll_group_master, 4);
        sViewsWithIds.put(R.id.img_group, 5);
        sViewsWithIds.put(R.id.tv_group_name, 6);
        sViewsWithIds.put(R.id.comment_postmaster, 7);
        sViewsWithIds.put(R.id.linear_top_story, 8);
        sViewsWithIds.put(R.id.tv_top, 9);
        sViewsWithIds.put(R.id.storey, 10);
        sViewsWithIds.put(R.id.ll_forum_post_create_time_ip, 11);
        sViewsWithIds.put(R.id.comment_time_text, 12);
        sViewsWithIds.put(R.id.tv_post_ip, 13);
        sViewsWithIds.put(R.id.comment_praise_bg, 14);
        sViewsWithIds.put(R.id.comment_praise_btn, 15);
        sViewsWithIds.put(R.id.comment_praise_text, 16);
        sViewsWithIds.put(R.id.comment_more_btn, 17);
        sViewsWithIds.put(R.id.comment_text, 18);
        sViewsWithIds.put(R.id.sub_comment_group, 19);
        sViewsWithIds.put(R.id.sub_comment_bg, 20);
        sViewsWithIds.put(R.id.sub_comment_username, 21);
        sViewsWithIds.put(R.id.sub_comment_ll_group, 22);
        sViewsWithIds.put(R.id.sub_comment_img_group, 23);
        sViewsWithIds.put(R.id.sub_comment_group_name, 24);
        sViewsWithIds.put(R.id.sub_comment_postmaster, 25);
        sViewsWithIds.put(R.id.sub_comment_user_text, 26);
        sViewsWithIds.put(R.id.sub_comment_image_parent, 27);
        sViewsWithIds.put(R.id.post_sub_comment_img, 28);
        sViewsWithIds.put(R.id.sub_comment_time_text, 29);
        sViewsWithIds.put(R.id.sub_comment_ip_text, 30);
        sViewsWithIds.put(R.id.comment_more_text, 31);
        sViewsWithIds.put(R.id.comment_space, 32);
    }

    public ItemPostDetailCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the root slot plus the 32 ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning no observable fields. Each argument is cast from
        // the slot sViewsWithIds assigned to its id. For example, commentMoreBtn comes from
        // bindings[17] because R.id.comment_more_btn maps to 17, while llRoot takes bindings[0],
        // the root.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[17]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[31]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[14]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[15]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[16]
            , (androidx.legacy.widget.Space) bindings[32]
            , (com.hihonor.bu_community.widget.CommentContentView) bindings[18]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[12]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[1]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[3]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[28]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[23]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[25]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[29]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[26]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[21]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
            );
        // Clears the tag the root held after inflation, then setRootTag records this binding on
        // root.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use, so a
        // flag set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled: nothing is stored, and true is returned for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0, the only flag this binding uses, replacing any earlier value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, consistent with the 0 local fields passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags. After that,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
