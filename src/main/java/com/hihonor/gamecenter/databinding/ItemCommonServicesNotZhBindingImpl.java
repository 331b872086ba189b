/*
 * Concrete binding for `item_common_services_not_zh`. The public constructor walks the inflated
 * tree once into an array indexed by `sViewsWithIds`, and the private constructor passes those
 * views to the abstract parent in the parent's parameter order. There are no variables or
 * observable fields, so the dirty flag only records whether a rebind is pending, and
 * `executeBindings` clears it.
 */
package com.hihonor.gamecenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.R;

public class ItemCommonServicesNotZhBindingImpl extends ItemCommonServicesNotZhBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here differ from those of `item_common_services`, so the constructor's
        // indexes apply only to this layout. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.img_item_pic, 1);
        sViewsWithIds.put(R.id.tv_item_title, 2);
        sViewsWithIds.put(R.id.tv_red_mark, 3);
        sViewsWithIds.put(R.id.iv_red_dot, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.bottom_line, 6);
        sViewsWithIds.put(R.id.v_fill_space, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommonServicesNotZhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven views with ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCommonServicesNotZhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, `bottomLine`
        // is slot 6, `imgItemPic` is slot 1 and `ivArrow` is slot 5.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (com.hihonor.gamecenter.base_ui.view.ExtendedHwImageView) bindings[1]
            , (com.hihonor.gamecenter.base_ui.view.ExtendedHwImageView) bindings[5]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[4]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
            , (com.hihonor.uikit.hweventbadge.widget.HwEventBadge) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. `requestRebind` schedules `executeBindings`, which resets
                // the flag to 0, so `hasPendingBindings` then returns false.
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
