/*
 * Holds typed references to the views of the coin card layout, so callers can reach them without
 * repeated id lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind looks up each required child by id and casts the root to RoundedConstraintLayout. It then
 * returns a fully populated instance, or throws naming the first id it could not find. The root
 * doubles as the container field, so getRoot and container return the same object.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class LayoutHonorCoinCardBinding implements ViewBinding {

    @NonNull
    public final HwImageView bgLogo;

    @NonNull
    public final RoundedConstraintLayout container;

    @NonNull
    public final LinearLayout containerContent;

    @NonNull
    public final com.hihonor.uikit.hwimageview.widget.HwImageView ivAddHonorCoinCard;

    @NonNull
    public final HwTextView tvCardTitle;

    @NonNull
    public final HwTextView tvHonorCoin;

    @NonNull
    public final HwTextView tvHonorCoinCardDesc;

    /**
     * Same object as container, kept separately so getRoot can return it with the concrete root
     * type.
     */
    @NonNull
    private final RoundedConstraintLayout rootView;

    private LayoutHonorCoinCardBinding(@NonNull RoundedConstraintLayout rootView,
            @NonNull HwImageView bgLogo, @NonNull RoundedConstraintLayout container,
            @NonNull LinearLayout containerContent,
            @NonNull com.hihonor.uikit.hwimageview.widget.HwImageView ivAddHonorCoinCard,
            @NonNull HwTextView tvCardTitle, @NonNull HwTextView tvHonorCoin,
            @NonNull HwTextView tvHonorCoinCardDesc) {
        this.rootView = rootView;
        this.bgLogo = bgLogo;
        this.container = container;
        this.containerContent = containerContent;
        this.ivAddHonorCoinCard = ivAddHonorCoinCard;
        this.tvCardTitle = tvCardTitle;
        this.tvHonorCoin = tvHonorCoin;
        this.tvHonorCoinCardDesc = tvHonorCoinCardDesc;
    }

    @Override
    @NonNull
    public RoundedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHonorCoinCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHonorCoinCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attachment is done by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_honor_coin_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHonorCoinCardBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the id just
        // tried, so the code after the block can report which view was absent. Checks run in the
        // order below, so only the first missing id is reported.
        missingId: {
            id = R.id.bg_logo;
            HwImageView bgLogo = ViewBindings.findChildViewById(rootView, id);
            if (bgLogo == null) {
                break missingId;
            }

            // The container is the root view itself, so it is cast rather than searched for. A
            // root that is not a RoundedConstraintLayout fails here with a ClassCastException.
            RoundedConstraintLayout container = (RoundedConstraintLayout) rootView;

            id = R.id.container_content;
            LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
            if (containerContent == null) {
                break missingId;
            }

            id = R.id.iv_add_honor_coin_card;
            com.hihonor.uikit.hwimageview.widget.HwImageView ivAddHonorCoinCard =
                    ViewBindings.findChildViewById(rootView, id);
            if (ivAddHonorCoinCard == null) {
                break missingId;
            }

            id = R.id.tv_card_title;
            HwTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_honor_coin;
            HwTextView tvHonorCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvHonorCoin == null) {
                break missingId;
            }

            id = R.id.tv_honor_coin_card_desc;
            HwTextView tvHonorCoinCardDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvHonorCoinCardDesc == null) {
                break missingId;
            }

            return new LayoutHonorCoinCardBinding((RoundedConstraintLayout) rootView, bgLogo,
                    container, containerContent, ivAddHonorCoinCard, tvCardTitle, tvHonorCoin,
                    tvHonorCoinCardDesc);
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
