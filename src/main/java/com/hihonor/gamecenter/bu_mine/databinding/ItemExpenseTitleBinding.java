/*
 * Gives typed access to homeTitleText, the one text view of the item_expense_title layout, through
 * the data binding library. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with that layout's ID and casts the result. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemExpenseTitleBinding extends ViewDataBinding {

    @NonNull
    public final HwTextView homeTitleText;

    /**
     * The 0 tells the base class there are no observable fields to track.
     */
    protected ItemExpenseTitleBinding(Object obj, View view, int i, HwTextView homeTitleText) {
        super(obj, view, i);
        this.homeTitleText = homeTitleText;
    }

    public static ItemExpenseTitleBinding bind(@NonNull View view) {
        // Forwards to the deprecated bind below, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemExpenseTitleBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast holds only if the view was inflated from item_expense_title.
        return (ItemExpenseTitleBinding) ViewDataBinding.bind(obj, view, R.layout.item_expense_title);
    }

    @NonNull
    public static ItemExpenseTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Resolves to the (LayoutInflater, Object) overload, so the root is inflated with no
        // parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExpenseTitleBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates to the four-argument inflate, using the default component.
        return inflate(layoutInflater, viewGroup, z,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemExpenseTitleBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With z true, the root is added to viewGroup during inflation; with z false, viewGroup
        // only supplies layout params.
        return (ItemExpenseTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_expense_title, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemExpenseTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Detached inflation: the parent is null and the attach flag is false.
        return (ItemExpenseTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_expense_title, null, false, obj);
    }
}
