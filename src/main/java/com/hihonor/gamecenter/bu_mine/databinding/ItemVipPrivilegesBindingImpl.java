/*
 * Concrete binding for the VIP privileges item: the constructor resolves the root and three tagged
 * views into four slots, passes the views to the parent and marks the binding dirty. The layout
 * has no variables, so setVariable stores nothing and executeBindings only clears the dirty flag.
 * A lock on this instance guards that flag.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemVipPrivilegesBindingImpl extends ItemVipPrivilegesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers run opposite to the parent's parameter order, so the constructor below
        // reads slot 3, then 2, then 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_privilege_click_change, 1);
        sViewsWithIds.put(R.id.privilege_title_view, 2);
        sViewsWithIds.put(R.id.body_recycler, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemVipPrivilegesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVipPrivilegesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order; each index must match the slot given above,
        // or the wrong view is cast and a ClassCastException follows.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (HwTextView) bindings[2]
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root from slot 0 has its tag cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value so that a first rebind is scheduled.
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
        // Nothing is stored, yet any id is answered with true.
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
