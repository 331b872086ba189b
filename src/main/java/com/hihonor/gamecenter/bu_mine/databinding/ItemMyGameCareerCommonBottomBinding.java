/*
 * Gives typed access to the views of the item_my_game_career_common_bottom layout: an icon, a
 * title and a description text view, an end container and a nested time-line binding. Callers get
 * an instance by inflating the layout or by binding a root view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() and forward to
 * the Object-taking overloads, which give ViewDataBinding this layout's id. All fields are final
 * and set once in the constructor, so a binding keeps the views it was created with.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemMyGameCareerCommonBottomBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout layoutEndContainer;

    @NonNull
    public final ItemTimeLineVBinding llTimeLine;

    @NonNull
    public final HwTextView tvDesc;

    @NonNull
    public final HwTextView tvTitle;

    /**
     * Binds an already inflated root view of this layout using the default component; the result
     * is cast to this type by the Object overload below.
     */
    public static ItemMyGameCareerCommonBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyGameCareerCommonBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is passed on as the attach flag: when true the inflated root is added to viewGroup,
        // otherwise viewGroup only supplies layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyGameCareerCommonBottomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyGameCareerCommonBottomBinding bind(@NonNull View view, @Nullable Object obj) {
        // Passes this layout's id so ViewDataBinding can build the binding for the given view; obj
        // is the component, which may be null.
        return (ItemMyGameCareerCommonBottomBinding) ViewDataBinding.bind(obj, view, R.layout.item_my_game_career_common_bottom);
    }

    @Deprecated
    @NonNull
    public static ItemMyGameCareerCommonBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemMyGameCareerCommonBottomBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_game_career_common_bottom, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemMyGameCareerCommonBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and no attaching, so the root gets no parent layout
        // parameters until the caller adds it to a container.
        return (ItemMyGameCareerCommonBottomBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_game_career_common_bottom, null, false, obj);
    }

    /**
     * i is the observable-field count given to ViewDataBinding; the views arrive already resolved
     * from the subclass.
     */
    protected ItemMyGameCareerCommonBottomBinding(Object obj, View view, int i, ImageView ivIcon, LinearLayout layoutEndContainer, ItemTimeLineVBinding llTimeLine, HwTextView tvDesc, HwTextView tvTitle) {
        super(obj, view, i);
        this.ivIcon = ivIcon;
        this.layoutEndContainer = layoutEndContainer;
        this.llTimeLine = llTimeLine;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
