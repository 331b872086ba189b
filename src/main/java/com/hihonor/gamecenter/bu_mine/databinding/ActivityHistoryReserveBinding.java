/*
 * Declares a typed binding for the history-reserve layout. It exposes the list view from that
 * layout and holds a bindable activity reference. The inflate and bind overloads that take no
 * component fetch the default one from DataBindingUtil and forward to the deprecated overloads.
 * Those overloads hand the layout resource to ViewDataBinding, which builds the concrete subclass.
 * Subclasses supply the constructor arguments and implement setActivity.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.reserve.HistoryReserveActivity;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class ActivityHistoryReserveBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setActivity stores a value; getActivity returns whatever was last
     * stored.
     */
    @Bindable
    protected HistoryReserveActivity mActivity;
    @NonNull
    public final HwRecyclerView historyReserveList;

    @NonNull
    public static ActivityHistoryReserveBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the (inflater, component) overload, so the new view has no parent and is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed in must be the root of an already inflated activity_history_reserve layout,
     * because the layout id is what selects the binding class.
     */
    public static ActivityHistoryReserveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHistoryReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view tree; the caller must add
        // the root view to a window or parent itself.
        return ViewDataBinding.<ActivityHistoryReserveBinding>inflateInternal(inflater, R.layout.activity_history_reserve, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityHistoryReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHistoryReserveBinding>inflateInternal(inflater, R.layout.activity_history_reserve, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityHistoryReserveBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass bind returns a general binding, so the cast relies on the layout id
        // having selected this binding type.
        return (ActivityHistoryReserveBinding) bind(component, view, R.layout.activity_history_reserve);
    }

    /**
     * The subclass finds the list view and passes it in; localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected ActivityHistoryReserveBinding(Object bindingComponent, View root, int localFieldCount, HwRecyclerView historyReserveList) {
        super(bindingComponent, root, localFieldCount);
        this.historyReserveList = historyReserveList;
    }

    /**
     * Subclasses decide whether storing the activity also schedules a rebind.
     */
    public abstract void setActivity(@Nullable HistoryReserveActivity activity);

    @Nullable
    public HistoryReserveActivity getActivity() {
        return mActivity;
    }
}
