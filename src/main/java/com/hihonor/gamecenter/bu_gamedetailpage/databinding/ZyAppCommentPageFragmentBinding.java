/*
 * Binds the comment page fragment layout, whose FrameLayout root holds a load-more footer, a tip
 * text view, a RecyclerView, a SmartRefreshLayout, a loading layout and an included failure view.
 * Both inflate factories end in bind, which finds each child by id in order and throws a
 * NullPointerException naming the first one missing. The failure view is not kept as a raw View:
 * it is wrapped in its own ZyCommentNetworkUnglivableViewBinding, and callers reach its children
 * through zyAppLoadFailed.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.ClassicLoadMoreView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ZyAppCommentPageFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ClassicLoadMoreView fragmentCommentLoadMoreFooter;

    @NonNull
    public final TextView noSameModelTips;

    @NonNull
    public final RecyclerView zyAppCommentListView;

    @NonNull
    public final SmartRefreshLayout zyAppCommentListViewContainer;

    @NonNull
    public final SearchLoadingLayout zyAppCommentLoading;

    /**
     * A nested binding, not a view. bind builds it from the view found under zy_app_load_failed,
     * so binding this layout also depends on what that binding's bind needs from the view.
     */
    @NonNull
    public final ZyCommentNetworkUnglivableViewBinding zyAppLoadFailed;

    @NonNull
    public static ZyAppCommentPageFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so the returned root has no parent-derived layout params until
        // the caller places it.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZyAppCommentPageFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. Attach stays false so inflate returns the new
        // root for bind, and attachToParent true then needs a non-null viewGroup to add it to.
        View inflate = layoutInflater.inflate(R.layout.zy_app_comment_page_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ZyAppCommentPageFragmentBinding(@NonNull FrameLayout rootView, @NonNull ClassicLoadMoreView fragmentCommentLoadMoreFooter, @NonNull TextView noSameModelTips, @NonNull RecyclerView zyAppCommentListView, @NonNull SmartRefreshLayout zyAppCommentListViewContainer, @NonNull SearchLoadingLayout zyAppCommentLoading, @NonNull ZyCommentNetworkUnglivableViewBinding zyAppLoadFailed) {
        this.rootView = rootView;
        this.fragmentCommentLoadMoreFooter = fragmentCommentLoadMoreFooter;
        this.noSameModelTips = noSameModelTips;
        this.zyAppCommentListView = zyAppCommentListView;
        this.zyAppCommentListViewContainer = zyAppCommentListViewContainer;
        this.zyAppCommentLoading = zyAppCommentLoading;
        this.zyAppLoadFailed = zyAppLoadFailed;
    }

    @NonNull
    public static ZyAppCommentPageFragmentBinding bind(@NonNull View view) {
        // id is reassigned before every lookup so that, on a null result, the throw below names
        // the failed id. For example, a missing RecyclerView leaves R.id.zy_app_comment_list_view
        // there.
        int id = R.id.fragment_comment_load_more_footer;
        ClassicLoadMoreView fragmentCommentLoadMoreFooter = (ClassicLoadMoreView) ViewBindings.findChildViewById(view, id);
        if (fragmentCommentLoadMoreFooter != null) {
            id = R.id.noSameModelTips;
            TextView noSameModelTips = (TextView) ViewBindings.findChildViewById(view, id);
            if (noSameModelTips != null) {
                id = R.id.zy_app_comment_list_view;
                RecyclerView zyAppCommentListView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (zyAppCommentListView != null) {
                    id = R.id.zy_app_comment_list_view_container;
                    SmartRefreshLayout zyAppCommentListViewContainer = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (zyAppCommentListViewContainer != null) {
                        id = R.id.zy_app_comment_loading;
                        SearchLoadingLayout zyAppCommentLoading = (SearchLoadingLayout) ViewBindings.findChildViewById(view, id);
                        if (zyAppCommentLoading != null) {
                            id = R.id.zy_app_load_failed;
                            // Fetched as a plain View with no cast, then handed to the nested
                            // binding's bind below.
                            View zyAppLoadFailed = ViewBindings.findChildViewById(view, id);
                            if (zyAppLoadFailed != null) {
                                // The nested bind runs only after every other lookup has
                                // succeeded, so an earlier missing id is reported before the
                                // included layout is examined. The root is cast to FrameLayout,
                                // not looked up.
                                return new ZyAppCommentPageFragmentBinding((FrameLayout) view, fragmentCommentLoadMoreFooter, noSameModelTips, zyAppCommentListView, zyAppCommentListViewContainer, zyAppCommentLoading, ZyCommentNetworkUnglivableViewBinding.bind(zyAppLoadFailed));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; it reports the first missing id in lookup
        // order and no others.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
