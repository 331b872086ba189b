/*
 * Concrete binding for `item_common_services`. The public constructor maps the inflated tree once
 * into an array indexed by the numbers in `sViewsWithIds`, and the private constructor hands those
 * views to the abstract parent. The layout has no variables or observable fields, so the
 * dirty-flag methods only track whether a rebind is pending, and `executeBindings` just clears
 * that flag.
 */
package com.hihonor.gamecenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.R;

public class ItemCommonServicesBindingImpl extends ItemCommonServicesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is kept for the root LinearLayout, and the ids map to slots 1 to 6. The private
        // constructor reads these slots back when passing views to the parent.
        sViewsWithIds.put(R.id.img_item_pic, 1);
        sViewsWithIds.put(R.id.tv_red_mark, 2);
        sViewsWithIds.put(R.id.iv_red_dot, 3);
        sViewsWithIds.put(R.id.bottom_line, 4);
        sViewsWithIds.put(R.id.tv_item_title, 5);
        sViewsWithIds.put(R.id.v_fill_space, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommonServicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommonServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.hihonor.gamecenter.base_ui.view.ExtendedHwImageView) bindings[1]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[3]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.uikit.hweventbadge.widget.HwEventBadge) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root once it has served to pick this class.
        // `setRootTag` then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it marks the whole binding dirty, and
                // `requestRebind` schedules `executeBindings`, which resets the flag to 0.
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
