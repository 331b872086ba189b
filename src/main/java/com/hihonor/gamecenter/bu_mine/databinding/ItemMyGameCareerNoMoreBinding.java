/*
 * Declares the view-holding type for the no-more row. The layout maps no child views, so the class
 * adds no fields. The static inflate and bind methods create or attach an instance for the
 * item_my_game_career_no_more layout. Component-free overloads pass DataBindingUtil's default
 * component to the deprecated variants that take one explicitly.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public abstract class ItemMyGameCareerNoMoreBinding extends ViewDataBinding {

    /**
     * Passes the tracked observable-field count straight to the base class; there are no views to
     * store.
     */
    protected ItemMyGameCareerNoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component so a globally set component is
        // honoured.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoMoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent and no attach: the root is returned detached, without layout params from a
        // parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout resource and casts the binding created for it. When
        // attachToRoot is true, the root is added to the given parent.
        return androidx.databinding.ViewDataBinding.<com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoMoreBinding>inflateInternal(inflater, R.layout.item_my_game_career_no_more, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoMoreBinding>inflateInternal(inflater, R.layout.item_my_game_career_no_more, null, false, component);
    }

    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoMoreBinding bind(@NonNull android.view.View view) {
        // Attaches to a view already inflated from this layout; the layout id picks the binding.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoMoreBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view is this layout's root.
        return (com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoMoreBinding)bind(component, view, R.layout.item_my_game_career_no_more);
    }
}
