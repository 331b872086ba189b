/*
 * Concrete binding for the voucher detail layout: it collects the tagged views into an array and
 * hands them to the parent constructor by slot. It also keeps a dirty-flag word that only tracks
 * whole-layout invalidation, since the layout declares no variables. A rebind clears the flags and
 * binds nothing else.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public class ActivityVoucherDetailBindingImpl extends ActivityVoucherDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.view_status, 3);
        sViewsWithIds.put(R.id.titleView, 4);
    }

    public ActivityVoucherDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVoucherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; bindings[0] is the root, passed in as
        // topLayout.
        super(bindingComponent, root, 0
            , (HwRecyclerView) bindings[2]
            , (View) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (View) bindings[3]
            );
        this.topLayout.setTag(null);
        // Stores this binding on the root view so later lookups for that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value, so a fresh binding starts with exactly one
                // pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
            // Clearing the flags is the whole bind pass, which makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
