/*
 * Declares the eleven typed views of the strategy message card and the static factories for the
 * community_strategy_message_item_provider layout. The constructor parameters, and so the fields,
 * come in alphabetical order of their names, and the concrete subclass must pass the views in that
 * same order. The overloads without a component supply DataBindingUtil.getDefaultComponent(). The
 * component overloads either inflate through ViewDataBinding.inflateInternal or wrap an existing
 * view through the base bind, both with this one layout id.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Strategy message card: author row, title, time, small image with its count and video mark, and the divider.
 */
public abstract class CommunityStrategyMessageItemProviderBinding extends ViewDataBinding {
    @NonNull
    public final HwImageView imgGroup;

    @NonNull
    public final HwImageView imgHead;

    @NonNull
    public final HwImageView ivSmallImg;

    @NonNull
    public final HwImageView ivVideoPlay;

    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final View lineView;

    @NonNull
    public final HwTextView tvName;

    @NonNull
    public final HwTextView tvSmallImgCount;

    @NonNull
    public final HwTextView tvTime;

    @NonNull
    public final HwTextView tvTitle;

    @NonNull
    public final LinearLayout userLayout;

    /**
     * Eleven views arrive in alphabetical order of their names. Several share a type (four
     * HwImageView, four HwTextView), so argument order is the only thing keeping each field on the
     * right view.
     */
    protected CommunityStrategyMessageItemProviderBinding(Object _bindingComponent, View _root, int _localFieldCount, HwImageView imgGroup, HwImageView imgHead, HwImageView ivSmallImg, HwImageView ivVideoPlay, ConstraintLayout layout2, View lineView, HwTextView tvName, HwTextView tvSmallImgCount, HwTextView tvTime, HwTextView tvTitle, LinearLayout userLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGroup = imgGroup;
        this.imgHead = imgHead;
        this.ivSmallImg = ivSmallImg;
        this.ivVideoPlay = ivVideoPlay;
        this.layout2 = layout2;
        this.lineView = lineView;
        this.tvName = tvName;
        this.tvSmallImgCount = tvSmallImgCount;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.userLayout = userLayout;
    }

    @NonNull
    public static CommunityStrategyMessageItemProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the card to root; false uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityStrategyMessageItemProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommunityStrategyMessageItemProviderBinding>inflateInternal(inflater, R.layout.community_strategy_message_item_provider, root, attachToRoot, component);
    }

    @NonNull
    public static CommunityStrategyMessageItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so layout params on the layout's root element are not applied until the
        // caller adds the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityStrategyMessageItemProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommunityStrategyMessageItemProviderBinding>inflateInternal(inflater, R.layout.community_strategy_message_item_provider, null, false, component);
    }

    public static CommunityStrategyMessageItemProviderBinding bind(@NonNull View view) {
        // The view must have been inflated from community_strategy_message_item_provider for the
        // cast below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityStrategyMessageItemProviderBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommunityStrategyMessageItemProviderBinding) bind(component, view, R.layout.community_strategy_message_item_provider);
    }
}
