/*
 * Concrete binding for the level-up row. It finds seven id-tagged views plus the root through
 * mapBindings, passes them to the parent constructor, and tags the root with itself. No variables
 * or observable fields are declared, so the whole lifecycle is the dirty flag: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_mine.R;

public class ItemMyGameCareerLevelUpBindingImpl extends ItemMyGameCareerLevelUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order listed here, from 1 to 7. Slot 0 is reserved for the root,
        // which is why the array size below is 8.
        sViewsWithIds.put(R.id.ll_time_line, 1);
        sViewsWithIds.put(R.id.layout_end_container, 2);
        sViewsWithIds.put(R.id.iv_vip_bg_logo, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
        sViewsWithIds.put(R.id.tv_vip_gradle, 6);
        sViewsWithIds.put(R.id.rating_bar, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemMyGameCareerLevelUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMyGameCareerLevelUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, ivVip comes
        // first but reads slot 5, the iv_vip id. Slot 1, the timeline include, is wrapped by its
        // own bind call and becomes null when absent.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[5]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[3]
            , (com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout) bindings[2]
            , (bindings[1] != null) ? com.hihonor.gamecenter.bu_mine.databinding.ItemTimeLineVBinding.bind((android.view.View) bindings[1]) : null
            , (com.hihonor.gamecenter.base_ui.view.GCRatingBar) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the view under the
        // data-binding key.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view is in place, so the first scheduled pass sees a fully built
        // binding.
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
        // The layout declares no variables. The id and value are ignored, and true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 above), so there is never a change to react
        // to.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bindings to apply, the pass only zeroes the flag, which makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
