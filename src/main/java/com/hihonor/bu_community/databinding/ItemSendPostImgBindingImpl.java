/*
 * Concrete binding for the send-post image item: it maps four view ids to slots, fills the base
 * class's view fields from those slots and keeps the root ConstraintLayout in a private field.
 * With no variables or observed fields, its only state is mDirtyFlags, which invalidateAll sets
 * and executeBindings clears.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;

public class ItemSendPostImgBindingImpl extends ItemSendPostImgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 1);
        sViewsWithIds.put(R.id.img_show, 2);
        sViewsWithIds.put(R.id.frame_view, 3);
        sViewsWithIds.put(R.id.icon_delete, 4);
    }

    public ItemSendPostImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four mapped ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSendPostImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: frameView comes from slot 3 and iconDelete from slot
        // 4, matching R.id.frame_view and R.id.icon_delete in the table.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[4]
            , (com.hihonor.uikit.phone.hwcardview.widget.HwCardView) bindings[1]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because there is nothing with separate parts to
                // rebind; requestRebind then schedules executeBindings.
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
        // Ignores the id and the value and reports success for any id.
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
