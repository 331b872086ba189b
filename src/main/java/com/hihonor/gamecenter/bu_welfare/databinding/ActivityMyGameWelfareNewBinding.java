/*
 * Describes the data-binding layout activity_my_game_welfare_new, whose only exposed child is a
 * RecyclerView. The short bind and inflate overloads add DataBindingUtil.getDefaultComponent() and
 * delegate to the overloads that take obj. Those call ViewDataBinding.bind or inflateInternal with
 * this layout id and cast the result to this type. The constructor hands the RecyclerView to
 * subclasses, so callers never look it up by id.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_welfare.R;

public abstract class ActivityMyGameWelfareNewBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view its subclass pulls out of the layout, and
     * never reassigned.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public static ActivityMyGameWelfareNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyGameWelfareNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyGameWelfareNewBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the binding that ViewDataBinding.bind returns for
        // R.layout.activity_my_game_welfare_new is an instance of this type.
        return (ActivityMyGameWelfareNewBinding) ViewDataBinding.bind(obj, view, R.layout.activity_my_game_welfare_new);
    }

    @Deprecated
    @NonNull
    public static ActivityMyGameWelfareNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is the attach-to-parent flag, forwarded unchanged to inflateInternal together with
        // viewGroup.
        return (ActivityMyGameWelfareNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_my_game_welfare_new, viewGroup, z, obj);
    }

    @NonNull
    public static ActivityMyGameWelfareNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyGameWelfareNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Null parent and false attach mean the root is inflated standalone, without any parent's
        // layout params.
        return (ActivityMyGameWelfareNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_my_game_welfare_new, null, false, obj);
    }

    /**
     * i is passed to ViewDataBinding as the number of observed local fields; the subclass passes
     * 0.
     */
    protected ActivityMyGameWelfareNewBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }
}
