/*
 * Gives typed access to the views of the item_fill_refund_game_info layout through the data
 * binding library. Thirty public final fields, set once by the protected constructor, cover a
 * title and a delete text, and a game-name row with arrow and required-mark images. For each of
 * game characters, characters ID and district server info there are, by name, a label, two
 * container layouts, an EditText and a delete image, along with error texts and plain View
 * underlines. Callers get an instance by inflating the layout or by binding an inflated view.
 * Every static factory ends in ViewDataBinding.bind or inflateInternal with the layout ID, and
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemFillRefundGameInfoBinding extends ViewDataBinding {

    /**
     * btnGameName is typed as HwTextView, so only text-view methods are available on it without a
     * cast.
     */
    @NonNull
    public final HwTextView btnGameName;

    /**
     * The three EditText fields are the only editable views in this binding; user input is read
     * from them.
     */
    @NonNull
    public final EditText etCharactersId;

    @NonNull
    public final EditText etDistrictServerInfo;

    @NonNull
    public final EditText etGameCharacters;

    /**
     * This class attaches no listeners to gameInfoDelete, gameInfoTitle or any other view; callers
     * must wire any click handling.
     */
    @NonNull
    public final HwTextView gameInfoDelete;

    @NonNull
    public final HwTextView gameInfoTitle;

    @NonNull
    public final HwImageView ivCharactersIdDel;

    @NonNull
    public final HwImageView ivDistrictServerInfo;

    @NonNull
    public final HwImageView ivDistrictServerInfoDel;

    @NonNull
    public final HwImageView ivGameCharacters;

    @NonNull
    public final HwImageView ivGameCharactersDel;

    @NonNull
    public final HwImageView ivGameNameArrow;

    @NonNull
    public final HwImageView ivGameNameMust;

    /**
     * There are seven ConstraintLayouts: an outer layout and a ...Fill layout for each of the
     * three inputs, plus layoutGameName.
     */
    @NonNull
    public final ConstraintLayout layoutCharactersId;

    @NonNull
    public final ConstraintLayout layoutCharactersIdFill;

    @NonNull
    public final ConstraintLayout layoutDistrictServerInfo;

    @NonNull
    public final ConstraintLayout layoutDistrictServerInfoFill;

    @NonNull
    public final ConstraintLayout layoutGameCharacters;

    @NonNull
    public final ConstraintLayout layoutGameCharactersFill;

    @NonNull
    public final ConstraintLayout layoutGameName;

    @NonNull
    public final HwTextView tvCharactersId;

    @NonNull
    public final HwTextView tvDistrictServerInfo;

    /**
     * Error text views are declared for district server info, game characters and game name, and
     * none for characters ID.
     */
    @NonNull
    public final HwTextView tvErrDistrictServerInfo;

    @NonNull
    public final HwTextView tvErrGameCharacters;

    @NonNull
    public final HwTextView tvErrGameName;

    @NonNull
    public final HwTextView tvGameCharacters;

    @NonNull
    public final HwTextView tvGoodName;

    /**
     * The underlines are typed as plain View, so only View methods such as setVisibility apply to
     * them without a cast.
     */
    @NonNull
    public final View underlineCharactersId;

    @NonNull
    public final View underlineGameCharacters;

    @NonNull
    public final View underlineGameName;

    @Deprecated
    public static ItemFillRefundGameInfoBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast holds only if the view was inflated from item_fill_refund_game_info; obj is
        // passed on as the binding component.
        return (ItemFillRefundGameInfoBinding) ViewDataBinding.bind(obj, view, R.layout.item_fill_refund_game_info);
    }

    @Deprecated
    @NonNull
    public static ItemFillRefundGameInfoBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is the attach-to-parent flag; with z false, viewGroup only supplies layout params.
        return (ItemFillRefundGameInfoBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.item_fill_refund_game_info, viewGroup, z, obj);
    }

    protected ItemFillRefundGameInfoBinding(Object obj, View view, int i, HwTextView btnGameName,
            EditText etCharactersId, EditText etDistrictServerInfo, EditText etGameCharacters, HwTextView gameInfoDelete,
            HwTextView gameInfoTitle, HwImageView ivCharactersIdDel, HwImageView ivDistrictServerInfo,
            HwImageView ivDistrictServerInfoDel, HwImageView ivGameCharacters, HwImageView ivGameCharactersDel,
            HwImageView ivGameNameArrow, HwImageView ivGameNameMust,
            ConstraintLayout layoutCharactersId, ConstraintLayout layoutCharactersIdFill,
            ConstraintLayout layoutDistrictServerInfo, ConstraintLayout layoutDistrictServerInfoFill,
            ConstraintLayout layoutGameCharacters, ConstraintLayout layoutGameCharactersFill, ConstraintLayout layoutGameName,
            HwTextView tvCharactersId, HwTextView tvDistrictServerInfo, HwTextView tvErrDistrictServerInfo, HwTextView tvErrGameCharacters,
            HwTextView tvErrGameName, HwTextView tvGameCharacters, HwTextView tvGoodName, View underlineCharactersId, View underlineGameCharacters,
            View underlineGameName) {
        // The 0 tells the base class there are no observable fields to track.
        super(obj, view, i);
        this.btnGameName = btnGameName;
        this.etCharactersId = etCharactersId;
        this.etDistrictServerInfo = etDistrictServerInfo;
        this.etGameCharacters = etGameCharacters;
        this.gameInfoDelete = gameInfoDelete;
        this.gameInfoTitle = gameInfoTitle;
        this.ivCharactersIdDel = ivCharactersIdDel;
        this.ivDistrictServerInfo = ivDistrictServerInfo;
        this.ivDistrictServerInfoDel = ivDistrictServerInfoDel;
        this.ivGameCharacters = ivGameCharacters;
        this.ivGameCharactersDel = ivGameCharactersDel;
        this.ivGameNameArrow = ivGameNameArrow;
        this.ivGameNameMust = ivGameNameMust;
        this.layoutCharactersId = layoutCharactersId;
        this.layoutCharactersIdFill = layoutCharactersIdFill;
        this.layoutDistrictServerInfo = layoutDistrictServerInfo;
        this.layoutDistrictServerInfoFill = layoutDistrictServerInfoFill;
        this.layoutGameCharacters = layoutGameCharacters;
        this.layoutGameCharactersFill = layoutGameCharactersFill;
        this.layoutGameName = layoutGameName;
        this.tvCharactersId = tvCharactersId;
        this.tvDistrictServerInfo = tvDistrictServerInfo;
        this.tvErrDistrictServerInfo = tvErrDistrictServerInfo;
        this.tvErrGameCharacters = tvErrGameCharacters;
        this.tvErrGameName = tvErrGameName;
        this.tvGameCharacters = tvGameCharacters;
        this.tvGoodName = tvGoodName;
        this.underlineCharactersId = underlineCharactersId;
        this.underlineGameCharacters = underlineGameCharacters;
        this.underlineGameName = underlineGameName;
    }

    public static ItemFillRefundGameInfoBinding bind(@NonNull View view) {
        // Resolves to the deprecated bind above, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFillRefundGameInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Resolves to the (LayoutInflater, Object) overload, so the root is inflated with no
        // parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFillRefundGameInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and a false attach flag return a detached root.
        return (ItemFillRefundGameInfoBinding) inflateInternal(layoutInflater,
                R.layout.item_fill_refund_game_info, null, false, obj);
    }

    @NonNull
    public static ItemFillRefundGameInfoBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates to the four-argument inflate, using the default component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
