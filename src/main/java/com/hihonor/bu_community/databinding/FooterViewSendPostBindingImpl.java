/*
 * Implements the footer_view_send_post binding. The constructor asks ViewDataBinding.mapBindings
 * to collect the root and the two id-tagged children into a three-slot array, then passes those
 * children to the parent constructor. The layout declares no variables or observed fields. As a
 * result, invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags, always under the instance lock.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lankton.flowlayout.FlowLayout;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class FooterViewSendPostBindingImpl extends FooterViewSendPostBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means a rebind is pending. Each read and write happens inside a synchronized block
     * on this instance.
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;

        // Maps each child id to its slot in the bindings array. Slot 0 is the root, so the
        // children take 1 and 2, which gives the array size of 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_hint, 1);
        sViewsWithIds.put(R.id.flowLayout, 2);
    }

    public FooterViewSendPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FooterViewSendPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot numbers above: slot 2 must hold the FlowLayout and slot 1
        // the HwTextView.
        super(bindingComponent, root, 0, (FlowLayout) bindings[2], (HwTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root, so it can
        // be looked up later from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks the single dirty bit and then schedules a rebind. That rebind reaches
            // executeBindings, which clears the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Because there are no layout variables, no value is stored for any id, and the result is
        // true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing bindings only resets the flags, and
            // hasPendingBindings reports false afterwards.
            this.mDirtyFlags = 0;
        }
    }
}
