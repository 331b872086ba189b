/*
 * Declares the data-binding type for the footer_view_send_post layout, holding its FlowLayout and
 * hint label as final fields. Each convenience method supplies DataBindingUtil's default component
 * and forwards to a deprecated overload that takes a component explicitly. Those overloads inflate
 * through ViewDataBinding.inflateInternal, or attach to an existing view through
 * ViewDataBinding.bind, using this layout id. The class is abstract, and the returned object is
 * whatever subclass the data-binding runtime creates for the layout.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lankton.flowlayout.FlowLayout;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class FooterViewSendPostBinding extends ViewDataBinding {
    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final HwTextView tagHint;

    /**
     * Takes the two child views already resolved by the subclass and passes the binding component,
     * root and local field count to ViewDataBinding.
     */
    protected FooterViewSendPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FlowLayout flowLayout, HwTextView tagHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.tagHint = tagHint;
    }

    public static FooterViewSendPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The one-argument form forwards with no parent and no attach, so the root is returned
     * detached.
     */
    public static FooterViewSendPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FooterViewSendPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflater adds the new view to root. When it is false, root
     * serves only to supply layout params.
     */
    @Deprecated
    public static FooterViewSendPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FooterViewSendPostBinding>inflateInternal(inflater, R.layout.footer_view_send_post,
                root, attachToRoot, component);
    }

    @Deprecated
    public static FooterViewSendPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FooterViewSendPostBinding>inflateInternal(inflater, R.layout.footer_view_send_post,
                null, false, component);
    }

    @Deprecated
    public static FooterViewSendPostBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, so the view passed in must come
        // from footer_view_send_post.
        return (FooterViewSendPostBinding) bind(component, view, R.layout.footer_view_send_post);
    }
}
