/*
 * Concrete binding for the VIP-privileges layout. It resolves the root FrameLayout in slot 0 and
 * the list in slot 1, and keeps no variables or expressions. The constructor clears the root's
 * tags, then calls invalidateAll so a first pass is requested. That pass only clears mDirtyFlags,
 * after which hasPendingBindings returns false.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

public class ActivityVipPrivilegesBindingImpl extends ActivityVipPrivilegesBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityVipPrivilegesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array for slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.rv_vip, 1);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and discards the value, as there is no field to store it in.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ActivityVipPrivilegesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HwRecyclerView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout's tag on the root before setRootTag records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
