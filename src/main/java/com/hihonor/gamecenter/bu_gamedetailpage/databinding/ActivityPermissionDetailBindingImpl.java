/*
 * Concrete binding for the permission-detail layout, whose only moving part is the included
 * no-network page. mapBindings fills a six-slot array from two tables: sIncludes puts the included
 * layout at slot 1 under root slot 0, and sViewsWithIds puts four id-marked views at slots 2 to 5.
 * mDirtyFlags uses value 2 for a full invalidate and value 1 for a change reported by the nested
 * binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the
 * call on to noNetworkPage, so the nested page is invalidated, queried, given the owner and
 * rebound along with this binding.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.databinding.NetworkUnglivableViewBinding;
import com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout;
import com.hihonor.gamecenter.bu_gamedetailpage.BR;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ActivityPermissionDetailBindingImpl extends ActivityPermissionDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // 6 matches the slot count the constructor gives to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        // Under root slot 0, the include tagged network_unglivable_view goes to slot 1 and uses a
        // layout from the bu_base R imported above. That is why the view ids below are written
        // with the full bu_gamedetailpage R.
        includedLayouts.setIncludes(0, new String[]{"network_unglivable_view"}, new int[]{1}, new int[]{R.layout.network_unglivable_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // For example, permission_scrollView maps to objArr[2], which the constructor casts to
        // NestedScrollView.
        sparseIntArray.put(com.hihonor.gamecenter.bu_gamedetailpage.R.id.permission_scrollView, 2);
        sViewsWithIds.put(com.hihonor.gamecenter.bu_gamedetailpage.R.id.permission_detail_tips, 3);
        sViewsWithIds.put(com.hihonor.gamecenter.bu_gamedetailpage.R.id.rv_permission_details, 4);
        sViewsWithIds.put(com.hihonor.gamecenter.bu_gamedetailpage.R.id.loadingLayout, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field index 0 is the only observed field; any other index is ignored and reports no
        // change.
        if (i != 0) {
            return false;
        }
        return onChangeNoNetworkPage((NetworkUnglivableViewBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any variable id and value and stores nothing.
        return true;
    }

    public ActivityPermissionDetailBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPermissionDetailBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes 1 as the observed-field count and hands each slot to its typed field; slot 1
        // holds the nested binding object rather than a View.
        super(dataBindingComponent, view, 1, (SearchLoadingLayout) objArr[5], (NetworkUnglivableViewBinding) objArr[1], (HwTextView) objArr[3], (NestedScrollView) objArr[2], (HwRecyclerView) objArr[4]);
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        // Registers noNetworkPage as contained in this binding, so that its rebind requests go
        // through this one.
        setContainedBinding(this.noNetworkPage);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-refresh bit, kept apart from value 1, which
            // onChangeNoNetworkPage sets.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the nested page too, so a full refresh reaches it before requestRebind
        // schedules the pass.
        this.noNetworkPage.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags under the lock first.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested page is asked outside the lock, so pending work there also counts as pending
        // here.
        if (this.noNetworkPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included page observes with the same lifecycle owner as this
        // binding.
        this.noNetworkPage.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeNoNetworkPage(NetworkUnglivableViewBinding networkUnglivableViewBinding, int i) {
        // Only a change to every property (BR._all) marks this binding dirty; a change to one
        // named property returns false.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            // ORs in value 1 without clearing the full-refresh bit.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the nested page's pending bindings after this binding has cleared its own flags.
        ViewDataBinding.executeBindingsOn(this.noNetworkPage);
    }
}
