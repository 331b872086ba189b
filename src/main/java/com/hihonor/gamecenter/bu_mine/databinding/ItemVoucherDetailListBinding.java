/*
 * Binds the item_voucher_detail_list layout through view binding. inflate creates the view tree.
 * bind then resolves a search text, a child recycler view, a title and two plain views,
 * voucherBtnDownload and voucherContentLayout, and wraps them together with the root. The lookups
 * run in a fixed order and the first missing child ends binding with an exception, so any holder
 * that is returned has every field set.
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

public final class ItemVoucherDetailListBinding implements ViewBinding {
    @NonNull
    public final HwTextView btnSearch;
    @NonNull
    public final HwRecyclerView recyclerViewChild;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HwTextView titleTips;
    /**
     * Typed only as View because bind passes the found child without a cast, so it may be any kind
     * of view.
     */
    @NonNull
    public final View voucherBtnDownload;
    @NonNull
    public final View voucherContentLayout;

    private ItemVoucherDetailListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull HwTextView hwTextView, @NonNull HwRecyclerView hwRecyclerView, @NonNull HwTextView hwTextView2, @NonNull View view, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.btnSearch = hwTextView;
        this.recyclerViewChild = hwRecyclerView;
        this.titleTips = hwTextView2;
        this.voucherBtnDownload = view;
        this.voucherContentLayout = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemVoucherDetailListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Builds a detached view: no parent supplies layout parameters and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemVoucherDetailListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout parameters. The view is
        // attached below only when z is true, and viewGroup must then be non-null.
        View viewInflate = layoutInflater.inflate(R.layout.item_voucher_detail_list, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static ItemVoucherDetailListBinding bind(@NonNull View view) {
        // i tracks the ID being looked up. If btn_search is found but recycler_view_child is not,
        // i holds R.id.recycler_view_child when control falls through to the throw, and that ID's
        // resource name goes into the message.
        int i = R.id.btn_search;
        HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, i);
        if (hwTextView != null) {
            i = R.id.recycler_view_child;
            HwRecyclerView hwRecyclerView = (HwRecyclerView) ViewBindings.findChildViewById(view, i);
            if (hwRecyclerView != null) {
                i = R.id.title_tips;
                HwTextView hwTextView2 = (HwTextView) ViewBindings.findChildViewById(view, i);
                if (hwTextView2 != null) {
                    i = R.id.voucher_btn_download;
                    View viewFindChildViewById = ViewBindings.findChildViewById(view, i);
                    if (viewFindChildViewById != null) {
                        i = R.id.voucher_content_layout;
                        View viewFindChildViewById2 = ViewBindings.findChildViewById(view, i);
                        if (viewFindChildViewById2 != null) {
                            // Casting view to ConstraintLayout requires the layout root itself,
                            // not one of its children.
                            return new ItemVoucherDetailListBinding((ConstraintLayout) view, hwTextView, hwRecyclerView, hwTextView2, viewFindChildViewById, viewFindChildViewById2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
