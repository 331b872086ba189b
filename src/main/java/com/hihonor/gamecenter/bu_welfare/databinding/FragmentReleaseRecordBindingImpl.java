/*
 * Concrete binding for the release record layout. Its constructor maps the inflated tree into a
 * two-slot array, passes the list up to the parent and schedules a first binding pass. With no
 * variables or observables declared, a pass only clears the dirty flag.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public class FragmentReleaseRecordBindingImpl extends FragmentReleaseRecordBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is always the root, so the list's id maps to slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.release_recycler, 1);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentReleaseRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Array size 2 holds the root and the one id-mapped view; it must stay above every slot in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentReleaseRecordBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        super(bindingComponent, root, 0
            , (HwRecyclerView) bindings[1]
            );
        // Slot 0 must be the ConstraintLayout root, or this cast fails.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the marker tag used to find the root while mapping; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run, so this sets the flag to 1 and queues the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 covers the whole layout; requestRebind defers executeBindings rather than
                // running it here.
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
        // The local field count passed up is 0, so no observable ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Synchronized like every other access to mDirtyFlags; zero is the state
            // hasPendingBindings reads as idle.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
