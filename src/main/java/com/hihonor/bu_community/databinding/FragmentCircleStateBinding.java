/*
 * Declares the typed holder for the fragment_circle_state layout, which exposes a single
 * FrameLayout, fragmentContainer, and has no bindable variables. The public factories supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those overloads call
 * ViewDataBinding with R.layout.fragment_circle_state and cast the result to this type.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;

/**
 * @noinspection ALL
 */
public abstract class FragmentCircleStateBinding extends ViewDataBinding {
    /**
     * Final, so it keeps the container located at construction for the life of the binding.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * The subclass calls this with the container it located and passes 0 for _localFieldCount,
     * because this binding observes nothing.
     */
    protected FragmentCircleStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Expects the root view of a fragment_circle_state hierarchy. The default component may be
     * null.
     */
    public static FragmentCircleStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCircleStateBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only provides layout parameters to the inflated tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCircleStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add getRoot() to the hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCircleStateBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCircleStateBinding) ViewDataBinding.bind(component, view, R.layout.fragment_circle_state);
    }

    @Deprecated
    @NonNull
    public static FragmentCircleStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        return (FragmentCircleStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle_state,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCircleStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentCircleStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle_state,
                null, false, component);
    }
}
