/*
 * Declares the binding for the career space item, which holds only a nested binding for the
 * time-line row, plus static factories for the item_my_game_career_space layout. The short
 * factories supply the default DataBindingComponent and delegate to deprecated overloads. Those
 * call ViewDataBinding.inflateInternal, or bind with the layout id.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public abstract class ItemMyGameCareerSpaceBinding extends ViewDataBinding {
    /**
     * Nested binding for the included time-line layout; the concrete subclass fills it from the
     * view with id ll_time_line.
     */
    @NonNull

    public final ItemTimeLineVBinding llTimeLine;

    // Common initialization for inflate() and bind()
    protected ItemMyGameCareerSpaceBinding(Object bindingComponent, View root, int localFieldCount,
        ItemTimeLineVBinding llTimeLine) {
        super(bindingComponent, root, localFieldCount);
        this.llTimeLine = llTimeLine;
    }

    public static ItemMyGameCareerSpaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyGameCareerSpaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyGameCareerSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyGameCareerSpaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root is detached and has no container layout params.
        return (ItemMyGameCareerSpaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_game_career_space, null, false, bindingComponent);
    }



    @Deprecated
    public static ItemMyGameCareerSpaceBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
      return (ItemMyGameCareerSpaceBinding)bind(bindingComponent, view, R.layout.item_my_game_career_space);
    }


    @Deprecated
    @NonNull
    public static ItemMyGameCareerSpaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the inflated view is added to parent, but the value cast and
        // returned is still the binding, not the parent.
        return (ItemMyGameCareerSpaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_game_career_space, parent, attachToParent, bindingComponent);
    }

}
