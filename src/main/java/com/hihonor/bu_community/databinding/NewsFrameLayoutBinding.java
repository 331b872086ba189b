/*
 * Binds a news frame that nests five card sub-layouts and a glowing card view inside a
 * ConstraintLayout root. bind finds each card container by id and binds it at once with its own
 * class: the first with NewsFrameBigCardLayoutBinding, the other four with
 * NewsFrameSmallCardLayoutBinding. A view missing deep inside a card therefore throws from that
 * nested bind. The returned holder exposes the nested bindings rather than raw views, and inflate
 * loads R.layout.news_frame_layout before deferring to bind.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.bu_base.widget.GlowingCardView;

/**
 * 类名：NewsFrameLayoutBinding
 * 包名：com.hihonor.bu_community.databinding
 */
public final class NewsFrameLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the first card; its own fields give typed access to the big card's
     * children.
     */
    @NonNull
    public final NewsFrameBigCardLayoutBinding bigCardLayout;

    /**
     * This field and the three after it are bound with the small-card class, despite their names.
     */
    @NonNull
    public final NewsFrameSmallCardLayoutBinding bigCardLayout2;

    @NonNull
    public final NewsFrameSmallCardLayoutBinding bigCardLayout3;

    @NonNull
    public final NewsFrameSmallCardLayoutBinding bigCardLayout4;

    @NonNull
    public final NewsFrameSmallCardLayoutBinding bigCardLayout5;

    @NonNull
    public final GlowingCardView glowingCardView;

    @NonNull
    public static NewsFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating detached keeps the frame root as the result; a true attachToParent requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.news_frame_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private NewsFrameLayoutBinding(@NonNull ConstraintLayout rootView,
        @NonNull NewsFrameBigCardLayoutBinding bigCardLayout,
        @NonNull NewsFrameSmallCardLayoutBinding bigCardLayout2,
        @NonNull NewsFrameSmallCardLayoutBinding bigCardLayout3,
        @NonNull NewsFrameSmallCardLayoutBinding bigCardLayout4,
        @NonNull NewsFrameSmallCardLayoutBinding bigCardLayout5,
        @NonNull GlowingCardView glowingCardView) {
        this.rootView = rootView;
        this.bigCardLayout = bigCardLayout;
        this.bigCardLayout2 = bigCardLayout2;
        this.bigCardLayout3 = bigCardLayout3;
        this.bigCardLayout4 = bigCardLayout4;
        this.bigCardLayout5 = bigCardLayout5;
        this.glowingCardView = glowingCardView;
    }

    @NonNull
    public static NewsFrameLayoutBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup the break leaves id at the container that was absent. Errors inside a
        // nested bind throw from that bind instead and never reach the code after this block.
        missingId:
        {
            id = R.id.big_card_layout;
            View bigCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (bigCardLayout == null) {
                break missingId;
            }
            // The nested bind runs before the next container lookup, so a broken first card throws
            // before big_card_layout2 is even checked.
            NewsFrameBigCardLayoutBinding binding_bigCardLayout = NewsFrameBigCardLayoutBinding.bind(bigCardLayout);

            id = R.id.big_card_layout2;
            View bigCardLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (bigCardLayout2 == null) {
                break missingId;
            }
            NewsFrameSmallCardLayoutBinding binding_bigCardLayout2 = NewsFrameSmallCardLayoutBinding.bind(bigCardLayout2);

            id = R.id.big_card_layout3;
            View bigCardLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (bigCardLayout3 == null) {
                break missingId;
            }
            NewsFrameSmallCardLayoutBinding binding_bigCardLayout3 = NewsFrameSmallCardLayoutBinding.bind(bigCardLayout3);

            id = R.id.big_card_layout4;
            View bigCardLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (bigCardLayout4 == null) {
                break missingId;
            }
            NewsFrameSmallCardLayoutBinding binding_bigCardLayout4 = NewsFrameSmallCardLayoutBinding.bind(bigCardLayout4);

            id = R.id.big_card_layout5;
            View bigCardLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (bigCardLayout5 == null) {
                break missingId;
            }
            NewsFrameSmallCardLayoutBinding binding_bigCardLayout5 = NewsFrameSmallCardLayoutBinding.bind(bigCardLayout5);

            // The glowing card is checked last, after all four small cards are fully bound.
            id = R.id.glowing_card_view;
            GlowingCardView glowingCardView = ViewBindings.findChildViewById(rootView, id);
            if (glowingCardView == null) {
                break missingId;
            }

            // Only the root is cast here, after every nested binding has succeeded.
            return new NewsFrameLayoutBinding((ConstraintLayout) rootView, binding_bigCardLayout,
                binding_bigCardLayout2, binding_bigCardLayout3, binding_bigCardLayout4, binding_bigCardLayout5,
                glowingCardView);
        }
        // Resolves the id of the missing container or glowing card to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
