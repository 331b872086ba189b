/*
 * Exposes the community title row, whose only content is the included common title binding, and
 * the static factories for the community_title_provider layout. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent(). The component overloads inflate through
 * ViewDataBinding.inflateInternal or wrap an existing view through the base bind, both with that
 * layout id. The protected constructor stores the included binding once, for the subclass to pass
 * in.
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

/**
 * Title row of the community cards: the common title with its more button, included.
 */
public abstract class CommunityTitleProviderBinding extends ViewDataBinding {
    @NonNull
    public final ItemProviderCommonTitleBinding layoutMore;

    /**
     * _localFieldCount is whatever the concrete subclass passes; this class only forwards it.
     */
    protected CommunityTitleProviderBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemProviderCommonTitleBinding layoutMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMore = layoutMore;
    }

    @NonNull
    public static CommunityTitleProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root; false uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityTitleProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommunityTitleProviderBinding>inflateInternal(inflater, R.layout.community_title_provider, root, attachToRoot, component);
    }

    @NonNull
    public static CommunityTitleProviderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityTitleProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommunityTitleProviderBinding>inflateInternal(inflater, R.layout.community_title_provider, null, false, component);
    }

    public static CommunityTitleProviderBinding bind(@NonNull View view) {
        // The view must come from community_title_provider for the cast in the overload below to
        // succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityTitleProviderBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommunityTitleProviderBinding) bind(component, view, R.layout.community_title_provider);
    }
}
