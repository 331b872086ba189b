/*
 * Declares the binding holder for the general game list layout. Its fields are a LinearLayout
 * content container, a recycler view and a title text, assigned once by a subclass constructor.
 * Each overload without a component uses DataBindingUtil's default one and forwards to the version
 * that takes a component. That version gives layout_card_game_list_view to ViewDataBinding.bind or
 * inflateInternal and casts the result.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class LayoutCardGameListViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout applicableContent;
    @NonNull
    public final HwRecyclerView applicableRecyclerview;
    @NonNull
    public final HwTextView applicableTitle;

    public static LayoutCardGameListViewBinding bind(@NonNull View view) {
        // The cast in the called overload depends on the view having been inflated from
        // layout_card_game_list_view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCardGameListViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCardGameListViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCardGameListViewBinding) ViewDataBinding.bind(component, view, R.layout.layout_card_game_list_view);
    }

    @Deprecated
    @NonNull
    public static LayoutCardGameListViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (LayoutCardGameListViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_card_game_list_view, viewGroup, attachToParent, component);
    }

    @NonNull
    public static LayoutCardGameListViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCardGameListViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Same as the four-argument overload called with a null parent and no attachment.
        return (LayoutCardGameListViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_card_game_list_view, null, false, component);
    }

    /**
     * Stores the views in the order received: container, recycler view, title. localFieldCount is
     * passed to ViewDataBinding unchanged.
     */
    protected LayoutCardGameListViewBinding(Object component, View view, int localFieldCount, LinearLayout linearLayout, HwRecyclerView hwRecyclerView, HwTextView hwTextView) {
        super(component, view, localFieldCount);
        this.applicableContent = linearLayout;
        this.applicableRecyclerview = hwRecyclerView;
        this.applicableTitle = hwTextView;
    }
}
