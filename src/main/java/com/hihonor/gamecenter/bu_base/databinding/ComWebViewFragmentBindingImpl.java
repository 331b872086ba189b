/*
 * Concrete binding for com_web_view_fragment. It declares no layout variables, so a binding pass
 * only clears a dirty flag. The constructor walks the inflated tree once through
 * ViewDataBinding.mapBindings, which uses the static id table to fill a five-slot array. Slots 1
 * to 4 go to the base class, and the impl keeps slot 0, the root RelativeLayout, itself. The dirty
 * flag is read and written only while synchronized on the instance.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public class ComWebViewFragmentBindingImpl extends ComWebViewFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is pending. The constructor sets -1 (all bits), invalidateAll
     * sets 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * No view takes a value from a variable, so this pass changes no view.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind runs after the lock is released. The flag is already 1 by then, so
        // hasPendingBindings reports true until the scheduled pass clears it.
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes localFieldCount 0, so no observed field exists and no change ever
        // triggers a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is left out because mapBindings puts the root there. The constructor reads slots
        // 1 to 4 by these same numbers, so any renumbering here must be matched there.
        sparseIntArray.put(R.id.swipeRefreshLayout, 1);
        sparseIntArray.put(R.id.recycler_view, 2);
        sparseIntArray.put(R.id.webViewContainer, 3);
        sparseIntArray.put(R.id.top_progressBar, 4);
    }

    public ComWebViewFragmentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A length of 5 covers the root plus the four ids in the table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ComWebViewFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (HwRecyclerView) objArr[2], (HwSwipeRefreshLayout) objArr[1], (ProgressBar) objArr[4], (FrameLayout) objArr[3]);
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, where DataBindingUtil.getBinding can find it later.
        relativeLayout.setTag(null);
        setRootTag(view);
        // This schedules the first binding pass.
        invalidateAll();
    }
}
