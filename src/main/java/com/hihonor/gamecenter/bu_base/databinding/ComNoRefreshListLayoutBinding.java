/*
 * Exposes typed handles to the two views of the com_no_refresh_list_layout resource, a
 * ConstraintLayout and a HwRecyclerView. Every static entry point resolves to ViewDataBinding.bind
 * or ViewDataBinding.inflateInternal with that one layout id. The overloads without a component
 * argument pass DataBindingUtil's default component first. The instance returned is a concrete
 * subclass, such as ComNoRefreshListLayoutBindingImpl, whose constructor fills the two final
 * fields.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class ComNoRefreshListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout paddingParent;
    @NonNull
    public final HwRecyclerView recyclerView;

    /**
     * Use this on a view already inflated from com_no_refresh_list_layout, because a view from
     * another layout cannot yield this binding type.
     */
    public static ComNoRefreshListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComNoRefreshListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComNoRefreshListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ComNoRefreshListLayoutBinding) ViewDataBinding.bind(component, view, R.layout.com_no_refresh_list_layout);
    }

    @Deprecated
    @NonNull
    public static ComNoRefreshListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the inflated root is added to viewGroup; with false, viewGroup
        // only supplies layout params for the root.
        return (ComNoRefreshListLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.com_no_refresh_list_layout, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ComNoRefreshListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComNoRefreshListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // No parent is given, so the root gets no parent layout params and stays detached until
        // the caller adds getRoot() to a container.
        return (ComNoRefreshListLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.com_no_refresh_list_layout, null, false, component);
    }

    /**
     * localFieldCount is the observed local field count handed to ViewDataBinding.
     */
    protected ComNoRefreshListLayoutBinding(Object component, View view, int localFieldCount, ConstraintLayout constraintLayout, HwRecyclerView hwRecyclerView) {
        super(component, view, localFieldCount);
        this.paddingParent = constraintLayout;
        this.recyclerView = hwRecyclerView;
    }
}
