/*
 * Concrete binding for `item_main_nav_tabs_indicator_image`. The public constructor maps the
 * inflated tree once into an array indexed by `sViewsWithIds`, and the private constructor passes
 * those views to the abstract parent. Unlike the common services items, the root is exposed as
 * `itemContainer`, and the `tag_view` slot is wrapped in MainNavTabTagItemBinding. There are no
 * variables or observable fields, so the dirty flag only records a pending rebind.
 */
package com.hihonor.gamecenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.R;

public class ItemMainNavTabsIndicatorImageBindingImpl extends ItemMainNavTabsIndicatorImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // `tag_view` takes slot 1. Slot 0 is the root, which the parent stores as `itemContainer`.
        sViewsWithIds.put(R.id.tag_view, 1);
        sViewsWithIds.put(R.id.icon_layout, 2);
        sViewsWithIds.put(R.id.iv_selected_icon, 3);
        sViewsWithIds.put(R.id.iv_unselected_icon, 4);
        sViewsWithIds.put(R.id.item_bg, 5);
        sViewsWithIds.put(R.id.icon_loading_view, 6);
        sViewsWithIds.put(R.id.red_view, 7);
    }

    public ItemMainNavTabsIndicatorImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMainNavTabsIndicatorImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is wrapped by `MainNavTabTagItemBinding.bind` only when `mapBindings` found that
        // view; otherwise `tagView` receives null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.hihonor.uikit.hwprogressbar.widget.HwProgressBar) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[3]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[4]
            , (android.view.View) bindings[7]
            , (bindings[1] != null ? MainNavTabTagItemBinding.bind((android.view.View) bindings[1]) : null)
            );
        // `itemContainer` is the root (slot 0). Clearing its tag drops the layout marker before
        // `setRootTag` stores this binding on the root.
        this.itemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. `requestRebind` schedules `executeBindings`, which
                // resets it to 0.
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
