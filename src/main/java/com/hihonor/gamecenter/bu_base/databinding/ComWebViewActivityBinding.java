/*
 * Exposes the two views of com_web_view_activity: a RelativeLayout root and a FrameLayout inside
 * it. All static bind and inflate overloads reach ViewDataBinding with this layout id, and the
 * short forms supply DataBindingUtil's default component. The protected constructor keeps both
 * views in final fields.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;

public abstract class ComWebViewActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * In ComWebViewActivityBindingImpl this is the root view of the layout.
     */
    @NonNull
    public final RelativeLayout layoutContainer;

    public static ComWebViewActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComWebViewActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComWebViewActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from an inflation of com_web_view_activity for this cast to hold.
        return (ComWebViewActivityBinding) ViewDataBinding.bind(component, view, R.layout.com_web_view_activity);
    }

    @Deprecated
    @NonNull
    public static ComWebViewActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the root is added to viewGroup; with false, only viewGroup's
        // layout params are borrowed.
        return (ComWebViewActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.com_web_view_activity, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ComWebViewActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComWebViewActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With no parent the root is detached, and the caller adds getRoot() to a container.
        return (ComWebViewActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.com_web_view_activity, null, false, component);
    }

    /**
     * localFieldCount is the observed local field count handed to ViewDataBinding.
     */
    protected ComWebViewActivityBinding(Object component, View view, int localFieldCount, FrameLayout frameLayout, RelativeLayout relativeLayout) {
        super(component, view, localFieldCount);
        // The two parameters have different types, so a subclass that swaps its slots fails the
        // cast instead of mis-wiring silently.
        this.fragmentContainer = frameLayout;
        this.layoutContainer = relativeLayout;
    }
}
