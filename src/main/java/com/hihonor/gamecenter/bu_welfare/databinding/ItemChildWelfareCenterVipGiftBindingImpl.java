/*
 * Connects the VIP gift item's root, icon and name views to the fields of its base binding and
 * keeps a single dirty flag. mapBindings fills a three-slot array, and the private constructor
 * casts each slot into the base constructor. invalidateAll then schedules a rebind. With no
 * variables or observed fields, that rebind only clears the flag.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_welfare.R;

public class ItemChildWelfareCenterVipGiftBindingImpl extends ItemChildWelfareCenterVipGiftBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The root takes index 0, so the two ids use 1 and 2 and the array needs 3 slots.
        sViewsWithIds.put(R.id.iv_gift_icon, 1);
        sViewsWithIds.put(R.id.tv_gift_name, 2);
    }

    public ItemChildWelfareCenterVipGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the highest index, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChildWelfareCenterVipGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the base parameters giftLayout, ivGiftIcon, tvGiftName; a view type
        // change in the layout makes these casts fail.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[1]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
            );
        // Clears the inflation tag on the root before setRootTag attaches this binding.
        this.giftLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks bindings as pending; 0x1 is the only bit used.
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
        // With no declared variables, any id is accepted and the value ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does; hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
