/*
 * Concrete binding for the receive-gift footer layout. The public constructor maps the tree into a
 * two-slot array, with the root LinearLayout at slot 0 and tag_hint at slot 1. The private
 * constructor passes slot 1 up as tagHint. The synchronized dirty flag is the only state:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it, since no
 * variable is stored.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ViewReceiveGiftItemFootViewBindingImpl extends ViewReceiveGiftItemFootViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tag_hint is mapped to slot 1 because slot 0 holds the root; the private constructor reads
     * objArr[1] to match.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts non-zero, so a new binding reports pending bindings at once.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tag_hint, 1);
    }

    public ViewReceiveGiftItemFootViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 2 is the array size: the root plus the one mapped child.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ViewReceiveGiftItemFootViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (HwTextView) objArr[1]);
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Sets the flag and requests a rebind, whose executeBindings call only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id without storing obj.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to apply, so it only resets the flag.
            this.mDirtyFlags = 0;
        }
    }
}
