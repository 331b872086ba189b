/*
 * Declares the abstract data-binding base for the network-accelerate layout, holding its recycler
 * view and three plain views. The static inflate and bind helpers pass the layout resource and a
 * binding component to the library. The library then returns the concrete subclass, which fills
 * these fields through the protected constructor. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import com.hihonor.gamecenter.bu_mine.R;

@SuppressWarnings("unchecked")
public abstract class ActivityNetworkAccelerateBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final android.view.View titleView;

    @androidx.annotation.NonNull
    public final android.view.View viewBg;

    @androidx.annotation.NonNull
    public final android.view.View viewStatus;

    /**
     * Subclasses pass the views they located; _localFieldCount is the number of observable fields
     * the layout tracks.
     */
    protected ActivityNetworkAccelerateBinding(java.lang.Object _bindingComponent, android.view.View _root,
            int _localFieldCount, com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView recyclerView,
            android.view.View titleView, android.view.View viewBg, android.view.View viewStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.viewBg = viewBg;
        this.viewStatus = viewStatus;
    }
    @androidx.annotation.NonNull
    public static ActivityNetworkAccelerateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, so an explicit root and attach flag are
        // honoured with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static ActivityNetworkAccelerateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates unattached (null root, false), so the caller must add the returned root view to
        // a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityNetworkAccelerateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // inflateInternal inflates R.layout.activity_network_accelerate and returns the binding
        // created for it, typed to this class.
        return androidx.databinding.ViewDataBinding.<ActivityNetworkAccelerateBinding>inflateInternal(inflater, R.layout.activity_network_accelerate, null, false, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityNetworkAccelerateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityNetworkAccelerateBinding>inflateInternal(inflater, R.layout.activity_network_accelerate, root, attachToRoot, component);
    }
    /**
     * Wraps a view that is already inflated instead of inflating a new one, using the default
     * component.
     */
    public static ActivityNetworkAccelerateBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNetworkAccelerateBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The base bind looks up the binding for the layout id. The cast fails if the view came
        // from a different layout.
        return (ActivityNetworkAccelerateBinding)bind(component, view, R.layout.activity_network_accelerate);
    }
}
