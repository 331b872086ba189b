/*
 * View binding for the history_reserve_empty layout. It resolves an HwImageView and an HwTextView
 * under a LinearLayout root. The inflate overloads inflate without attaching, optionally add the
 * view to the parent, and then call bind. bind looks up the two children by ID and throws
 * NullPointerException naming the first one that is missing.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class HistoryReserveEmptyBinding implements ViewBinding {
    @NonNull
    public final HwImageView ivReserveEmpty;
    /**
     * Refers to the same view as rootView, because bind passes the root for both.
     */
    @NonNull
    public final LinearLayout llReserveEmpty;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HwTextView tvReserveTip;

    @NonNull
    public static HistoryReserveEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HistoryReserveEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's LinearLayout and
        // not the parent.
        View root = inflater.inflate(R.layout.history_reserve_empty, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    private HistoryReserveEmptyBinding(@NonNull LinearLayout rootView, @NonNull HwImageView ivReserveEmpty, @NonNull LinearLayout llReserveEmpty, @NonNull HwTextView tvReserveTip) {
        this.rootView = rootView;
        this.ivReserveEmpty = ivReserveEmpty;
        this.llReserveEmpty = llReserveEmpty;
        this.tvReserveTip = tvReserveTip;
    }

    @NonNull
    public static HistoryReserveEmptyBinding bind(@NonNull View rootView) {
        int id = R.id.iv_reserve_empty;
        HwImageView ivReserveEmpty = (HwImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivReserveEmpty != null) {
            // The root is used directly as llReserveEmpty instead of being looked up by ID. The
            // cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
            LinearLayout llReserveEmpty = (LinearLayout) rootView;
            id = R.id.tv_reserve_tip;
            HwTextView tvReserveTip = (HwTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReserveTip != null) {
                // llReserveEmpty is passed twice, once as rootView and once as the field of the
                // same name.
                return new HistoryReserveEmptyBinding(llReserveEmpty, ivReserveEmpty, llReserveEmpty, tvReserveTip);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
