/*
 * Connects the views of one list-item layout to its binding superclass and tracks whether a bind
 * pass is pending. The private constructor receives the slot array that mapBindings fills, passes
 * slots 1 to 3 to the superclass and keeps slot 0, the root LinearLayout, for itself. No variables
 * or observed fields are wired, so a bind pass only clears the dirty flags.
 */
package com.hihonor.bu_community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.bu_community.R;

public class ItemAddCircleListBindingImpl extends ItemAddCircleListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each layout id maps to a slot in the array that mapBindings fills. Slot 0 is left for
        // the root, so the array needs 4 entries in all.
        sViewsWithIds.put(R.id.ll_img, 1);
        sViewsWithIds.put(R.id.iv_forum_part_img, 2);
        sViewsWithIds.put(R.id.tv_forum_part_name, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set: everything needs binding until the first pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAddCircleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAddCircleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in its parameter order, not slot order. For example, slot 2
        // (the image view) is passed before slot 1 (the card view). The 0 means the base class
        // tracks no observable fields.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
            , (com.hihonor.uikit.phone.hwcardview.widget.HwCardView) bindings[1]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
}
