/*
 * Binds the item_detail_preview layout: a LinearLayout root with a title HwTextView and a child
 * HwRecyclerView. bind resolves the title first and then the list, throwing a NullPointerException
 * that names the first id not found. Every inflate path returns through bind.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemDetailPreviewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HwTextView previewTitleTv;

    @NonNull
    public final HwRecyclerView recyclerViewChild;

    private ItemDetailPreviewBinding(@NonNull LinearLayout rootView, @NonNull HwTextView previewTitleTv, @NonNull HwRecyclerView recyclerViewChild) {
        this.rootView = rootView;
        this.previewTitleTv = previewTitleTv;
        this.recyclerViewChild = recyclerViewChild;
    }

    @NonNull
    public static ItemDetailPreviewBinding bind(@NonNull View rootView) {
        int id = R.id.previewTitleTv;
        // findChildViewById searches among rootView's children and their descendants, so the view
        // may sit at any depth below the root.
        HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(rootView, id);
        if (hwTextView != null) {
            // The field recyclerViewChild comes from the resource id recycler_view_child.
            id = R.id.recycler_view_child;
            HwRecyclerView hwRecyclerView = (HwRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (hwRecyclerView != null) {
                return new ItemDetailPreviewBinding((LinearLayout) rootView, hwTextView, hwRecyclerView);
            }
        }
        // With id last set to recycler_view_child, a layout where the title is present but the
        // list is missing yields a message naming recycler_view_child.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDetailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDetailPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here, and addView below attaches the view.
        // parent must be non-null if attachToParent is true.
        View rootView = inflater.inflate(R.layout.item_detail_preview, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
