/*
 * Abstract data binding for item_child_timeline, exposing its single tvTitle text view. Its static
 * bind and inflate overloads funnel into ViewDataBinding.bind or inflateInternal with the layout
 * id. The library creates the subclass mapped to that layout, and the result is cast to this type.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ItemChildTimelineBinding extends ViewDataBinding {
    @NonNull
    public final HwTextView tvTitle;

    public static ItemChildTimelineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChildTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed to ViewDataBinding.bind along with the view and the layout id.
     */
    @Deprecated
    public static ItemChildTimelineBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChildTimelineBinding) ViewDataBinding.bind(component, view, R.layout.item_child_timeline);
    }

    @Deprecated
    @NonNull
    public static ItemChildTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Attachment is left to inflateInternal, which receives attachToParent directly instead of
        // adding the root here.
        return (ItemChildTimelineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_child_timeline, parent, attachToParent, component);
    }

    @NonNull
    public static ItemChildTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChildTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemChildTimelineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_child_timeline, null, false, component);
    }

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
     * subclass tracks. tvTitle is assigned after super returns.
     */
    protected ItemChildTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount, HwTextView tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle2;
    }
}
