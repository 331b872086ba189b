/*
 * Concrete data binding for page_retry_empty_view, which has no variables. The constructor maps
 * the layout's views into the base fields and marks the binding dirty. mDirtyFlags moves only
 * between 1, set by invalidateAll, and 0, cleared by executeBindings, and hasPendingBindings
 * reports whether it is nonzero.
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

public class PageRetryEmptyViewBindingImpl extends PageRetryEmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Tells mapBindings which bindings-array slot each view ID fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means a rebind is pending; every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // The slots here match the indices the constructor reads. For example, empty_refresh_btn
        // goes to slot 3 and becomes emptyRefreshBtn. Slot 0 is not listed because it holds the
        // root.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.iv_no_data, 1);
        viewsWithIds.put(R.id.zy_no_data_tv, 2);
        viewsWithIds.put(R.id.empty_refresh_btn, 3);
        viewsWithIds.put(R.id.ll_imitate_error, 4);
        viewsWithIds.put(R.id.common_error_msg_imitate, 5);
        viewsWithIds.put(R.id.common_exit_imitate, 6);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports success for any variableId.
        return true;
    }

    public PageRetryEmptyViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 7 is the bindings array size: the root in slot 0 plus the six IDs in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private PageRetryEmptyViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // bindings[0] is the root view, which becomes viewEmpty.
        super(dataBindingComponent, view, 0, (HwTextView) bindings[5], (HwTextView) bindings[6], (HwTextView) bindings[3], (HwImageView) bindings[1], (LinearLayout) bindings[4], (LinearLayout) bindings[0], (HwTextView) bindings[2]);
        // -1 sets every bit, so the binding counts as dirty even before invalidateAll runs.
        this.mDirtyFlags = -1L;
        // Clears the root's plain tag; setRootTag then records this binding on the view.
        this.viewEmpty.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and requests a rebind, so executeBindings runs at least once.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so running the bindings only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has run after the last invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock, after the flag update is visible to other threads.
        requestRebind();
    }
}
