/*
 * Declares the voucher layout binding: one list view handle, a bindable WelfareNumBean slot named
 * userGiftInfoBean, and static factories for R.layout.activity_voucher. A subclass stores the bean
 * through the abstract setter, and getUserGiftInfoBean reads the protected field back. The getter
 * therefore returns whatever the last setter call stored, or null before any call. The inflate and
 * bind overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms, which call into ViewDataBinding.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_net.data.WelfareNumBean;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class ActivityVoucherBinding extends ViewDataBinding {
    @NonNull
    public final HwRecyclerView recyclerView;
    @Bindable
    protected WelfareNumBean mUserGiftInfoBean;

    /**
     * In ActivityVoucherBindingImpl this only stores the value. Null is accepted and then read
     * back as null.
     */
    public abstract void setUserGiftInfoBean(@Nullable WelfareNumBean welfareNumBean);

    /**
     * recyclerView is assigned once. The subclass passes slot 0, which is also the layout root.
     */
    protected ActivityVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount, HwRecyclerView recyclerView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView2;
    }

    @Nullable
    public WelfareNumBean getUserGiftInfoBean() {
        return this.mUserGiftInfoBean;
    }

    @NonNull
    public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new tree is added to root. With false, root only lends layout
     * parameters.
     */
    @Deprecated
    @NonNull
    public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityVoucherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_voucher, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityVoucherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_voucher, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_voucher. Nothing is inflated.
     */
    public static ActivityVoucherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVoucherBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVoucherBinding) ViewDataBinding.bind(component, view, R.layout.activity_voucher);
    }
}
