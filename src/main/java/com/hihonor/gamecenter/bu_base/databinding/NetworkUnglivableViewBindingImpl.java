/*
 * Concrete binding for the network error layout. The static table maps five child ids to slots 1
 * to 5 of the array that `mapBindings` fills, while slot 0 holds the root. The private constructor
 * hands those slots to the parent class fields in its own argument order. The layout has no
 * variables or observed fields, so the dirty flag only tracks whether a rebind is pending.
 * `invalidateAll` sets it to 1 and requests a rebind, `executeBindings` clears it, and
 * `hasPendingBindings` reports whether it is nonzero. Every access to the flag is synchronized on
 * the instance.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class NetworkUnglivableViewBindingImpl extends NetworkUnglivableViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its index in the bindings array; for example, common_exit_imitate goes
        // to slot 5, which the constructor passes as commonExitImitate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_network_iv, 1);
        sViewsWithIds.put(R.id.no_network_tv, 2);
        sViewsWithIds.put(R.id.common_refresh_btn, 3);
        sViewsWithIds.put(R.id.ll_imitate_error, 4);
        sViewsWithIds.put(R.id.common_exit_imitate, 5);
    }

    public NetworkUnglivableViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the root in slot 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NetworkUnglivableViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, which becomes `viewError`; the other slots are cast to
        // the types the parent fields declare.
        super(bindingComponent, root, 0
            , (HwTextView) bindings[5]
            , (HwTextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (HwImageView) bindings[1]
            , (HwTextView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Clears the tag the root carried into `mapBindings`; `setRootTag` then stores this
        // binding on the root so it can later be found from the view.
        this.viewError.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so the first frame runs `executeBindings` once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means `invalidateAll` ran and `executeBindings` has not yet cleared it.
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
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so executing consists only of clearing the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
