/*
 * Binds the item_provider_online_time_line layout: a ConstraintLayout root holding one HwTextView
 * and five plain views with top-line, bottom-line, dot and blank-spacer IDs. bind casts the root,
 * then checks the six children in a fixed order and constructs the binding only when all are
 * present, naming the first missing ID otherwise. inflate creates the layout and delegates to
 * bind. layoutOnlineTimeLine and getRoot() refer to the same root object.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public final class ItemProviderOnlineTimeLineBinding implements ViewBinding {
    /**
     * Not looked up by ID; bind sets it to the root view cast to ConstraintLayout, so it is
     * identical to getRoot().
     */
    @NonNull
    public final ConstraintLayout layoutOnlineTimeLine;
    @NonNull
    public final HwTextView tvOnlineTime;
    @NonNull
    public final View viewBottomBlankBottom;
    @NonNull
    public final View viewBottomBlankTop;
    @NonNull
    public final View viewBottomLine;
    @NonNull
    public final View viewGreyDot;
    @NonNull
    public final View viewTopLine;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameter order matches the call in bind; five of the parameters are plain View, so swapping
     * two arguments would compile and silently mix up the spacer and line fields.
     */
    private ItemProviderOnlineTimeLineBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout
            layoutOnlineTimeLine, @NonNull HwTextView tvOnlineTime, @NonNull View viewBottomBlankBottom,
                                              @NonNull View viewBottomBlankTop, @NonNull View
                                                      viewBottomLine, @NonNull View viewGreyDot, @NonNull View viewTopLine) {
        this.rootView = rootView;
        this.layoutOnlineTimeLine = layoutOnlineTimeLine;
        this.tvOnlineTime = tvOnlineTime;
        this.viewBottomBlankBottom = viewBottomBlankBottom;
        this.viewBottomBlankTop = viewBottomBlankTop;
        this.viewBottomLine = viewBottomLine;
        this.viewGreyDot = viewGreyDot;
        this.viewTopLine = viewTopLine;
    }

    @NonNull
    public static ItemProviderOnlineTimeLineBinding bind(@NonNull View view) {
        // Unlike the other bindings, this cast runs before any child lookup, so a root of the
        // wrong type throws ClassCastException even when children are also missing.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id is reassigned before each lookup so that on failure it names the first missing view.
        // For example, with view_bottom_line absent, the message reports that ID, and
        // view_grey_dot and view_top_line are never searched.
        int id = R.id.tv_online_time;
        HwTextView tvOnlineTime = ViewBindings.findChildViewById(view, id);
        if (tvOnlineTime != null) {
            id = R.id.view_bottom_blank_bottom;
            View viewBottomBlankBottom = ViewBindings.findChildViewById(view, id);
            if (viewBottomBlankBottom != null) {
                id = R.id.view_bottom_blank_top;
                View viewBottomBlankTop = ViewBindings.findChildViewById(view, id);
                if (viewBottomBlankTop != null) {
                    id = R.id.view_bottom_line;
                    View viewBottomLine = ViewBindings.findChildViewById(view, id);
                    if (viewBottomLine != null) {
                        id = R.id.view_grey_dot;
                        View viewGreyDot = ViewBindings.findChildViewById(view, id);
                        if (viewGreyDot != null) {
                            id = R.id.view_top_line;
                            View viewTopLine = ViewBindings.findChildViewById(view, id);
                            if (viewTopLine != null) {
                                // The same root reaches the constructor twice, once cast again for
                                // rootView and once as the earlier constraintLayout local for
                                // layoutOnlineTimeLine.
                                return new ItemProviderOnlineTimeLineBinding((ConstraintLayout) view, constraintLayout,
                                        tvOnlineTime, viewBottomBlankBottom, viewBottomBlankTop, viewBottomLine, viewGreyDot, viewTopLine);
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed null check above; by then id holds the ID of the lookup
        // that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProviderOnlineTimeLineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent, so no parent LayoutParams are generated for the root at inflation
        // time.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemProviderOnlineTimeLineBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                            @Nullable ViewGroup viewGroup, boolean isAttachToParent) {
        // Inflation never attaches to viewGroup directly; it is used only for layout params, and
        // the explicit addView below attaches the view when isAttachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_provider_online_time_line, viewGroup, false);
        if (isAttachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
