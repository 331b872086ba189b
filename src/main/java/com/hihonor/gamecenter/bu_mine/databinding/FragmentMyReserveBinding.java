/*
 * Declares the typed handle for the fragment_my_reserve layout: a content FrameLayout, the
 * myReserveList recycler and one MyReserveFragment variable. Static factories inflate or bind that
 * layout. Each factory ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.fragment_my_reserve, and the library supplies the subclass that fills the fields and
 * implements setFragment. The fragment reference is stored through setFragment and read back with
 * getFragment.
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
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveFragment;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * 我的预约
 */
public abstract class FragmentMyReserveBinding extends ViewDataBinding {
    /**
     * 内容
     */
    @NonNull
    public final FrameLayout flContent;

    /**
     * 预约列表
     */
    @NonNull
    public final HwRecyclerView myReserveList;

    /**
     * Variable slot for the owning fragment; only setFragment in FragmentMyReserveBindingImpl
     * writes it.
     */
    @Bindable
    protected MyReserveFragment mFragment;

    /**
     * Receives views that the subclass has already mapped and cast; this constructor only stores
     * them.
     */
    protected FragmentMyReserveBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent, HwRecyclerView myReserveList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.myReserveList = myReserveList;
    }

    @Nullable
    public MyReserveFragment getFragment() {
        return mFragment;
    }

    public abstract void setFragment(@Nullable MyReserveFragment fragment);
    @NonNull
    public static FragmentMyReserveBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root still provides layout parameters but the view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed straight to inflateInternal; the non-deprecated overloads pass
        // the default one.
        return ViewDataBinding.<FragmentMyReserveBinding>inflateInternal(inflater, R.layout.fragment_my_reserve, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMyReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyReserveBinding>inflateInternal(inflater, R.layout.fragment_my_reserve, null, false, component);
    }

    public static FragmentMyReserveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyReserveBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind producing the binding for fragment_my_reserve.
        return (FragmentMyReserveBinding)bind(component, view, R.layout.fragment_my_reserve);
    }
}
