/*
 * Binds the two views of the activated item layout, a price list and a summary text, by looking
 * them up under a root view with the view binding library. inflate attaches the layout to the
 * given parent and then binds the parent itself, so the parent becomes the root that getRoot
 * returns.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Has no dirty state or rebinds; once built, it only hands out the three references.
 */
public final class ItemActivatedViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final HwRecyclerView priceRecycler;

    @NonNull
    public final HwTextView priceSummary;

    private ItemActivatedViewBinding(@NonNull View view, @NonNull HwRecyclerView hwRecyclerView, @NonNull HwTextView hwTextView) {
        this.rootView = view;
        this.priceRecycler = hwRecyclerView;
        this.priceSummary = hwTextView;
    }

    /**
     * A null parent throws NullPointerException with the message "parent" before any inflation
     * happens.
     */
    @NonNull
    public static ItemActivatedViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.item_activated_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    /**
     * i always holds the id being looked up, so the exception names the view that is missing; for
     * example, if price_recycler is found but price_summary is not, the message ends with the
     * resource name of price_summary.
     */
    @NonNull
    public static ItemActivatedViewBinding bind(@NonNull View view) {
        int i = R.id.price_recycler;
        HwRecyclerView hwRecyclerView = (HwRecyclerView) ViewBindings.findChildViewById(view, i);
        if (hwRecyclerView != null) {
            i = R.id.price_summary;
            HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, i);
            if (hwTextView != null) {
                return new ItemActivatedViewBinding(view, hwRecyclerView, hwTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
