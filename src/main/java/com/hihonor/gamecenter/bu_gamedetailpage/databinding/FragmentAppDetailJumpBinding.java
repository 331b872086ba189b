package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * This class holds all view bindings in the fragment_app_detail_jump layout.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentAppDetailJumpBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout clAppDetailJumpLayout;
    /**
     * This is the phone HwImageView from its own package, matching the import above.
     */
    @NonNull
    public final HwImageView ivAppDetailJumpTitle;
    @NonNull
    public final HwTextView tvAppDetailJumpTitle;

    /**
     * Binds an existing view hierarchy of the layout using the default binding component.
     */
    @NonNull
    public static FragmentAppDetailJumpBinding bind(@NonNull View view) {
        // The default component may be null if none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the default binding component.
     *
     * @param inflater       The LayoutInflater object that can be used to inflate any views in the layout.
     * @param parent         Optional view to be the parent of the inflated hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent} parameter.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static FragmentAppDetailJumpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppDetailJumpBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, so the view must be the root of a
        // fragment_app_detail_jump hierarchy.
        return (FragmentAppDetailJumpBinding)bind(component, view, R.layout.fragment_app_detail_jump);
    }

    /**
     * Inflates the layout with the given binding component.
     *
     * @param inflater       The LayoutInflater object that can be used to inflate any views in the layout.
     * @param parent         Optional view to be the parent of the inflated hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent} parameter.
     *                       If false, {@code parent} is only used to create the correct subclass of LayoutParams for the root view in the XML.
     * @return The binding of the inflated hierarchy.
     */
    @Deprecated
    @NonNull
    public static FragmentAppDetailJumpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false, parent only decides the root's LayoutParams.
        return (FragmentAppDetailJumpBinding)inflateInternal(inflater, R.layout.fragment_app_detail_jump, parent, attachToParent, component);
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static FragmentAppDetailJumpBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component through the deprecated two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent with the given binding component.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The binding of the inflated hierarchy.
     */
    @Deprecated
    @NonNull
    public static FragmentAppDetailJumpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the root detached and without parent-specific LayoutParams.
        return (FragmentAppDetailJumpBinding)inflateInternal(inflater, R.layout.fragment_app_detail_jump, null, false, component);
    }

    /**
     * The three views have distinct types, so passing them in the wrong order fails to compile
     * rather than binding the wrong view.
     */
    protected FragmentAppDetailJumpBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout clAppDetailJumpLayout, HwImageView ivAppDetailJumpTitle, HwTextView tvAppDetailJumpTitle) {
        // localFieldCount is the number of observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
            this.clAppDetailJumpLayout = clAppDetailJumpLayout;
            this.ivAppDetailJumpTitle = ivAppDetailJumpTitle;
            this.tvAppDetailJumpTitle = tvAppDetailJumpTitle;
    }
}
