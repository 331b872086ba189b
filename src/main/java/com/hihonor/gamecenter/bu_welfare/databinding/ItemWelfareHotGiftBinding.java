/*
 * Declares the binding holder for the hot-gift item layout: four final view fields, set by a
 * subclass constructor, plus static bind and inflate entry points. Each overload without a
 * component supplies DataBindingUtil's default component and forwards to the overload that takes
 * one. That overload hands the layout id item_welfare_hot_gift to ViewDataBinding.bind or
 * inflateInternal. The library picks the concrete binding for that layout, and the result is cast
 * back to this type.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemWelfareHotGiftBinding extends ViewDataBinding {
    @NonNull
    public final ClickImageView ivAppIcon;
    @NonNull
    public final ConstraintLayout layoutProviderContent;
    @NonNull
    public final HwTextView tvAppName;
    @NonNull
    public final HwTextView tvPrizeNum;

    public static ItemWelfareHotGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWelfareHotGiftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWelfareHotGiftBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemWelfareHotGiftBinding) ViewDataBinding.bind(component, view, R.layout.item_welfare_hot_gift);
    }

    @Deprecated
    @NonNull
    public static ItemWelfareHotGiftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (ItemWelfareHotGiftBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_welfare_hot_gift, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ItemWelfareHotGiftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWelfareHotGiftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Same as the four-argument overload called with a null parent and no attachment, so the
        // caller must add getRoot to a container itself.
        return (ItemWelfareHotGiftBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_welfare_hot_gift, null, false, component);
    }

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observed fields. The views
     * are stored in the order received, so a subclass must pass icon, content layout, name and
     * prize count in that order.
     */
    protected ItemWelfareHotGiftBinding(Object component, View view, int localFieldCount, ClickImageView clickImageView, ConstraintLayout constraintLayout, HwTextView appNameView, HwTextView prizeNumView) {
        super(component, view, localFieldCount);
        this.ivAppIcon = clickImageView;
        this.layoutProviderContent = constraintLayout;
        this.tvAppName = appNameView;
        this.tvPrizeNum = prizeNumView;
    }
}
