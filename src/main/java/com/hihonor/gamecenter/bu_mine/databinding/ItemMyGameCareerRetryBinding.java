/*
 * Declares the retry item's binding type with its loading and retry rows, and provides factory
 * methods that inflate or bind the item_my_game_career_retry layout. Each short overload fills in
 * DataBindingUtil's default component and forwards to a deprecated overload that takes an explicit
 * component and calls into ViewDataBinding. The result is cast to this type.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public abstract class ItemMyGameCareerRetryBinding extends ViewDataBinding {
    @NonNull

    public final LinearLayout llLoading;

    @NonNull

    public final LinearLayout llRetry;

    // Common initialization for inflate() and bind()
    protected ItemMyGameCareerRetryBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout llLoading, LinearLayout llRetry) {
        // Subclasses pass views already located in the inflated tree; localFieldCount is the
        // number of observed fields, and the shown subclass passes zero.
        super(bindingComponent, root, localFieldCount);
        this.llLoading = llLoading;
        this.llRetry = llRetry;
    }

    public static ItemMyGameCareerRetryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyGameCareerRetryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyGameCareerRetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyGameCareerRetryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches, so layout params from a container are not
        // applied to the root.
        return (ItemMyGameCareerRetryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_game_career_retry, null, false, bindingComponent);
    }



    @Deprecated
    public static ItemMyGameCareerRetryBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
      // Binds an existing view; the layout id tells ViewDataBinding which binding class to build
      // for it.
      return (ItemMyGameCareerRetryBinding)bind(bindingComponent, view, R.layout.item_my_game_career_retry);
    }


    @Deprecated
    @NonNull
    public static ItemMyGameCareerRetryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemMyGameCareerRetryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_game_career_retry, parent, attachToParent, bindingComponent);
    }

}
