/*
 * Connects the single-activity item's five views to its base binding's fields and keeps one dirty
 * flag. mapBindings fills a five-slot array, and the private constructor casts each slot into the
 * base constructor's parameter order. invalidateAll then schedules a rebind. With no variables or
 * observed fields, that rebind only clears the flag, and hasPendingBindings reads it.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_welfare.R;

public class ItemChildWelfareCenterVipSingleActivityBindingImpl extends ItemChildWelfareCenterVipSingleActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The root keeps index 0, and the four ids take 1 to 4.
        sViewsWithIds.put(R.id.activity_image, 1);
        sViewsWithIds.put(R.id.activity_title, 2);
        sViewsWithIds.put(R.id.activity_time, 3);
        sViewsWithIds.put(R.id.tv_participate_btn, 4);
    }

    public ItemChildWelfareCenterVipSingleActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the highest index, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChildWelfareCenterVipSingleActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // activity_title is index 2 and activity_time is index 3, but the base expects
        // activityTime before activityTitle, so bindings[3] is passed ahead of bindings[2].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[1]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
            );
        // Clears the inflation tag on the root before setRootTag stores this binding there.
        this.activityContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind.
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
            // No variables are declared, so any id is accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
