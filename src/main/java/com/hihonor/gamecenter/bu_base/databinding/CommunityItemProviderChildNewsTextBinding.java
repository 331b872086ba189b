/*
 * Typed view binding for the community_item_provider_child_news_text layout. It holds a
 * ConstraintLayout and two HwTextViews, and all of its static inflate and bind helpers resolve
 * through ViewDataBinding with that layout id. The overloads without a component argument pass
 * DataBindingUtil's default component, while the deprecated ones take the component explicitly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Community news text item: the clickable item, its tag and its title.
 */
public abstract class CommunityItemProviderChildNewsTextBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout newsTextChildItemLayout;

    @NonNull
    public final HwTextView titleInfoContentText;

    @NonNull
    public final HwTextView titleInfoTagText;

    /**
     * The three views are passed in by the subclass and stay fixed for the binding's life; the
     * other arguments go straight to ViewDataBinding.
     */
    protected CommunityItemProviderChildNewsTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout newsTextChildItemLayout, HwTextView titleInfoContentText, HwTextView titleInfoTagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsTextChildItemLayout = newsTextChildItemLayout;
        this.titleInfoContentText = titleInfoContentText;
        this.titleInfoTagText = titleInfoTagText;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static CommunityItemProviderChildNewsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityItemProviderChildNewsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends in inflateInternal with this layout's id.
        return ViewDataBinding.<CommunityItemProviderChildNewsTextBinding>inflateInternal(inflater, R.layout.community_item_provider_child_news_text, root, attachToRoot, component);
    }

    @NonNull
    public static CommunityItemProviderChildNewsTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout parameters apply and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityItemProviderChildNewsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommunityItemProviderChildNewsTextBinding>inflateInternal(inflater, R.layout.community_item_provider_child_news_text, null, false, component);
    }

    /**
     * For a view that was already inflated from this layout.
     */
    public static CommunityItemProviderChildNewsTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityItemProviderChildNewsTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type, using the same layout id as inflate.
        return (CommunityItemProviderChildNewsTextBinding) bind(component, view, R.layout.community_item_provider_child_news_text);
    }
}
