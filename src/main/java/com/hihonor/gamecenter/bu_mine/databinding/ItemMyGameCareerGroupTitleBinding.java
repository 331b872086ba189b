/*
 * Gives typed access to the item_my_game_career_group_title layout: a group title text view, an
 * end container and a nested vertical time-line binding. Static bind and inflate overloads produce
 * instances. Those without a component argument pass DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated Object overloads, which pass this layout's id to ViewDataBinding. The
 * three views are final fields set once by the constructor.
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
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemMyGameCareerGroupTitleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutEndContainer;

    @NonNull
    public final ItemTimeLineVBinding llTimeLine;

    @NonNull
    public final HwTextView tvGroupTitle;

    public static ItemMyGameCareerGroupTitleBinding bind(@NonNull View view) {
        // Wraps an already inflated root of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyGameCareerGroupTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the new root is attached to viewGroup; with false viewGroup only
        // supplies layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyGameCareerGroupTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyGameCareerGroupTitleBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj is the component and may be null; the binding ViewDataBinding returns for this
        // layout id is cast to this type.
        return (ItemMyGameCareerGroupTitleBinding) ViewDataBinding.bind(obj, view, R.layout.item_my_game_career_group_title);
    }

    @Deprecated
    @NonNull
    public static ItemMyGameCareerGroupTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemMyGameCareerGroupTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_game_career_group_title, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemMyGameCareerGroupTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and no attaching, so the caller adds the root to a container
        // itself.
        return (ItemMyGameCareerGroupTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_game_career_group_title, null, false, obj);
    }

    /**
     * i is the observable-field count for ViewDataBinding; the three views are fixed here and
     * never change.
     */
    protected ItemMyGameCareerGroupTitleBinding(Object obj, View view, int i, LinearLayout layoutEndContainer, ItemTimeLineVBinding llTimeLine, HwTextView tvGroupTitle) {
        super(obj, view, i);
        this.layoutEndContainer = layoutEndContainer;
        this.llTimeLine = llTimeLine;
        this.tvGroupTitle = tvGroupTitle;
    }
}
