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

/**
 * Declares the data-binding base type for page_retry_empty_view. Unlike the plain view bindings,
 * it is abstract and extends ViewDataBinding, while PageRetryEmptyViewBindingImpl supplies the
 * behaviour. Every inflate and bind overload goes through ViewDataBinding, using inflateInternal
 * or bind, and passes DataBindingUtil's default component when none is given. The seven final
 * fields hold the layout's views, with viewEmpty being the root.
 */
public abstract class PageRetryEmptyViewBinding extends ViewDataBinding {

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

    @NonNull
    public static PageRetryEmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates to the component overload with the default component, so the view has no
        // parent and is not attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageRetryEmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Same as the two-argument inflate but lets the caller choose a parent and whether to
        // attach.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PageRetryEmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // The component goes straight to inflateInternal. The cast holds because the binding
        // produced for this layout extends this class.
        return (PageRetryEmptyViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.page_retry_empty_view, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static PageRetryEmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (PageRetryEmptyViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.page_retry_empty_view, null, false, component);
    }

    /**
     * Uses the default component; see the two-argument form.
     */
    public static PageRetryEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageRetryEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind takes the component first and the layout ID last, the reverse of
        // this method's parameter order.
        return (PageRetryEmptyViewBinding) ViewDataBinding.bind(component, view, R.layout.page_retry_empty_view);
    }

    /**
     * localFieldCount is how many observable fields the subclass tracks. The implementation passes
     * 0.
     */
    protected PageRetryEmptyViewBinding(Object component, View view, int localFieldCount, HwTextView commonErrorMsgImitate, HwTextView commonExitImitate, HwTextView emptyRefreshBtn, HwImageView ivNoData, LinearLayout llImitateError, LinearLayout viewEmpty, HwTextView zyNoDataTv) {
        super(component, view, localFieldCount);
        this.commonErrorMsgImitate = commonErrorMsgImitate;
        this.commonExitImitate = commonExitImitate;
        this.emptyRefreshBtn = emptyRefreshBtn;
        this.ivNoData = ivNoData;
        this.llImitateError = llImitateError;
        this.viewEmpty = viewEmpty;
        this.zyNoDataTv = zyNoDataTv;
    }
}
