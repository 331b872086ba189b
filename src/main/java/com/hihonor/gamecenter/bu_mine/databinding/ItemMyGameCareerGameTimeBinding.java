/*
 * Gives typed access to the item_my_game_career_game_time layout: a rounded content container,
 * five background and divider images, a title row, four play-time text views and a nested vertical
 * time-line binding. Instances come from the static bind and inflate overloads. Those without a
 * component argument use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * Object overloads, which pass this layout's id to ViewDataBinding. Every view field is final, so
 * a binding always points at the views it was built with.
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

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemMyGameCareerGameTimeBinding extends ViewDataBinding {

    @NonNull
    public final RoundedConstraintLayout contentLayout;

    @NonNull
    public final HwImageView defaultBgFirst;

    @NonNull
    public final HwImageView defaultBgSecond;

    @NonNull
    public final HwImageView imgDefaultBg;

    @NonNull
    public final HwImageView imgDetailBg;

    @NonNull
    public final HwImageView imgDivide;

    @NonNull
    public final LinearLayout linearTitle;

    /**
     * This holds the binding of a nested time-line layout rather than a plain view, so its own
     * views are reached through it.
     */
    @NonNull
    public final ItemTimeLineVBinding llTimeLine;

    @NonNull
    public final HwTextView tvPlayTimeContent;

    @NonNull
    public final HwTextView tvPlayTimeNum;

    @NonNull
    public final HwTextView tvPlayTimeNumUnit;

    @NonNull
    public final HwTextView tvPlayTimeTitle;

    /**
     * Wraps an already inflated root of this layout, using the default component.
     */
    public static ItemMyGameCareerGameTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyGameCareerGameTimeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is the attach flag: true adds the inflated root to viewGroup, false only takes layout
        // parameters from it.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyGameCareerGameTimeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root has no parent layout parameters until it is added
        // somewhere.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyGameCareerGameTimeBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj is the component and may be null; the binding found for this layout id is cast to
        // this type.
        return (ItemMyGameCareerGameTimeBinding) ViewDataBinding.bind(obj, view, R.layout.item_my_game_career_game_time);
    }

    @Deprecated
    @NonNull
    public static ItemMyGameCareerGameTimeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemMyGameCareerGameTimeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_game_career_game_time, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemMyGameCareerGameTimeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and without attaching.
        return (ItemMyGameCareerGameTimeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_game_career_game_time, null, false, obj);
    }

    /**
     * Parameters follow field-name order, not the order of the views in the layout, so a subclass
     * must pass each view into its matching slot; i is the observable-field count for
     * ViewDataBinding.
     */
    protected ItemMyGameCareerGameTimeBinding(Object obj, View view, int i, RoundedConstraintLayout contentLayout, HwImageView defaultBgFirst, HwImageView defaultBgSecond, HwImageView imgDefaultBg, HwImageView imgDetailBg, HwImageView imgDivide, LinearLayout linearTitle, ItemTimeLineVBinding llTimeLine, HwTextView tvPlayTimeContent, HwTextView tvPlayTimeNum, HwTextView tvPlayTimeNumUnit, HwTextView tvPlayTimeTitle) {
        super(obj, view, i);
        this.contentLayout = contentLayout;
        this.defaultBgFirst = defaultBgFirst;
        this.defaultBgSecond = defaultBgSecond;
        this.imgDefaultBg = imgDefaultBg;
        this.imgDetailBg = imgDetailBg;
        this.imgDivide = imgDivide;
        this.linearTitle = linearTitle;
        this.llTimeLine = llTimeLine;
        this.tvPlayTimeContent = tvPlayTimeContent;
        this.tvPlayTimeNum = tvPlayTimeNum;
        this.tvPlayTimeNumUnit = tvPlayTimeNumUnit;
        this.tvPlayTimeTitle = tvPlayTimeTitle;
    }
}
