/*
 * Holds the concrete binding for activity_my_game_welfare_new; it has no variables and no observed
 * fields. The constructor has mapBindings fill a two-slot array, root RelativeLayout in slot 0 and
 * RecyclerView in slot 1, and passes slot 1 to the parent. mDirtyFlags records pending work:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. Each access to the flags is synchronized on
 * this.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_welfare.R;

public class ActivityMyGameWelfareNewBindingImpl extends ActivityMyGameWelfareNewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public ActivityMyGameWelfareNewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 2 is the array size, one slot for the root and one for the recycler view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ActivityMyGameWelfareNewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[1]);
        // Starts with every bit set; the invalidateAll call below narrows it to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) objArr[0];
        // Clears the root's tag before setRootTag stores this binding on view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id and any obj, null included, yet stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // With zero observed fields there is nothing to react to, so no change ever marks the
        // binding dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values are applied; clearing the flags is the whole rebind, so
            // hasPendingBindings returns false afterwards.
            this.mDirtyFlags = 0;
        }
    }
}
