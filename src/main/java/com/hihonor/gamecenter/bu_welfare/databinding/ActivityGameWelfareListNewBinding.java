/*
 * Exposes the two views of the game welfare list layout, a LinearLayout and an HwRecyclerView, and
 * provides the static ways to obtain a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_game_welfare_list_new, and both bind
 * overloads end in the inherited bind helper. DataBindingUtil.getDefaultComponent() is filled in
 * wherever the caller passes no component. The class declares no bindable variable, so once it is
 * built the binding only holds view references.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class ActivityGameWelfareListNewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llGoToWelfareCenter;
    @NonNull
    public final HwRecyclerView recyclerView;


    /**
     * Both views must be passed in field order, and the subclass supplies them from its id-mapped
     * array.
     */
    protected ActivityGameWelfareListNewBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, LinearLayout llGoToWelfareCenter,
                                                HwRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llGoToWelfareCenter = llGoToWelfareCenter;
        this.recyclerView = recyclerView;
    }

    /**
     * When attachToRoot is true and root is non-null, the inflated tree joins root; the default
     * component is used.
     */
    @NonNull
    public static ActivityGameWelfareListNewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameWelfareListNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGameWelfareListNewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Inflates detached from any parent and forwards the caller's component as given.
        return (ActivityGameWelfareListNewBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_game_welfare_list_new, null, false, component);
    }

    /**
     * Builds a binding over a view already inflated from this layout instead of inflating again.
     */
    public static ActivityGameWelfareListNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGameWelfareListNewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGameWelfareListNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_welfare_list_new, root,
            attachToRoot, component);
    }

    @Deprecated
    public static ActivityGameWelfareListNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_game_welfare_list_new.
        return (ActivityGameWelfareListNewBinding) bind(component, view, R.layout.activity_game_welfare_list_new);
    }
}
