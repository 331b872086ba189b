/*
 * Wraps the item_child_game_big_event_child layout, giving typed access to its ConstraintLayout
 * root, one ItemEventNodeView and two HwTextViews. The inflate overloads create the view tree and
 * pass its root to bind. bind resolves the three children in order and builds the binding only if
 * all are found. Otherwise it throws and names the first absent id.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.widget.ItemEventNodeView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildGameBigEventChildBinding implements ViewBinding {
    @NonNull
    public final ItemEventNodeView eventNodeView;
    /**
     * Not a child view: bind casts the root itself, so this field and rootView are the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout layoutItemView;
    @NonNull
    public final HwTextView tvEventMore;
    @NonNull
    public final HwTextView tvEventTitle;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ItemChildGameBigEventChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChildGameBigEventChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup host, boolean attachToRoot) {
        // attachToRoot is forced false so the return value is the inflated layout rather than
        // host; attachment happens in the next step when requested.
        View root = inflater.inflate(R.layout.item_child_game_big_event_child, host, false);
        if (attachToRoot) {
            host.addView(root);
        }
        return bind(root);
    }

    private ItemChildGameBigEventChildBinding(@NonNull ConstraintLayout rootView, @NonNull ItemEventNodeView eventNodeView, @NonNull ConstraintLayout layoutItemView, @NonNull HwTextView tvEventMore, @NonNull HwTextView tvEventTitle) {
        this.rootView = rootView;
        this.eventNodeView = eventNodeView;
        this.layoutItemView = layoutItemView;
        this.tvEventMore = tvEventMore;
        this.tvEventTitle = tvEventTitle;
    }

    @NonNull
    public static ItemChildGameBigEventChildBinding bind(@NonNull View rootView) {
        // Each missingId assignment precedes its lookup; for a root lacking tv_event_more,
        // eventNodeView resolves, the next lookup returns null and the exception names
        // tv_event_more.
        int missingId = R.id.event_node_view;
        ItemEventNodeView eventNodeView = (ItemEventNodeView) ViewBindings.findChildViewById(rootView, missingId);
        if (eventNodeView != null) {
            ConstraintLayout layoutItemView = (ConstraintLayout) rootView;
            missingId = R.id.tv_event_more;
            HwTextView tvEventMore = (HwTextView) ViewBindings.findChildViewById(rootView, missingId);
            if (tvEventMore != null) {
                missingId = R.id.tv_event_title;
                HwTextView tvEventTitle = (HwTextView) ViewBindings.findChildViewById(rootView, missingId);
                if (tvEventTitle != null) {
                    return new ItemChildGameBigEventChildBinding(layoutItemView, eventNodeView, layoutItemView, tvEventMore, tvEventTitle);
                }
            }
        }
        // The message carries the full resource name of whichever id failed, read from the root's
        // own Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
