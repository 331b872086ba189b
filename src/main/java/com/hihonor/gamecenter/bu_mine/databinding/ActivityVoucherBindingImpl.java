/*
 * Concrete voucher binding. It wraps the list view in slot 0, which is also the root, and routes
 * the userGiftInfoBean variable into the parent's field. With no id map and no expressions,
 * executeBindings only clears mDirtyFlags, so a stored bean changes no view here.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hihonor.gamecenter.base_net.data.WelfareNumBean;
import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public class ActivityVoucherBindingImpl extends ActivityVoucherBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view needs an id lookup: the single view is the root, in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ActivityVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the bindings array for slot 0 alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only userGiftInfoBean is recognized; other ids return false. A non-null value of another
        // type throws ClassCastException at the cast.
        if (BR.userGiftInfoBean == variableId) {
            setUserGiftInfoBean((WelfareNumBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserGiftInfoBean(@Nullable WelfareNumBean UserGiftInfoBean) {
        // Only stores the reference. mDirtyFlags is not changed and no rebind is requested.
        this.mUserGiftInfoBean = UserGiftInfoBean;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation. Any nonzero value keeps hasPendingBindings true
            // until the next pass.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ActivityVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HwRecyclerView) bindings[0]);
        // The list is the root view, so this clears the root's layout tag before setRootTag stores
        // the binding on it.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
