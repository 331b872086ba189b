/*
 * Data binding implementation for the app detail page layout, whose ConstraintLayout root holds
 * one AssListRecyclerView. The constructor maps views into a two-slot array, gives the recycler
 * view to the base class and keeps the root privately. There are no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only manage one dirty flag.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.R;

/**
  * DataBinder implementation is not intended to be used by
  * developers. Use the DataBinder classes if you need to access views
  */
 public class FragmentAppDetailPageBindingImpl extends FragmentAppDetailPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds the recycler view and slot 0 is the root, which matches the array size 2
        // passed to mapBindings.
        sViewsWithIds.put(R.id.rvAssembly, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set means a bind is pending until executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    public FragmentAppDetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAppDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hihonor.gamecenter.base_ui.view.AssListRecyclerView) bindings[1]
            );
        // The root has no entry in sViewsWithIds and no field in the base class, so it is kept
        // here, taken from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // 此处额外添加了特定布局rootView的tag标记
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit, and requestRebind schedules executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing a value, because the layout has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind, since no expressions exist to evaluate.
            this.dirtyFlags = 0;
        }
    }
}
