/*
 * Concrete binding for view_mine_common_service. The constructor maps the inflated tree into a
 * seven-slot array, with slot 0 as the root LinearLayout and slots 1 to 6 as the views listed in
 * sViewsWithIds, passes those to the abstract parent and schedules a first bind. The fragment
 * variable is stored, but executeBindings writes nothing to the views and only clears the dirty
 * flags.
 */
package com.hihonor.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.bu_mine.widget.GameCareerView;
import com.hihonor.gamecenter.bu_mine.widget.MineAchievementsView;
import com.hihonor.gamecenter.module.mine.MineFragment;

public class ViewMineCommonServiceBindingImpl extends ViewMineCommonServiceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's index in the array built by mapBindings, and the constructor's
        // casts must match these indices; for example, cl_career at 1 is cast to ConstraintLayout.
        sViewsWithIds.put(R.id.cl_career, 1);
        sViewsWithIds.put(R.id.space_game_career, 2);
        sViewsWithIds.put(R.id.gcv_career, 3);
        sViewsWithIds.put(R.id.mav_mine_achievements, 4);
        sViewsWithIds.put(R.id.common_layout, 5);
        sViewsWithIds.put(R.id.rv_services, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ViewMineCommonServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewMineCommonServiceBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (LinearLayout) bindings[5],
                (GameCareerView) bindings[3], (MineAchievementsView) bindings[4], (RecyclerView) bindings[6],
                (View) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only dirty bit set by a full invalidation; any nonzero value makes
            // hasPendingBindings return true until executeBindings resets it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the id of the fragment binding variable
        if (8 == variableId) {
            setFragment((MineFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable MineFragment Fragment) {
        // No dirty bit is set here, so assigning a fragment does not request a rebind.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
