/*
 * Declares the typed views of the community KV carousel card, its content area and its dot row,
 * and the static factories for the community_item_provider_h_scroll_kv layout. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the component overloads. Those
 * call ViewDataBinding.inflateInternal, or the base bind, with that one layout id. A subclass
 * supplies both views through the protected constructor; they are final and never replaced.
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

/**
 * Community KV carousel card: the content area and its page dots.
 */
public abstract class CommunityItemProviderHScrollKvBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final LinearLayout viewBannerPoint;

    /**
     * The subclass passes _localFieldCount 0, since nothing in this layout is observed.
     */
    protected CommunityItemProviderHScrollKvBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, LinearLayout viewBannerPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.viewBannerPoint = viewBannerPoint;
    }

    @NonNull
    public static CommunityItemProviderHScrollKvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the card is added to root or whether root only lends layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityItemProviderHScrollKvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommunityItemProviderHScrollKvBinding>inflateInternal(inflater, R.layout.community_item_provider_h_scroll_kv, root, attachToRoot, component);
    }

    @NonNull
    public static CommunityItemProviderHScrollKvBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout params on the layout's root element are dropped until the
        // caller adds the view to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityItemProviderHScrollKvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommunityItemProviderHScrollKvBinding>inflateInternal(inflater, R.layout.community_item_provider_h_scroll_kv, null, false, component);
    }

    public static CommunityItemProviderHScrollKvBinding bind(@NonNull View view) {
        // Wraps an already inflated view; the cast in the overload below expects this exact
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityItemProviderHScrollKvBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommunityItemProviderHScrollKvBinding) bind(component, view, R.layout.community_item_provider_h_scroll_kv);
    }
}
