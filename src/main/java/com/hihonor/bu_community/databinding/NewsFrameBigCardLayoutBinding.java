/*
 * Binds a large news card whose root is a RoundedConstraintLayout holding a big image, four icon
 * views, a text view and a Guideline. inflate loads R.layout.news_frame_big_card_layout, and bind
 * resolves the children in order: big image, icons one to four, text, then guideline. The root
 * itself doubles as searchContentRl. NewsFrameLayoutBinding.bind calls this bind on an included
 * child, so a failure here propagates up through that caller as the same NullPointerException
 * naming the missing id.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;

/**
 * 类名：NewsFrameBigCardLayoutBinding
 * 包名：com.hihonor.bu_community.databinding
 */
public final class NewsFrameBigCardLayoutBinding implements ViewBinding {
    @NonNull
    private final RoundedConstraintLayout rootView;

    /**
     * bigImg, the icons and text1 are typed as plain View, so callers must cast them to reach any
     * subtype-specific API.
     */
    @NonNull
    public final View bigImg;

    @NonNull
    public final View icon1;

    @NonNull
    public final View icon2;

    @NonNull
    public final View icon3;

    @NonNull
    public final View icon4;

    @NonNull
    public final RoundedConstraintLayout searchContentRl;

    @NonNull
    public final View text1;

    /**
     * Guideline is a ConstraintLayout helper used only for positioning, yet bind still requires it
     * to be present in the tree.
     */
    @NonNull
    public final Guideline v1;

    @NonNull
    public static NewsFrameBigCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RoundedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFrameBigCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated detached so bind always sees the card root; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.news_frame_big_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private NewsFrameBigCardLayoutBinding(@NonNull RoundedConstraintLayout rootView, @NonNull View bigImg,
        @NonNull View icon1, @NonNull View icon2, @NonNull View icon3, @NonNull View icon4,
        @NonNull RoundedConstraintLayout searchContentRl, @NonNull View text1, @NonNull Guideline v1) {
        this.rootView = rootView;
        this.bigImg = bigImg;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.searchContentRl = searchContentRl;
        this.text1 = text1;
        this.v1 = v1;
    }

    @NonNull
    public static NewsFrameBigCardLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks here with id left at the missing child. For example, if icon_3
        // is absent after icon_1 and icon_2 are found, the error names icon_3 and the later views
        // are never looked up.
        missingId:
        {
            id = R.id.big_img;
            View bigImg = ViewBindings.findChildViewById(rootView, id);
            if (bigImg == null) {
                break missingId;
            }

            id = R.id.icon_1;
            View icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon_2;
            View icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.icon_3;
            View icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.icon_4;
            View icon4 = ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            // searchContentRl is the root itself, not a child, so it and rootView are one object;
            // the cast fails with ClassCastException if the root is of another type.
            RoundedConstraintLayout searchContentRl = (RoundedConstraintLayout) rootView;

            id = R.id.text_1;
            View text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.v1;
            Guideline v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            return new NewsFrameBigCardLayoutBinding((RoundedConstraintLayout) rootView, bigImg, icon1, icon2, icon3,
                icon4, searchContentRl, text1, v1);
        }
        // Reached only through break, since success returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
