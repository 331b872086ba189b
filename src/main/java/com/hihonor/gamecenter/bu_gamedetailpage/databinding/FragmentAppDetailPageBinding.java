/*
 * Abstract data binding type for the fragment_app_detail_page layout, exposing its single
 * AssListRecyclerView. Callers get instances through the static inflate and bind methods, which
 * hand the layout id to the data binding library so that it creates the concrete implementation.
 * The overloads without a component pass DataBindingUtil's default component, and the ones that
 * take a component are deprecated.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.R;

public abstract class FragmentAppDetailPageBinding extends ViewDataBinding {
    @NonNull
    public final com.hihonor.gamecenter.base_ui.view.AssListRecyclerView rvAssembly;

    protected FragmentAppDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,com.hihonor.gamecenter.base_ui.view.AssListRecyclerView rvAssembly
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once in construction; the concrete class passes the view found in its mapped
        // slot.
        this.rvAssembly = rvAssembly;
    }

    @NonNull
    public static FragmentAppDetailPageBinding inflate(@NonNull android.view.LayoutInflater inflater)  {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAppDetailPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // With a null parent, no parent layout params are applied to the inflated root.
        return (FragmentAppDetailPageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_detail_page, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentAppDetailPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot)  {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAppDetailPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // When attachToRoot is true, root must be non-null, because LayoutInflater needs a parent
        // to attach to.
        return (FragmentAppDetailPageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_detail_page, root, attachToRoot, bindingComponent);
    }

    public static FragmentAppDetailPageBinding bind(@NonNull android.view.View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppDetailPageBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The view must be the root of a fragment_app_detail_page layout; the library looks up the
        // binding for that layout id and the result is cast to this type.
        return (FragmentAppDetailPageBinding)bind(bindingComponent, view, R.layout.fragment_app_detail_page);
    }
}
