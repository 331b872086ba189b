/*
 * Gives typed access to the views of the activity_permission_detail layout. These are a loading
 * layout, an included no-network page held as its own binding, a tip text, a nested scroll view
 * and a recycler list. The static inflate and bind overloads without a component fill in
 * DataBindingUtil's default component. They delegate to the overloads that pass the layout id to
 * ViewDataBinding and cast the result to this type, and the protected constructor stores each
 * reference once in a public final field.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.databinding.NetworkUnglivableViewBinding;
import com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityPermissionDetailBinding extends ViewDataBinding {
    @NonNull
    public final SearchLoadingLayout loadingLayout;
    /**
     * Unlike the other fields, this is a nested binding rather than a View; the subclass registers
     * it as a contained binding so that invalidation and rebinding reach it.
     */
    @NonNull
    public final NetworkUnglivableViewBinding noNetworkPage;
    @NonNull
    public final HwTextView permissionDetailTips;
    @NonNull
    public final NestedScrollView permissionScrollView;
    @NonNull
    public final HwRecyclerView rvPermissionDetails;

    @NonNull
    public static ActivityPermissionDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is forwarded as the flag that attaches the inflated root to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPermissionDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPermissionDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast depends on the layout id matching this binding type.
        return (ActivityPermissionDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_permission_detail, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityPermissionDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent, so the root is not attached and the caller adds it to a
        // hierarchy.
        return (ActivityPermissionDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_permission_detail, null, false, obj);
    }

    public static ActivityPermissionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPermissionDetailBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds over an existing view instead of inflating; the layout id tells ViewDataBinding
        // which binding to build.
        return (ActivityPermissionDetailBinding) ViewDataBinding.bind(obj, view, R.layout.activity_permission_detail);
    }

    protected ActivityPermissionDetailBinding(Object obj, View view, int i, SearchLoadingLayout searchLoadingLayout, NetworkUnglivableViewBinding networkUnglivableViewBinding, HwTextView hwTextView, NestedScrollView nestedScrollView, HwRecyclerView hwRecyclerView) {
        // The subclass passes 1 for i, and its onFieldChange treats field index 0 as the
        // no-network page.
        super(obj, view, i);
        this.loadingLayout = searchLoadingLayout;
        this.noNetworkPage = networkUnglivableViewBinding;
        this.permissionDetailTips = hwTextView;
        this.permissionScrollView = nestedScrollView;
        this.rvPermissionDetails = hwRecyclerView;
    }
}
