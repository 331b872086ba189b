/*
 * Abstract data binding for item_add_circle_category_h_scroll, a title row with a title and a
 * more-text view above a list area holding an HwRecyclerView. It declares no bindable variables,
 * so callers use it only for its typed view fields. Instances come from inflate or bind, which
 * pass the layout id to ViewDataBinding and cast the result to this type.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemAddCircleCategoryHScrollBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout listLayout;

    @NonNull
    public final HwRecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final HwTextView titleText;

    @NonNull
    public final HwTextView tvMoreAddCircle;

    /**
     * i is the count of observed fields, and ItemAddCircleCategoryHScrollBindingImpl passes 0
     * because nothing here is observed.
     */
    protected ItemAddCircleCategoryHScrollBinding(Object object, View view, int i, RelativeLayout listLayout, HwRecyclerView recyclerView, ConstraintLayout titleLayout, HwTextView titleText, HwTextView tvMoreAddCircle) {
        super(object, view, i);
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.tvMoreAddCircle = tvMoreAddCircle;
    }

    /**
     * Uses the default component from DataBindingUtil with no parent and no attachment.
     */
    @NonNull
    public static ItemAddCircleCategoryHScrollBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is attachToParent; when it is true the inflated view is added to viewGroup.
     */
    @NonNull
    public static ItemAddCircleCategoryHScrollBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated forms take the binding component as obj; the public overloads above call them
     * with the default one.
     */
    @Deprecated
    @NonNull
    public static ItemAddCircleCategoryHScrollBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemAddCircleCategoryHScrollBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_add_circle_category_h_scroll, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ItemAddCircleCategoryHScrollBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemAddCircleCategoryHScrollBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_add_circle_category_h_scroll, viewGroup, z, obj);
    }

    /**
     * Binds a view already inflated from item_add_circle_category_h_scroll.
     */
    public static ItemAddCircleCategoryHScrollBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddCircleCategoryHScrollBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemAddCircleCategoryHScrollBinding) ViewDataBinding.bind(obj, view, R.layout.item_add_circle_category_h_scroll);
    }
}
