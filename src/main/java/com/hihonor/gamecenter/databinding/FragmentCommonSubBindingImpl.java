/*
 * Concrete binding for fragment_common_sub that binds no variables or expressions. The constructor
 * resolves views through mapBindings, using sViewsWithIds to place each id's view at a fixed array
 * index. It then marks itself dirty and requests a rebind, and executeBindings only clears that
 * dirty flag.
 */
package com.hihonor.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView;
import com.hihonor.gamecenter.bu_base.widget.FixedDistanceSwipeRefreshLayout;
import com.hihonor.uikit.hwimageview.widget.HwImageView;

public class FragmentCommonSubBindingImpl extends FragmentCommonSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending, and read and written only inside synchronized(this)
     * blocks.
     */
    private long mDirtyFlags;

    static {
        // Maps view ids to slots in the array built by mapBindings, with slot 0 holding the root.
        // For example, recycler_view maps to 4, so objArr[4] becomes the recyclerView field.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_bg_view, 1);
        sViewsWithIds.put(R.id.top_immersive_image, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public FragmentCommonSubBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 5 is the slot count: the root in slot 0 plus the four ids mapped above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentCommonSubBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (AssListRecyclerView) objArr[4], (FixedDistanceSwipeRefreshLayout) objArr[3], (View) objArr[1], (HwImageView) objArr[2]);
        // -1 marks everything dirty until invalidateAll sets the single flag 1.
        this.mDirtyFlags = -1L;
        // Clears the root's tag before setRootTag attaches this binding to view.
        this.layoutCommonSub.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flags to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked (the local field count passed to super is 0), so no
        // change triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
