/*
 * Builds the expense-record binding from an inflated tree: the static table puts the recyclerView
 * id in slot 1, mapBindings fills a two-entry array with the FrameLayout root in slot 0, and the
 * constructor hands slot 1 to the parent type. No variables or expressions exist, so the dirty
 * flag only tracks whether a requested rebind has run, and executeBindings just clears it.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public class ActivityExpenseRecordBindingImpl extends ActivityExpenseRecordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero means a rebind is pending; guarded by this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The id here is spelled recyclerView, not recycler_view; it must match the id in the
        // layout file or slot 1 stays null.
        sparseIntArray.put(R.id.recyclerView, 1);
    }

    public ActivityExpenseRecordBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: root at 0 and the list at 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ActivityExpenseRecordBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Local field count 0 because nothing here is observed.
        super(dataBindingComponent, view, 0, (HwRecyclerView) bindings[1]);
        // Start fully dirty before invalidateAll narrows the flag to 1.
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        // Clears the marker tag that mapping read from the root.
        frameLayout.setTag(null);
        // Attaches this binding to the root so a later lookup of the view's binding returns this
        // object.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply; clearing the flag ends the pass and makes hasPendingBindings
            // false.
            this.mDirtyFlags = 0;
        }
    }
}
