/*
 * Inflates or wraps the layout_enjoy_card layout, holding its root RoundedConstraintLayout, also
 * exposed as container, plus three children found by ID. inflate builds the tree, and bind
 * resolves the children in order and throws on the first one missing.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class LayoutEnjoyCardBinding implements ViewBinding {

    @NonNull
    public final HwImageView bgLogo;

    @NonNull
    public final RoundedConstraintLayout container;

    /**
     * Same object as container, because bind passes the root view for both.
     */
    @NonNull
    private final RoundedConstraintLayout rootView;

    @NonNull
    public final HwTextView tvCardName;

    @NonNull
    public final HwTextView tvCardStatus;

    @NonNull
    public static LayoutEnjoyCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates without a parent or attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RoundedConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutEnjoyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps root as the layout root. The manual addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_enjoy_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private LayoutEnjoyCardBinding(@NonNull RoundedConstraintLayout rootView, @NonNull HwImageView bgLogo, @NonNull RoundedConstraintLayout container, @NonNull HwTextView tvCardName, @NonNull HwTextView tvCardStatus) {
        this.rootView = rootView;
        this.bgLogo = bgLogo;
        this.container = container;
        this.tvCardName = tvCardName;
        this.tvCardStatus = tvCardStatus;
    }

    @NonNull
    public static LayoutEnjoyCardBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the thrown message names the first missing child;
        // for example, tv_card_status when bg_logo and tv_card_name are both present.
        int id = R.id.bg_logo;
        HwImageView bgLogo = (HwImageView) ViewBindings.findChildViewById(rootView, id);
        if (bgLogo != null) {
            // The root is cast here, before the remaining lookups. A root that is not a
            // RoundedConstraintLayout therefore throws ClassCastException even if a later child is
            // also missing.
            RoundedConstraintLayout container = (RoundedConstraintLayout) rootView;
            id = R.id.tv_card_name;
            HwTextView tvCardName = (HwTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardName != null) {
                id = R.id.tv_card_status;
                HwTextView tvCardStatus = (HwTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvCardStatus != null) {
                    return new LayoutEnjoyCardBinding((RoundedConstraintLayout) rootView, bgLogo, container, tvCardName, tvCardStatus);
                }
            }
        }
        // Reached only from a failed null check; id holds the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
