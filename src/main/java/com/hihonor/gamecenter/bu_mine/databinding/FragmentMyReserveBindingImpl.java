/*
 * Concrete binding for fragment_my_reserve: a static table gives the list id slot 1, mapBindings
 * fills a two-slot array, and the private constructor casts slot 0 to the FrameLayout and slot 1
 * to the HwRecyclerView. The dirty-flag word is set by invalidateAll and cleared by
 * executeBindings. Because the layout binds nothing to its views, a rebind only clears that word.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.gamecenter.bu_mine.R;

public class FragmentMyReserveBindingImpl extends FragmentMyReserveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // my_reserve_list goes to slot 1; slot 0 is left for the view passed as flContent.
        sViewsWithIds.put(R.id.my_reserve_list, 1);
    }

    public FragmentMyReserveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 2 must cover the highest index in sViewsWithIds, which is 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMyReserveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[1]
            );
        // Removes the mapping tag from this view, then setRootTag tags the root as owned by this
        // binding.
        this.flContent.setTag(null);
        setRootTag(root);
        // Sets the flags and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.fragment is recognised; any other id leaves the state untouched and returns
        // false.
        if (BR.fragment == variableId) {
            setFragment((com.hihonor.gamecenter.bu_mine.reserve.MyReserveFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.hihonor.gamecenter.bu_mine.reserve.MyReserveFragment Fragment) {
        // Stores the fragment with no dirty bit and no rebind request, since no expression reads
        // it.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view property is written; resetting the word to 0 is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
