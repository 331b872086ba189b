/*
 * Declares typed view fields for the hot-game activity item layout (thumbnail, date-range texts,
 * main and sub titles) and static factories that obtain a binding for it through the data binding
 * framework. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated ones. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_hot_game_activity and cast the result. A concrete
 * subclass supplies the located views to the constructor.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemHotGameActivityBinding extends ViewDataBinding {

    @NonNull
    public final HwImageView ivThumbnail;

    @NonNull
    public final LinearLayout layoutDate;

    @NonNull
    public final ConstraintLayout layoutProviderContent;

    @NonNull
    public final HwTextView tvDateBegin;

    @NonNull
    public final HwTextView tvDateEnd;

    @NonNull
    public final HwTextView tvMainTitle;

    @NonNull
    public final HwTextView tvSubTitle;

    protected ItemHotGameActivityBinding(Object obj, View view, int localFieldCount, HwImageView hwImageView, LinearLayout linearLayout, ConstraintLayout constraintLayout, HwTextView hwTextView, HwTextView hwTextView2, HwTextView hwTextView3, HwTextView hwTextView4) {
        // localFieldCount tells the superclass how many observable fields to track, and the
        // subclass shown passes 0.
        super(obj, view, localFieldCount);
        this.ivThumbnail = hwImageView;
        this.layoutDate = linearLayout;
        this.layoutProviderContent = constraintLayout;
        this.tvDateBegin = hwTextView;
        this.tvDateEnd = hwTextView2;
        this.tvMainTitle = hwTextView3;
        this.tvSubTitle = hwTextView4;
    }

    @NonNull
    public static ItemHotGameActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates to the four-argument overload with the default component, so non-deprecated
        // callers never pass one themselves.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHotGameActivityBinding bind(@NonNull View view, @Nullable Object obj) {
        // The binding for the view is resolved against the item_hot_game_activity layout id and
        // then cast to this type.
        return (ItemHotGameActivityBinding) ViewDataBinding.bind(obj, view, R.layout.item_hot_game_activity);
    }

    @NonNull
    @Deprecated
    public static ItemHotGameActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The attach flag z is passed through, so when it is true the inflated view is added to
        // viewGroup.
        return (ItemHotGameActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_hot_game_activity, viewGroup, z, obj);
    }

    @NonNull
    public static ItemHotGameActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHotGameActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // This overload always inflates detached, with no parent.
        return (ItemHotGameActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_hot_game_activity, null, false, obj);
    }

    public static ItemHotGameActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
