/*
 * Declares the view-holding type for a row that shows a played-games count. Public final fields
 * give direct access to a rounded content container, a title row, three game images, a divider
 * image, a further image, the count, unit, title and content text views, and an included timeline
 * binding. Subclasses supply every view through the protected constructor, which stores each once.
 * The static inflate and bind methods create or attach an instance for the
 * item_my_game_career_play_game_count layout resource. Component-free overloads pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public abstract class ItemMyGameCareerPlayGameCountBinding extends ViewDataBinding {
    @NonNull
    public final com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout contentLayout;
    @NonNull
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView hwImg1;
    @NonNull
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView imgDivide;
    /**
     * The three game images are separate fields, so code that fills them by position picks among
     * imgGame1, imgGame2 and imgGame3 itself.
     */
    @NonNull
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView imgGame1;
    @NonNull
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView imgGame2;
    @NonNull
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView imgGame3;
    @NonNull
    public final android.widget.LinearLayout linearTitle;
    /**
     * A nested binding for an included layout, not a plain view; its own children are reached
     * through it.
     */
    @NonNull
    public final com.hihonor.gamecenter.bu_mine.databinding.ItemTimeLineVBinding llTimeLine;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvPlayGameCountContent;
    /**
     * Number and unit are separate text views, so each is set on its own.
     */
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvPlayGameCountNum;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvPlayGameCountTitle;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvPlayGameNumUnit;

    /**
     * Parameters come in alphabetical order of field name, which is the order a subclass must pass
     * them in. _localFieldCount is how many observable fields the base class tracks.
     */
    protected ItemMyGameCareerPlayGameCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout contentLayout
        , com.hihonor.uikit.phone.hwimageview.widget.HwImageView hwImg1
        , com.hihonor.uikit.phone.hwimageview.widget.HwImageView imgDivide
        , com.hihonor.uikit.phone.hwimageview.widget.HwImageView imgGame1
        , com.hihonor.uikit.phone.hwimageview.widget.HwImageView imgGame2
        , com.hihonor.uikit.phone.hwimageview.widget.HwImageView imgGame3
        , android.widget.LinearLayout linearTitle
        , com.hihonor.gamecenter.bu_mine.databinding.ItemTimeLineVBinding llTimeLine
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvPlayGameCountContent
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvPlayGameCountNum
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvPlayGameCountTitle
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvPlayGameNumUnit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.hwImg1 = hwImg1;
        this.imgDivide = imgDivide;
        this.imgGame1 = imgGame1;
        this.imgGame2 = imgGame2;
        this.imgGame3 = imgGame3;
        this.linearTitle = linearTitle;
        this.llTimeLine = llTimeLine;
        this.tvPlayGameCountContent = tvPlayGameCountContent;
        this.tvPlayGameCountNum = tvPlayGameCountNum;
        this.tvPlayGameCountTitle = tvPlayGameCountTitle;
        this.tvPlayGameNumUnit = tvPlayGameNumUnit;
    }

    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerPlayGameCountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so a component set there applies here
        // too.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerPlayGameCountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerPlayGameCountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout through DataBindingUtil and casts the resulting
        // binding; attachToRoot true adds the root to root.
        return androidx.databinding.ViewDataBinding.<com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerPlayGameCountBinding>inflateInternal(inflater, R.layout.item_my_game_career_play_game_count, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerPlayGameCountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same inflation with a null parent and attachToRoot false; the caller places the root.
        return androidx.databinding.ViewDataBinding.<com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerPlayGameCountBinding>inflateInternal(inflater, R.layout.item_my_game_career_play_game_count, null, false, component);
    }

    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerPlayGameCountBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from this layout; the layout id decides which binding is
        // created.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerPlayGameCountBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only if the view is this layout's root.
        return (com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerPlayGameCountBinding)bind(component, view, R.layout.item_my_game_career_play_game_count);
    }
}
