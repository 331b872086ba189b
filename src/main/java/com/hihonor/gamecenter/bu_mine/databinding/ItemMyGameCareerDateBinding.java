/*
 * Gives typed access to the item_my_game_career_date layout: a date text view and a nested dot
 * time-line binding. Static bind and inflate overloads either wrap a root view that is already
 * inflated or inflate the layout. Those without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object overloads, which pass
 * this layout's id to ViewDataBinding. The two views are fixed once the constructor runs.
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
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemMyGameCareerDateBinding extends ViewDataBinding {

    @NonNull
    public final ItemTimeLineDotBinding llTimeLine;

    @NonNull
    public final HwTextView tvDate;

    public static ItemMyGameCareerDateBinding bind(@NonNull View view) {
        // Wraps an inflated root of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyGameCareerDateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyGameCareerDateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyGameCareerDateBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj is the component and may be null; the binding ViewDataBinding returns for this
        // layout id is cast to this type.
        return (ItemMyGameCareerDateBinding) ViewDataBinding.bind(obj, view, R.layout.item_my_game_career_date);
    }

    @Deprecated
    @NonNull
    public static ItemMyGameCareerDateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true the inflated root is attached to viewGroup; when false viewGroup only
        // supplies layout parameters.
        return (ItemMyGameCareerDateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_game_career_date, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemMyGameCareerDateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and without attaching, so the caller must add the root to a
        // container.
        return (ItemMyGameCareerDateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_game_career_date, null, false, obj);
    }

    /**
     * i is the observable-field count passed to ViewDataBinding; both views are set here and never
     * change.
     */
    protected ItemMyGameCareerDateBinding(Object obj, View view, int i, ItemTimeLineDotBinding llTimeLine, HwTextView tvDate) {
        super(obj, view, i);
        this.llTimeLine = llTimeLine;
        this.tvDate = tvDate;
    }
}
