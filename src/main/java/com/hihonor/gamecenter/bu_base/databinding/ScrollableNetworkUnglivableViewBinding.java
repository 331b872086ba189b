/*
 * Declares the binding type for the scrollable no-network layout: six public view fields set once
 * by the constructor, plus static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and every bind ends in
 * ViewDataBinding.bind, so the data binding library chooses and builds the concrete subclass. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ScrollableNetworkUnglivableViewBinding extends ViewDataBinding {
    @NonNull
    public final HwTextView commonExitImitate;

    @NonNull
    public final HwTextView commonRefreshBtn;

    @NonNull
    public final LinearLayout llImitateError;

    @NonNull
    public final HwImageView noNetworkIv;

    @NonNull
    public final HwTextView noNetworkTv;

    @NonNull
    public final LinearLayout viewError;

    protected ScrollableNetworkUnglivableViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, HwTextView commonExitImitate, HwTextView commonRefreshBtn,
            LinearLayout llImitateError, HwImageView noNetworkIv, HwTextView noNetworkTv,
            LinearLayout viewError) {
        // _localFieldCount is forwarded so the base class can size its tracking of observable
        // fields; ScrollableNetworkUnglivableViewBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonExitImitate = commonExitImitate;
        this.commonRefreshBtn = commonRefreshBtn;
        this.llImitateError = llImitateError;
        this.noNetworkIv = noNetworkIv;
        this.noNetworkTv = noNetworkTv;
        this.viewError = viewError;
    }

    @NonNull
    public static ScrollableNetworkUnglivableViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScrollableNetworkUnglivableViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScrollableNetworkUnglivableViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The single-argument inflate arrives here with root null and attach false, so the result
        // has no parent.
        return ViewDataBinding.<ScrollableNetworkUnglivableViewBinding>inflateInternal(inflater, R.layout.scrollable_network_unglivable_view, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ScrollableNetworkUnglivableViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go to the inflater unchanged, with the layout id fixed to
        // scrollable_network_unglivable_view.
        return ViewDataBinding.<ScrollableNetworkUnglivableViewBinding>inflateInternal(inflater, R.layout.scrollable_network_unglivable_view, root, attachToRoot, component);
    }

    public static ScrollableNetworkUnglivableViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScrollableNetworkUnglivableViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind returns ViewDataBinding, hence the cast; the layout id tells the library
        // which binding class to create for view.
        return (ScrollableNetworkUnglivableViewBinding)bind(component, view, R.layout.scrollable_network_unglivable_view);
    }
}
