/*
 * Declares the typed handle for the fragment_my_reserve_ass layout: two view fields and one
 * MyReserveAssFragment variable, plus static factories that inflate or bind that layout. Every
 * factory ends in ViewDataBinding.inflateInternal or the base bind with the same layout id, and
 * the library returns the concrete subclass that implements setFragment. Callers get an instance
 * from inflate or bind and then call setFragment; the value is read back through getFragment.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveAssFragment;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * 我的预约
 */
public abstract class FragmentMyReserveAssBinding extends ViewDataBinding {
    /**
     * 内容
     */
    @NonNull
    public final FrameLayout flContent;

    /**
     * 预约列表
     */
    @NonNull
    public final HwRecyclerView rvReserveAss;

    /**
     * Holds the variable the layout may reference; it is written only through setFragment, whose
     * body is in FragmentMyReserveAssBindingImpl.
     */
    @Bindable
    protected MyReserveAssFragment mFragment;

    /**
     * The views arrive already located and cast by the subclass, so this constructor only stores
     * them.
     */
    protected FragmentMyReserveAssBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent, HwRecyclerView rvReserveAss) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.rvReserveAss = rvReserveAss;
    }

    @Nullable
    public MyReserveAssFragment getFragment() {
        return mFragment;
    }

    public abstract void setFragment(@Nullable MyReserveAssFragment fragment);
    @NonNull
    public static FragmentMyReserveAssBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload below with the default component, so the view is
        // inflated with no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyReserveAssBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyReserveAssBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed through unchanged; the shorter overloads supply the
        // default one.
        return ViewDataBinding.<FragmentMyReserveAssBinding>inflateInternal(inflater, R.layout.fragment_my_reserve_ass, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMyReserveAssBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyReserveAssBinding>inflateInternal(inflater, R.layout.fragment_my_reserve_ass, null, false, component);
    }

    public static FragmentMyReserveAssBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyReserveAssBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base bind built a binding for fragment_my_reserve_ass, the layout
        // this type declares.
        return (FragmentMyReserveAssBinding)bind(component, view, R.layout.fragment_my_reserve_ass);
    }
}
