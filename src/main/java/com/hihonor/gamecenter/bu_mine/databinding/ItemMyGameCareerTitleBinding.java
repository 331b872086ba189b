/*
 * Declares the binding for the career title item, exposing its info-mark image, with static
 * factories that inflate or bind the item_my_game_career_title layout. The non-deprecated
 * factories fill in the default component from DataBindingUtil and forward to deprecated
 * overloads. Those call ViewDataBinding and cast the result to this type.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public abstract class ItemMyGameCareerTitleBinding extends ViewDataBinding {
    /**
     * Info-mark image, taken from the view with id iv_info_mark by the concrete subclass.
     */
    @NonNull

    public final HwImageView ivInfoMark;

    // Common initialization for inflate() and bind()
    protected ItemMyGameCareerTitleBinding(Object bindingComponent, View root, int localFieldCount,
        HwImageView ivInfoMark) {
        // localFieldCount sizes the per-field listener storage in ViewDataBinding; the shown
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.ivInfoMark = ivInfoMark;
    }

    public static ItemMyGameCareerTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyGameCareerTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyGameCareerTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent: the view is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyGameCareerTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemMyGameCareerTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_game_career_title, null, false, bindingComponent);
    }



    @Deprecated
    public static ItemMyGameCareerTitleBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
      return (ItemMyGameCareerTitleBinding)bind(bindingComponent, view, R.layout.item_my_game_career_title);
    }


    @Deprecated
    @NonNull
    public static ItemMyGameCareerTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the root is added to parent, yet the binding for the
        // inflated layout is still what comes back.
        return (ItemMyGameCareerTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_game_career_title, parent, attachToParent, bindingComponent);
    }

}
