/*
 * Concrete binding for the web view fragment layout. The static table gives the swipe-refresh
 * layout, recycler view and progress bar slots 1 to 3 in the array that `mapBindings` fills, and
 * slot 0 is the RelativeLayout root, kept privately as `mboundView0`. The constructor passes the
 * slots to the parent fields and then calls `invalidateAll`, so one rebind is pending from the
 * start. The dirty flag is guarded by the instance lock: `invalidateAll` sets it to 1,
 * `executeBindings` resets it to 0, and `hasPendingBindings` tests it.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public class NormalWebViewFragmentBindingImpl extends NormalWebViewFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here are the array indexes the constructor reads; for example,
        // recycler_view at 2 becomes `recyclerView`.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.top_progressBar, 3);
    }
    /**
     * Root of the layout, held separately because the parent class exposes no field for it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public NormalWebViewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NormalWebViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor: recycler view, then swipe-refresh
        // layout, then progress bar, which is why the slots are read as 2, 1, 3.
        super(bindingComponent, root, 0
            , (HwRecyclerView) bindings[2]
            , (HwSwipeRefreshLayout) bindings[1]
            , (ProgressBar) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before `setRootTag` stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is ever set, since the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first `executeBindings`, and again after each
            // `invalidateAll`.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
