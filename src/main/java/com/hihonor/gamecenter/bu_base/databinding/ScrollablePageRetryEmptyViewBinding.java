/*
 * Declares the binding type for the scrollable empty-page retry layout: seven public view fields,
 * a constructor that stores them after passing the component, root and local field count to
 * ViewDataBinding, and static factories. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.scrollable_page_retry_empty_view, and the bind
 * overloads reach ViewDataBinding.bind with the same id, so the data binding library supplies the
 * concrete subclass. Overloads that take no component pass DataBindingUtil.getDefaultComponent(),
 * and the ones that take one are deprecated.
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

public abstract class ScrollablePageRetryEmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final HwTextView commonErrorMsgImitate;

    @NonNull
    public final HwTextView commonExitImitate;

    @NonNull
    public final HwTextView emptyRefreshBtn;

    @NonNull
    public final HwImageView ivNoData;

    @NonNull
    public final LinearLayout llImitateError;

    @NonNull
    public final LinearLayout viewEmpty;

    @NonNull
    public final HwTextView zyNoDataTv;

    protected ScrollablePageRetryEmptyViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, HwTextView commonErrorMsgImitate, HwTextView commonExitImitate,
            HwTextView emptyRefreshBtn, HwImageView ivNoData, LinearLayout llImitateError,
            LinearLayout viewEmpty, HwTextView zyNoDataTv) {
        // The base class is set up first; the view fields are plain final references taken as
        // passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonErrorMsgImitate = commonErrorMsgImitate;
        this.commonExitImitate = commonExitImitate;
        this.emptyRefreshBtn = emptyRefreshBtn;
        this.ivNoData = ivNoData;
        this.llImitateError = llImitateError;
        this.viewEmpty = viewEmpty;
        this.zyNoDataTv = zyNoDataTv;
    }

    @NonNull
    public static ScrollablePageRetryEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null root and no attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScrollablePageRetryEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScrollablePageRetryEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the inflater gives the new root no layout params from a container.
        return ViewDataBinding.<ScrollablePageRetryEmptyViewBinding>inflateInternal(inflater, R.layout.scrollable_page_retry_empty_view, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ScrollablePageRetryEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ScrollablePageRetryEmptyViewBinding>inflateInternal(inflater, R.layout.scrollable_page_retry_empty_view, root, attachToRoot, component);
    }

    public static ScrollablePageRetryEmptyViewBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScrollablePageRetryEmptyViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which binding class the library instantiates for view; the
        // returned ViewDataBinding is cast to this type.
        return (ScrollablePageRetryEmptyViewBinding)bind(component, view, R.layout.scrollable_page_retry_empty_view);
    }
}
