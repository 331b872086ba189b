/*
 * Concrete binding for fragment_my_reserve_ass: it maps the inflated hierarchy into a two-slot
 * array and passes the slots to the parent constructor as typed views. It tracks pending work in a
 * single dirty-flag word. Because setFragment only stores the reference and executeBindings writes
 * no view properties, a rebind only clears that word.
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

public class FragmentMyReserveAssBindingImpl extends FragmentMyReserveAssBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the list's id to slot 1 of the bindings array; slot 0 is not listed and is the view
        // passed on as flContent.
        sViewsWithIds.put(R.id.rv_reserve_ass, 1);
    }

    public FragmentMyReserveAssBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, index 0 and index 1 from the table above; a view of another class at either
        // index makes the casts in the private constructor throw ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMyReserveAssBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[1]
            );
        // Clears the tag the library used to find this view while mapping, before the root
        // receives its own binding tag.
        this.flContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means work is pending; hasPendingBindings reports true until
                // executeBindings resets it to 0.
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
        // BR.fragment is the only id accepted; any other id returns false, so the caller can tell
        // that the variable does not belong to this layout.
        if (BR.fragment == variableId) {
            setFragment((com.hihonor.gamecenter.bu_mine.reserve.MyReserveAssFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.hihonor.gamecenter.bu_mine.reserve.MyReserveAssFragment Fragment) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // getFragment sees the new value at once.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so a field change
        // never marks this binding dirty.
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
