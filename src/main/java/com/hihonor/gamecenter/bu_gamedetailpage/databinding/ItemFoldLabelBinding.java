/*
 * Wraps the item_fold_label layout, whose root is a single HwTextView. bind casts that root and
 * stores it as both rootView and tvLabel, so the two always point to one view. inflate creates the
 * view and passes it through bind.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemFoldLabelBinding implements ViewBinding {

    @NonNull
    private final HwTextView rootView;

    @NonNull
    public final HwTextView tvLabel;

    private ItemFoldLabelBinding(@NonNull HwTextView rootView, @NonNull HwTextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public static ItemFoldLabelBinding bind(@NonNull View rootView) {
        // A null view is rejected here with the message "rootView" instead of reaching the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout root is not an HwTextView.
        HwTextView hwTextView = (HwTextView) rootView;
        return new ItemFoldLabelBinding(hwTextView, hwTextView);
    }

    @NonNull
    public static ItemFoldLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the XML layout_ attributes on the label root are dropped.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public HwTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFoldLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_fold_label, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
