/*
 * Holds the single view handle of the VIP-privileges layout, rvVip, and the static factories that
 * inflate R.layout.activity_vip_privileges or wrap an existing view from it. The overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * forms. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

public abstract class ActivityVipPrivilegesBinding extends ViewDataBinding {
    @NonNull
    public final HwRecyclerView rvVip;

    /**
     * rvVip is assigned once here. ActivityVipPrivilegesBindingImpl passes the view from slot 1 of
     * its bindings array.
     */
    protected ActivityVipPrivilegesBinding(Object _bindingComponent, View _root, int _localFieldCount, HwRecyclerView rvVip2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVip = rvVip2;
    }

    /**
     * With attachToRoot true the new tree is added to root. With false, root only lends layout
     * parameters.
     */
    @NonNull
    public static ActivityVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityVipPrivilegesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_privileges, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityVipPrivilegesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_privileges, null, false, component);
    }

    public static ActivityVipPrivilegesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVipPrivilegesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVipPrivilegesBinding) ViewDataBinding.bind(component, view, R.layout.activity_vip_privileges);
    }
}
