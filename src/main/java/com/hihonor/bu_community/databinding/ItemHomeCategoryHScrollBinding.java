/*
 * Holds direct references to the views of the item_home_category_h_scroll layout: a
 * ConstraintLayout root containing a pull-more container, a recycler view, a title row with two
 * text views, and two plain marker views. Both inflate overloads create the layout and pass its
 * root to bind. bind looks up each of the seven child views by id and stops at the first one that
 * is absent, reporting that view's resource name. Every field is final and set once in the private
 * constructor, so a caller gets either a fully populated binding or an exception.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemHomeCategoryHScrollBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PullToLeftViewGroupLayout pullMore;

    @NonNull
    public final HwRecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final HwTextView titleText;

    @NonNull
    public final HwTextView tvMoreForum;

    @NonNull
    public final View viewPointChildItem;

    @NonNull
    public final View viewPointChildMore;

    /**
     * With a null parent the inflater has no parent to turn the root element's layout attributes
     * into layout params, so the caller must supply them when it later adds the view.
     */
    @NonNull
    public static ItemHomeCategoryHScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is always told not to attach, so it returns the inflated root rather than
     * parent, and bind receives the right view. The parent is still passed so the root's layout
     * attributes become layout params. When attachToParent is true, parent must be non-null
     * because addView is called on it directly.
     */
    @NonNull
    public static ItemHomeCategoryHScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_category_h_scroll,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemHomeCategoryHScrollBinding(@NonNull ConstraintLayout rootView,
            @NonNull PullToLeftViewGroupLayout pullMore,
            @NonNull HwRecyclerView recyclerView,
            @NonNull ConstraintLayout titleLayout,
            @NonNull HwTextView titleText,
            @NonNull HwTextView tvMoreForum,
            @NonNull View viewPointChildItem,
            @NonNull View viewPointChildMore) {
        this.rootView = rootView;
        this.pullMore = pullMore;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.tvMoreForum = tvMoreForum;
        this.viewPointChildItem = viewPointChildItem;
        this.viewPointChildMore = viewPointChildMore;
    }

    /**
     * rootView must be the ConstraintLayout root of this layout, or the cast at the end throws
     * ClassCastException. Lookups run in a fixed order, and the first null result leaves the
     * labeled block. For example, if both pull_more and title_text are absent, only pull_more is
     * reported.
     */
    @NonNull
    public static ItemHomeCategoryHScrollBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a missing one can be reported by name
        int id;
        missingId: {
            id = R.id.pull_more;
            PullToLeftViewGroupLayout pullMore = ViewBindings.findChildViewById(rootView, id);
            if (pullMore == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            HwRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_layout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            HwTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_more_forum;
            HwTextView tvMoreForum = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreForum == null) {
                break missingId;
            }

            id = R.id.view_point_child_item;
            View viewPointChildItem = ViewBindings.findChildViewById(rootView, id);
            if (viewPointChildItem == null) {
                break missingId;
            }

            id = R.id.view_point_child_more;
            View viewPointChildMore = ViewBindings.findChildViewById(rootView, id);
            if (viewPointChildMore == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded, so every constructor argument meets
            // its NonNull annotation.
            return new ItemHomeCategoryHScrollBinding((ConstraintLayout) rootView, pullMore,
                    recyclerView, titleLayout, titleText, tvMoreForum, viewPointChildItem,
                    viewPointChildMore);
        }
        // getResourceName converts the int id into its full resource name so the message names the
        // missing view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
