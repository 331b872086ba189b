/*
 * Declares a typed binding for the install-manage layout that exposes the layout's top frame
 * layout and its install list, with no bindable variables. The inflate and bind overloads that
 * take no component fetch the default one from DataBindingUtil and forward to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal with the layout resource and
 * cast the result to this type.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView;
import com.hihonor.gamecenter.bu_mine.R;

public abstract class ActivityInstallManageBinding extends ViewDataBinding {
    /**
     * The subclass fills this from slot 0, the layout's root view, so it is the same object as the
     * binding's root.
     */
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final AssListRecyclerView rvInstall;

    @NonNull
    public static ActivityInstallManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree, since no parent is given and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInstallManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_install_manage layout.
     */
    public static ActivityInstallManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInstallManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the caller must add the returned root view
        // itself.
        return (ActivityInstallManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_install_manage,
                null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityInstallManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityInstallManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_install_manage,
                root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityInstallManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id having selected this binding type.
        return (ActivityInstallManageBinding) bind(component, view, R.layout.activity_install_manage);
    }

    /**
     * The arguments arrive from the subclass in slot order: the root frame first, then the list.
     */
    protected ActivityInstallManageBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout flContent, AssListRecyclerView rvInstall) {
        super(bindingComponent, root, localFieldCount);
        this.flContent = flContent;
        this.rvInstall = rvInstall;
    }
}
