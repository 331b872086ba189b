/*
 * Declares the view-holding type for the no-content row. Its layout exposes no id-tagged views, so
 * the type carries no view fields. The static inflate and bind methods create or attach an
 * instance for the item_my_game_career_no_content layout. Overloads without a component argument
 * pass DataBindingUtil's default component on to the deprecated ones that accept it.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public abstract class ItemMyGameCareerNoContentBinding extends ViewDataBinding {

    /**
     * Only forwards to the base class; subclasses pass the count of observable fields they track.
     */
    protected ItemMyGameCareerNoContentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any component set globally through DataBindingUtil also
        // applies here.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller decides where the root
        // goes.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through DataBindingUtil and casts the binding it creates for
        // this layout id; attachToRoot true adds the root to root.
        return androidx.databinding.ViewDataBinding.<com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoContentBinding>inflateInternal(inflater, R.layout.item_my_game_career_no_content, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoContentBinding>inflateInternal(inflater, R.layout.item_my_game_career_no_content, null, false, component);
    }

    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoContentBinding bind(@NonNull android.view.View view) {
        // The view given must be this layout's root, because the lookup is keyed by the layout
        // resource id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoContentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoContentBinding)bind(component, view, R.layout.item_my_game_career_no_content);
    }
}
