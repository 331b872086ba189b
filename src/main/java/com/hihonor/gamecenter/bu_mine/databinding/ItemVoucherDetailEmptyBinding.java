/*
 * Binds the item_voucher_detail_empty layout through view binding rather than data binding.
 * inflate builds the view tree, and bind looks up the four required children by ID and returns a
 * holder whose fields point at them. If any child is missing, bind throws an exception naming that
 * ID instead of returning a holder with null fields.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemVoucherDetailEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout emptyViewContent;
    @NonNull
    public final HwImageView ivEmpty;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HwTextView titleTips;
    @NonNull
    public final HwTextView tvEmptyTips;

    private ItemVoucherDetailEmptyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull HwImageView hwImageView, @NonNull HwTextView hwTextView, @NonNull HwTextView hwTextView2) {
        this.rootView = constraintLayout;
        this.emptyViewContent = constraintLayout2;
        this.ivEmpty = hwImageView;
        this.titleTips = hwTextView;
        this.tvEmptyTips = hwTextView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemVoucherDetailEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemVoucherDetailEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToRoot false, so the parent only supplies layout
        // parameters. When z is true the view is added by hand, so viewGroup must then be
        // non-null.
        View viewInflate = layoutInflater.inflate(R.layout.item_voucher_detail_empty, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static ItemVoucherDetailEmptyBinding bind(@NonNull View view) {
        // i always holds the ID of the most recent lookup, so when a check fails the exception
        // below names the first missing child. For example, if iv_empty is absent, i is
        // R.id.iv_empty when control reaches the throw.
        int i = R.id.empty_view_content;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.iv_empty;
            HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(view, i);
            if (hwImageView != null) {
                i = R.id.title_tips;
                HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, i);
                if (hwTextView != null) {
                    i = R.id.tv_empty_tips;
                    HwTextView hwTextView2 = (HwTextView) ViewBindings.findChildViewById(view, i);
                    if (hwTextView2 != null) {
                        // The root is cast to ConstraintLayout, so view must be the root of the
                        // layout and not one of its children.
                        return new ItemVoucherDetailEmptyBinding((ConstraintLayout) view, constraintLayout, hwImageView, hwTextView, hwTextView2);
                    }
                }
            }
        }
        // getResourceName turns the last ID that was tried into its full resource name, so the
        // message identifies exactly which child was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
