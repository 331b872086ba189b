/*
 * Wraps the item_ranking_sub_tab layout, whose root is itself an HwTextView with no children to
 * look up. bind casts the root and passes it twice to the private constructor, so getRoot and
 * tvSubIndicator both return the same text view.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemRankingSubTabBinding implements ViewBinding {
    @NonNull
    private final HwTextView rootView;

    @NonNull
    public static ItemRankingSubTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    @Override
    public HwTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRankingSubTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ranking_sub_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemRankingSubTabBinding(@NonNull HwTextView rootView, @NonNull HwTextView tvSubIndicator) {
        this.rootView = rootView;
        this.tvSubIndicator = tvSubIndicator;
    }

    @NonNull
    public static ItemRankingSubTabBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is what makes a null root throw, and it
        // reports the parameter name rather than a missing id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // A root that is not an HwTextView fails with a ClassCastException here.
            HwTextView tvSubIndicator = (HwTextView) rootView;
            return new ItemRankingSubTabBinding((HwTextView) rootView, tvSubIndicator);
        }
    }

    /**
     * Same object as getRoot; set only through bind.
     */
    @NonNull
    public final HwTextView tvSubIndicator;
}
