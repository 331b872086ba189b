/*
 * Binds the app_detail_remove_fragment layout, exposing its AssListRecyclerView and one bindable
 * variable that holds an AppDetailRemovedFragment. The variable is read through getFragment and
 * written through the abstract setFragment, which a subclass implements. The inflate and bind
 * overloads supply DataBindingUtil's default component when none is given and pass this layout id
 * to ViewDataBinding.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView;
import com.hihonor.gamecenter.bu_gamedetailpage.AppDetailRemovedFragment;
import com.hihonor.gamecenter.bu_gamedetailpage.R;

public abstract class AppDetailRemoveFragmentBinding extends ViewDataBinding {
    @Bindable
    protected AppDetailRemovedFragment mFragment;
    @NonNull
    public final AssListRecyclerView rvAssembly;

    /**
     * The subclass stores the value in mFragment and can schedule a rebind; null is allowed.
     */
    public abstract void setFragment(@Nullable AppDetailRemovedFragment appDetailRemovedFragment);

    @NonNull
    public static AppDetailRemoveFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is forwarded as the attach flag for viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppDetailRemoveFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppDetailRemoveFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast relies on this layout id mapping to this binding type.
        return (AppDetailRemoveFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.app_detail_remove_fragment, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static AppDetailRemoveFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Uses no parent and does not attach, so the caller places the returned root.
        return (AppDetailRemoveFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.app_detail_remove_fragment, null, false, obj);
    }

    public static AppDetailRemoveFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppDetailRemoveFragmentBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds over an already inflated view; the layout id selects the binding to build.
        return (AppDetailRemoveFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.app_detail_remove_fragment);
    }

    protected AppDetailRemoveFragmentBinding(Object obj, View view, int i, AssListRecyclerView assListRecyclerView) {
        // i is handed to ViewDataBinding unchanged.
        super(obj, view, i);
        this.rvAssembly = assListRecyclerView;
    }

    @Nullable
    public AppDetailRemovedFragment getFragment() {
        // Returns null before any setFragment call or after setFragment(null).
        return this.mFragment;
    }
}
