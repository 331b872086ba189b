/*
 * Gives typed access to the views of the item_expense_content layout through the data binding
 * library. Eight public final fields hold the layout's two ConstraintLayouts, its arrow image and
 * five text views, and the protected constructor sets each of them once. Callers get an instance
 * either by inflating the layout or by binding a view that is already inflated. Every static
 * factory ends in ViewDataBinding.bind or inflateInternal with this layout's resource ID and casts
 * the result. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemExpenseContentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clInfo;

    @NonNull
    public final HwImageView ivArrow;

    @NonNull
    public final HwTextView moreText;

    @NonNull
    public final HwTextView tvGrowthValue;

    @NonNull
    public final HwTextView tvMoney;

    @NonNull
    public final HwTextView tvStatus;

    @NonNull
    public final HwTextView tvTime;

    @Deprecated
    public static ItemExpenseContentBinding bind(@NonNull View view, @Nullable Object obj) {
        // Finds or creates the binding for a view already inflated from item_expense_content, with
        // obj as the binding component; the cast holds only for views from that layout.
        return (ItemExpenseContentBinding) bind(obj, view, R.layout.item_expense_content);
    }

    @Deprecated
    @NonNull
    public static ItemExpenseContentBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is the attach-to-parent flag passed to inflation; with z false, viewGroup only
        // supplies layout params and the root is not added to it.
        return (ItemExpenseContentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.item_expense_content, viewGroup, z, obj);
    }

    protected ItemExpenseContentBinding(Object obj, View view, int i, ConstraintLayout clContent,
            ConstraintLayout clInfo, HwImageView ivArrow, HwTextView moreText,
            HwTextView tvGrowthValue, HwTextView tvMoney, HwTextView tvStatus,
            HwTextView tvTime) {
        // The 0 tells the base class that this binding tracks no observable fields.
        super(obj, view, i);
        this.clContent = clContent;
        this.clInfo = clInfo;
        this.ivArrow = ivArrow;
        this.moreText = moreText;
        this.tvGrowthValue = tvGrowthValue;
        this.tvMoney = tvMoney;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    public static ItemExpenseContentBinding bind(@NonNull View view) {
        // Resolves to the deprecated two-argument bind above; the default component is null unless
        // one has been set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExpenseContentBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates to the four-argument inflate, using the default component.
        return inflate(layoutInflater, viewGroup, z,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExpenseContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Resolves to the (LayoutInflater, Object) overload below, which inflates with no parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemExpenseContentBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object obj) {
        // A null parent and a false attach flag return a detached root; whoever later adds it to a
        // hierarchy sets its layout params.
        return (ItemExpenseContentBinding) inflateInternal(layoutInflater,
                R.layout.item_expense_content, null, false, obj);
    }
}
