package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

/**
 * Binding for activity_supplementary_materials: the root is the container the fragment is put in.
 */
public abstract class ActivitySupplementaryMaterialsBinding extends ViewDataBinding {

    protected ActivitySupplementaryMaterialsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySupplementaryMaterialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivitySupplementaryMaterialsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_supplementary_materials, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySupplementaryMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySupplementaryMaterialsBinding bind(@NonNull View view) {
        return (ActivitySupplementaryMaterialsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_supplementary_materials);
    }
}
