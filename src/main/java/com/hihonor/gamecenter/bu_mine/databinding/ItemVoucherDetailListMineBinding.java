/*
 * Binds the item_voucher_detail_list_mine layout through view binding and exposes a child recycler
 * view, a title and two untyped views alongside the root. It has the same children as the list
 * binding except the search text, and it follows the same flow. inflate builds the tree, and bind
 * checks each required child in order. bind then either returns a fully filled holder or throws an
 * exception naming the first missing ID.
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
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemVoucherDetailListMineBinding implements ViewBinding {

    @NonNull
    public final HwRecyclerView recyclerViewChild;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwTextView titleTips;

    @NonNull
    public final View voucherBtnDownload;

    @NonNull
    public final View voucherContentLayout;

    private ItemVoucherDetailListMineBinding(@NonNull ConstraintLayout constraintLayout, @NonNull HwRecyclerView hwRecyclerView, @NonNull HwTextView hwTextView, @NonNull View view, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.recyclerViewChild = hwRecyclerView;
        this.titleTips = hwTextView;
        this.voucherBtnDownload = view;
        this.voucherContentLayout = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemVoucherDetailListMineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The parent is null, so the root's XML layout attributes are not turned into layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemVoucherDetailListMineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches the view. When z is true the view is added to viewGroup
        // afterwards, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_voucher_detail_list_mine, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemVoucherDetailListMineBinding bind(@NonNull View view) {
        int i = R.id.recycler_view_child;
        HwRecyclerView hwRecyclerView = (HwRecyclerView) ViewBindings.findChildViewById(view, i);
        if (hwRecyclerView != null) {
            i = R.id.title_tips;
            HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, i);
            if (hwTextView != null) {
                // The assignment to i sits inside the call, so i already holds
                // voucher_btn_download if this lookup returns null and the exception is built.
                View viewFindChildViewById = ViewBindings.findChildViewById(view, i = R.id.voucher_btn_download);
                if (viewFindChildViewById != null) {
                    View viewFindChildViewById2 = ViewBindings.findChildViewById(view, i = R.id.voucher_content_layout);
                    if (viewFindChildViewById2 != null) {
                        return new ItemVoucherDetailListMineBinding((ConstraintLayout) view, hwRecyclerView, hwTextView, viewFindChildViewById, viewFindChildViewById2);
                    }
                }
            }
        }
        // getResourceName converts the last ID that was tried into its full resource name. For
        // example, a missing title_tips produces a message ending in that ID's qualified name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
