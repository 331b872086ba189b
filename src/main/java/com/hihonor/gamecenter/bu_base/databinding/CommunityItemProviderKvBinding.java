/*
 * Declares the typed views of the community KV row, the LinearLayout its items go into and a plain
 * View, and the static factories for the community_item_provider_kv layout. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() on. The component overloads hand the
 * single layout id to ViewDataBinding.inflateInternal or to the base bind. The protected
 * constructor stores both views once, as supplied by the concrete subclass.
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

/**
 * Community KV row: the row the KV items are laid into side by side, and the proxy view their clicks are handed to.
 */
public abstract class CommunityItemProviderKvBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout kvLayout;

    @NonNull
    public final View viewPointKv;

    /**
     * The subclass passes 0 for _localFieldCount; no observable is tracked for this row.
     */
    protected CommunityItemProviderKvBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout kvLayout, View viewPointKv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.kvLayout = kvLayout;
        this.viewPointKv = viewPointKv;
    }

    @NonNull
    public static CommunityItemProviderKvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root at once; false only uses root for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityItemProviderKvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommunityItemProviderKvBinding>inflateInternal(inflater, R.layout.community_item_provider_kv, root, attachToRoot, component);
    }

    @NonNull
    public static CommunityItemProviderKvBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the caller must attach the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityItemProviderKvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommunityItemProviderKvBinding>inflateInternal(inflater, R.layout.community_item_provider_kv, null, false, component);
    }

    public static CommunityItemProviderKvBinding bind(@NonNull View view) {
        // The view must come from community_item_provider_kv for the cast in the overload below to
        // succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityItemProviderKvBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommunityItemProviderKvBinding) bind(component, view, R.layout.community_item_provider_kv);
    }
}
