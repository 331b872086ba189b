package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

/**
 * Typed access to the views of R.layout.com_web_view_fragment. Each final field holds one view
 * with an id in that layout and is fixed once constructed.
 */
public abstract class ComWebViewFragmentBinding extends ViewDataBinding {

    @NonNull
    public final HwRecyclerView recyclerView;

    @NonNull
    public final HwSwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ProgressBar topProgressBar;

    @NonNull
    public final FrameLayout webViewContainer;

    /**
     * Argument order must match ComWebViewFragmentBindingImpl, which picks each view by its slot
     * in the mapped array, not by field order.
     */
    protected ComWebViewFragmentBinding(Object obj, View view, int localFieldCount, HwRecyclerView hwRecyclerView, HwSwipeRefreshLayout hwSwipeRefreshLayout, ProgressBar progressBar, FrameLayout frameLayout) {
        super(obj, view, localFieldCount);
        this.recyclerView = hwRecyclerView;
        this.swipeRefreshLayout = hwSwipeRefreshLayout;
        this.topProgressBar = progressBar;
        this.webViewContainer = frameLayout;
    }

    public static ComWebViewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When z is true the root is added to viewGroup. When it is false, viewGroup only supplies
     * layout params.
     */
    @NonNull
    public static ComWebViewFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if view was inflated from com_web_view_fragment. obj is the binding
     * component and may be null.
     */
    @Deprecated
    public static ComWebViewFragmentBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ComWebViewFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.com_web_view_fragment);
    }

    @Deprecated
    @NonNull
    public static ComWebViewFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ComWebViewFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.com_web_view_fragment, viewGroup, z, obj);
    }

    @NonNull
    public static ComWebViewFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and never attaches, so the caller must add the returned root itself.
     */
    @Deprecated
    @NonNull
    public static ComWebViewFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ComWebViewFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.com_web_view_fragment, null, false, obj);
    }
}
