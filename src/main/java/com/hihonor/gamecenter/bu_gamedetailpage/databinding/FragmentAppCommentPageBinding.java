package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * This class holds all view bindings in the fragment_app_comment_page layout.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentAppCommentPageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final HwRecyclerView rvAssembly;

    /**
     * Binds an existing view hierarchy of the layout using the default binding component.
     */
    @NonNull
    public static FragmentAppCommentPageBinding bind(@NonNull View view) {
        // The default component may be null if none has been set for the process.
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
    public static FragmentAppCommentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppCommentPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, so the view must be the root of a
        // fragment_app_comment_page hierarchy.
        return (FragmentAppCommentPageBinding)bind(component, view, R.layout.fragment_app_comment_page);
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
    public static FragmentAppCommentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // A parent given with attachToParent false only shapes the root's LayoutParams.
        return (FragmentAppCommentPageBinding)inflateInternal(inflater, R.layout.fragment_app_comment_page, parent, attachToParent, component);
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static FragmentAppCommentPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload, passing the default component.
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
    public static FragmentAppCommentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent-specific LayoutParams.
        return (FragmentAppCommentPageBinding)inflateInternal(inflater, R.layout.fragment_app_comment_page, null, false, component);
    }

    /**
     * rvAssembly is an HwRecyclerView; the Impl's cast of slot 1 must name the same type, or
     * construction throws ClassCastException.
     */
    protected FragmentAppCommentPageBinding(Object bindingComponent, View root, int localFieldCount
        , HwRecyclerView rvAssembly) {
        // localFieldCount is the number of observable fields tracked; the Impl passes 0.
        super(bindingComponent, root, localFieldCount);
            this.rvAssembly = rvAssembly;
    }
}
