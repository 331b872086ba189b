/*
 * Declares the binding for the receive-gift item footer layout, whose single exposed child is the
 * tagHint text view. Every factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal
 * with R.layout.view_receive_gift_item_foot_view. The overloads without a component argument
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent(). The concrete instance
 * comes from the framework; the protected constructor only records tagHint.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ViewReceiveGiftItemFootViewBinding extends ViewDataBinding {
    @NonNull
    public final HwTextView tagHint;

    public static ViewReceiveGiftItemFootViewBinding bind(@NonNull View view) {
        // Delegates with the default component; the return is not marked non-null here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewReceiveGiftItemFootViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewReceiveGiftItemFootViewBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout ID given here is how the framework picks the binding for this view, so the
        // view must come from that layout for the cast to hold.
        return (ViewReceiveGiftItemFootViewBinding) ViewDataBinding.bind(obj, view, R.layout.view_receive_gift_item_foot_view);
    }

    @NonNull
    @Deprecated
    public static ViewReceiveGiftItemFootViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true, inflateInternal handles attaching to viewGroup.
        return (ViewReceiveGiftItemFootViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_receive_gift_item_foot_view, viewGroup, z, obj);
    }

    @NonNull
    public static ViewReceiveGiftItemFootViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewReceiveGiftItemFootViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Null parent and false give a detached root with no parent layout params.
        return (ViewReceiveGiftItemFootViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_receive_gift_item_foot_view, null, false, obj);
    }

    protected ViewReceiveGiftItemFootViewBinding(Object obj, View view, int i, HwTextView hwTextView) {
        // i goes straight to ViewDataBinding; the Impl subclass passes 0.
        super(obj, view, i);
        this.tagHint = hwTextView;
    }
}
