/*
 * Defines the binding type for the expense-record layout, whose only referenced view is a
 * HwRecyclerView. The static bind and inflate overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking overloads, which call
 * the data binding library with R.layout.activity_expense_record. The library builds the concrete
 * subclass, which supplies the list view to the constructor.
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
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class ActivityExpenseRecordBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned; the caller attaches the adapter and layout
     * manager.
     */
    @NonNull
    public final HwRecyclerView recyclerView;
    /**
     * localFieldCount is the number of observable fields the library tracks; the subclass shown
     * passes 0.
     */
    protected ActivityExpenseRecordBinding(Object bindingComponent, View view, int localFieldCount, HwRecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * The view must be the root of an inflated activity_expense_record layout.
     */
    public static ActivityExpenseRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExpenseRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityExpenseRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding built for this layout id is of this type; a mismatch throws
        // ClassCastException.
        return (ActivityExpenseRecordBinding) ViewDataBinding.bind(component, view, R.layout.activity_expense_record);
    }
    @Deprecated
    @NonNull
    public static ActivityExpenseRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Passing the parent even when not attaching lets the inflater apply the root's layout_*
        // attributes from that parent.
        return (ActivityExpenseRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_expense_record, viewGroup, attachToParent, component);
    }
    @NonNull
    public static ActivityExpenseRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityExpenseRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With a null parent the root's layout_* attributes from the XML are not applied, so the
        // caller supplies layout params when adding the root.
        return (ActivityExpenseRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_expense_record, null, false, component);
    }
}
