/*
 * Concrete binding for the history-reserve layout. Its constructor maps views out of the root,
 * passes the list up to the superclass and keeps the root LinearLayout. A single long of dirty
 * flags tracks pending work: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it. setVariable routes the activity variable id to setActivity, which only stores the
 * reference; executeBindings never reads it.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.gamecenter.bu_mine.R;

public class ActivityHistoryReserveBindingImpl extends ActivityHistoryReserveBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2
     * straight away.
     */
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.history_reserve_list, 1);
    }

    public ActivityHistoryReserveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 2 makes mapBindings return a two-slot array: the root at index 0 and the list
        // at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryReserveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag mapBindings read from the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view finds it.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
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
        // Only BR.activity is accepted; any other id returns false, and the passed value is
        // ignored.
        if (BR.activity == variableId) {
            setActivity((com.hihonor.gamecenter.bu_mine.reserve.HistoryReserveActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.hihonor.gamecenter.bu_mine.reserve.HistoryReserveActivity Activity) {
        // Sets no dirty bit and requests no rebind, so storing a new activity triggers no view
        // update.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observes no fields, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state; no view property is written here.
            mDirtyFlags = 0;
        }
    }
}
