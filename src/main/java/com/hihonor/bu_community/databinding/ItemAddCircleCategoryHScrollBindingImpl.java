/*
 * Concrete binding for the horizontal category list layout. With no variables and no observed
 * data, it only maps views and keeps the dirty-flag bookkeeping. mapBindings fills a six-slot
 * array, where slot 0 is the root ConstraintLayout and slots 1 to 5 are the ids listed in
 * sViewsWithIds. executeBindings just clears the pending flag that invalidateAll sets.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemAddCircleCategoryHScrollBindingImpl extends ItemAddCircleCategoryHScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_layout, 1);
        sparseIntArray.put(R.id.title_text, 2);
        sparseIntArray.put(R.id.tv_more_add_circle, 3);
        sparseIntArray.put(R.id.list_layout, 4);
        sparseIntArray.put(R.id.recycler_view, 5);
    }

    public ItemAddCircleCategoryHScrollBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6 is the array size, covering slots 0 to 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemAddCircleCategoryHScrollBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 0 observed fields; each cast must match the view type found at the id mapped to that
        // slot.
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[4], (HwRecyclerView) bindings[5], (ConstraintLayout) bindings[1], (HwTextView) bindings[2], (HwTextView) bindings[3]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used and just marks that a pass is pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts every id and value without storing anything, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        // No fields are observed, so no change ever schedules a rebind from here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Nothing to apply; clearing the flags makes hasPendingBindings return false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
