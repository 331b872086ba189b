/*
 * Concrete binding for activity_private_letter_detail. It maps the thirteen views into the
 * parent's fields in one tree walk and tracks pending work with a dirty-flag word. The layout has
 * no variables and no expressions, so setVariable stores nothing and executeBindings only clears
 * the flags.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;

public class ActivityPrivateLetterDetailBindingImpl extends ActivityPrivateLetterDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for the twelve views with ids, 1 to 12. Slot 0 is taken by the root, so the
        // array holds 13 entries.
        sViewsWithIds.put(R.id.hn_blur_top_container, 1);
        sViewsWithIds.put(R.id.rlToolbar, 2);
        sViewsWithIds.put(R.id.vMask, 3);
        sViewsWithIds.put(R.id.llLeftBtns, 4);
        sViewsWithIds.put(R.id.ivLeft, 5);
        sViewsWithIds.put(R.id.linear_top, 6);
        sViewsWithIds.put(R.id.post_user_header_image, 7);
        sViewsWithIds.put(R.id.ll_post_detail_group, 8);
        sViewsWithIds.put(R.id.post_user_name_text, 9);
        sViewsWithIds.put(R.id.img_group, 10);
        sViewsWithIds.put(R.id.hn_blur_bottom_container, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }

    public ActivityPrivateLetterDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills all 13 slots, each by its number
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPrivateLetterDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by number; for example, hnBlurBottomContainer takes slot 11
        // and the root pattern takes slot 0. A mismatched index casts the wrong view and throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.hihonor.gamecenter.bu_base.widget.WrapHnBlurBottomContainer) bindings[11]
            , (com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern) bindings[0]
            , (com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer) bindings[1]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[10]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the tag inflation left on the root before setRootTag records this binding on
        // root.
        this.hnBlurPattern.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value becomes the single bit 0x1
        // and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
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
            // Returns true for any id without storing the value, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing observable is registered, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here. No view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
