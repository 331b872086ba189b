package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

/**
 * Binding for activity_uninstall, exposing the list of uninstallable games.
 */
public abstract class ActivityUninstallBinding extends ViewDataBinding {
    @NonNull
    public final HwRecyclerView rvUninstall;

    protected ActivityUninstallBinding(Object _bindingComponent, View _root, int _localFieldCount, HwRecyclerView rvUninstall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvUninstall = rvUninstall;
    }

    @NonNull
    public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityUninstallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_uninstall, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUninstallBinding bind(@NonNull View view) {
        return (ActivityUninstallBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_uninstall);
    }
}
