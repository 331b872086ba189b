/*
 * Holds typed references to the four views of the com_web_view_fragment layout: a list, the
 * swipe-refresh container around it, a top progress bar and a frame for a web view. It also offers
 * static factories that inflate that layout or attach to a view already inflated from it.
 * Overloads without a component fill in DataBindingUtil's default component and forward to the
 * overloads that take one. Those pass the layout id to ViewDataBinding and cast the binding it
 * returns. The fields are set once in the constructor and never change.
 */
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
     * The four views arrive by position, and a subclass must find them itself before calling this.
     * localFieldCount goes straight to ViewDataBinding; ComWebViewFragmentBindingImpl passes 0
     * because it observes nothing.
     */
    protected ComWebViewFragmentBinding(Object component, View view, int localFieldCount, HwRecyclerView hwRecyclerView, HwSwipeRefreshLayout hwSwipeRefreshLayout, ProgressBar progressBar, FrameLayout frameLayout) {
        super(component, view, localFieldCount);
        this.recyclerView = hwRecyclerView;
        this.swipeRefreshLayout = hwSwipeRefreshLayout;
        this.topProgressBar = progressBar;
        this.webViewContainer = frameLayout;
    }

    public static ComWebViewFragmentBinding bind(@NonNull View view) {
        // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
        // That null reaches ViewDataBinding.bind, which the overload below allows.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true the root is added to viewGroup. Otherwise viewGroup only supplies
     * layout params.
     */
    @NonNull
    public static ComWebViewFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if view was inflated from com_web_view_fragment. The binding
     * component may be null.
     */
    @Deprecated
    public static ComWebViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind chooses the binding class from the layout id. A view from a
        // different layout produces a binding of another type, and this cast then throws
        // ClassCastException.
        return (ComWebViewFragmentBinding) ViewDataBinding.bind(component, view, R.layout.com_web_view_fragment);
    }

    @Deprecated
    @NonNull
    public static ComWebViewFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // A single inflateInternal call both inflates the layout and builds the binding, so the
        // caller never holds a view without its binding.
        return (ComWebViewFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.com_web_view_fragment, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ComWebViewFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This takes the same path as the three-argument inflate, only with no parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComWebViewFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With a null parent and attach false, the root gets no layout params from any container.
        // The caller must add it to a hierarchy, and params are applied there.
        return (ComWebViewFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.com_web_view_fragment, null, false, component);
    }
}
