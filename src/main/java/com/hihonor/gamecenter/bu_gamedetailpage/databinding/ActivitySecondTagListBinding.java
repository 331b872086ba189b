/*
 * Wraps the activity_second_tag_list layout and exposes its single HwRecyclerView as a public
 * final field set by the protected constructor. Its inflate and bind overloads fill in
 * DataBindingUtil's default component when the caller gives none. They then delegate to
 * ViewDataBinding with this layout id and cast the result.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class ActivitySecondTagListBinding extends ViewDataBinding {
    @NonNull
    public final HwRecyclerView recyclerView;

    @NonNull
    public static ActivitySecondTagListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, the inflated root is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySecondTagListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySecondTagListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds only because this layout id maps to this binding type.
        return (ActivitySecondTagListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_second_tag_list, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivitySecondTagListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Uses no parent and does not attach, so the caller must add the root view itself.
        return (ActivitySecondTagListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_second_tag_list, null, false, obj);
    }

    public static ActivitySecondTagListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySecondTagListBinding bind(@NonNull View view, @Nullable Object obj) {
        // Builds the binding over a view that is already inflated instead of inflating a new one.
        return (ActivitySecondTagListBinding) ViewDataBinding.bind(obj, view, R.layout.activity_second_tag_list);
    }

    protected ActivitySecondTagListBinding(Object obj, View view, int i, HwRecyclerView hwRecyclerView) {
        // The subclass passes 0 for i, since it observes no fields.
        super(obj, view, i);
        this.recyclerView = hwRecyclerView;
    }
}
