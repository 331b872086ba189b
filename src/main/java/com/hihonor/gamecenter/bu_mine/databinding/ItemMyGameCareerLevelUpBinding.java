/*
 * Declares the view-holding type for the level-up row layout. Public final fields give callers
 * direct access to its two images, rounded end container, included timeline binding, rating bar
 * and two text views. Subclasses supply those views through the protected constructor. The static
 * inflate and bind methods create or attach an instance for the item_my_game_career_level_up
 * layout resource. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public abstract class ItemMyGameCareerLevelUpBinding extends ViewDataBinding {
    @NonNull
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivVip;
    @NonNull
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivVipBgLogo;
    @NonNull
    public final com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout layoutEndContainer;
    /**
     * Holds a nested binding for an included layout rather than a plain view, so that layout's own
     * child views are reached through it.
     */
    @NonNull
    public final com.hihonor.gamecenter.bu_mine.databinding.ItemTimeLineVBinding llTimeLine;
    @NonNull
    public final com.hihonor.gamecenter.base_ui.view.GCRatingBar ratingBar;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitle;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvVipGradle;

    /**
     * _localFieldCount tells the base class how many observable fields it must track. The view
     * arguments come in alphabetical order of field name, not layout order, and are stored exactly
     * as given.
     */
    protected ItemMyGameCareerLevelUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivVip
        , com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivVipBgLogo
        , com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout layoutEndContainer
        , com.hihonor.gamecenter.bu_mine.databinding.ItemTimeLineVBinding llTimeLine
        , com.hihonor.gamecenter.base_ui.view.GCRatingBar ratingBar
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitle
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvVipGradle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVip = ivVip;
        this.ivVipBgLogo = ivVipBgLogo;
        this.layoutEndContainer = layoutEndContainer;
        this.llTimeLine = llTimeLine;
        this.ratingBar = ratingBar;
        this.tvTitle = tvTitle;
        this.tvVipGradle = tvVipGradle;
    }

    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerLevelUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passing the default component keeps inflation in line with any component set globally
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerLevelUpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false. The returned
        // root has no parent, and no parent-derived layout params are applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerLevelUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource through DataBindingUtil and casts the
        // resulting binding to this type. With attachToRoot true, the root is added to the given
        // parent.
        return androidx.databinding.ViewDataBinding.<com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerLevelUpBinding>inflateInternal(inflater, R.layout.item_my_game_career_level_up, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerLevelUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerLevelUpBinding>inflateInternal(inflater, R.layout.item_my_game_career_level_up, null, false, component);
    }

    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerLevelUpBinding bind(@NonNull android.view.View view) {
        // Wraps a view that is already inflated. The view must be the root of this layout, since
        // the binding is looked up by the layout resource id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerLevelUpBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the lookup for this layout id producing a subclass of this type.
        return (com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerLevelUpBinding)bind(component, view, R.layout.item_my_game_career_level_up);
    }
}
