/*
 * Holds typed references to the views of the activity_event_node layout, plus the static factories
 * that create or attach a binding for it. Besides plain views it holds nodeRetry, the child
 * binding of an included layout, whose views are reached through that binding's own fields. The
 * factories route through ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout
 * id and cast the concrete subclass they return. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.databinding.PageRetryEmptyViewBinding;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwbottomsheet.widget.HwBottomSheet;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityEventNodeBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final ConstraintLayout dragContent;

    @NonNull
    public final ConstraintLayout dragView;

    @NonNull
    public final HwImageView ivNodeIcon;

    @NonNull
    public final FrameLayout mainContent;

    @NonNull
    public final HwRecyclerView nodeRecyclerView;

    /**
     * A nested binding, not a view; the subclass keeps its rebinding, pending checks and lifecycle
     * in step with this one.
     */
    @NonNull
    public final PageRetryEmptyViewBinding nodeRetry;

    @NonNull
    public final HwBottomSheet slidingLayout;

    @NonNull
    public final ConstraintLayout titleView;

    @NonNull
    public final HwTextView tvNodeTitle;

    /**
     * The int is the number of observable local fields the subclass tracks; views arrive in this
     * fixed argument order and must match the subclass's casts.
     */
    protected ActivityEventNodeBinding(Object obj, View view, int i, RelativeLayout contentView, ConstraintLayout dragContent, ConstraintLayout dragView, HwImageView ivNodeIcon, FrameLayout mainContent, HwRecyclerView nodeRecyclerView, PageRetryEmptyViewBinding nodeRetry, HwBottomSheet slidingLayout, ConstraintLayout titleView, HwTextView tvNodeTitle) {
        super(obj, view, i);
        this.contentView = contentView;
        this.dragContent = dragContent;
        this.dragView = dragView;
        this.ivNodeIcon = ivNodeIcon;
        this.mainContent = mainContent;
        this.nodeRecyclerView = nodeRecyclerView;
        this.nodeRetry = nodeRetry;
        this.slidingLayout = slidingLayout;
        this.titleView = titleView;
        this.tvNodeTitle = tvNodeTitle;
    }

    /**
     * Wraps a view tree already inflated from activity_event_node instead of inflating a new one.
     */
    public static ActivityEventNodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEventNodeBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityEventNodeBinding) ViewDataBinding.bind(obj, view, R.layout.activity_event_node);
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a container.
     */
    @NonNull
    public static ActivityEventNodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEventNodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEventNodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityEventNodeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_event_node, null, false, obj);
    }

    /**
     * With z true the new root is attached to viewGroup; with z false the parent only supplies
     * layout params.
     */
    @Deprecated
    @NonNull
    public static ActivityEventNodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityEventNodeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_event_node, viewGroup, z, obj);
    }
}
