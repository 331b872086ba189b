/*
 * Binds the item_provider_app_detail_comment_click layout, which is always inflated straight into
 * a caller-supplied parent, so the binding's root is that parent. inflate adds the layout's views
 * to parent and then runs bind on parent, which finds four plain View children for the all, hot,
 * new and same-device filter points. bind either returns with all four found or throws a
 * NullPointerException naming the first absent id.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;

public final class ItemProviderAppDetailCommentClickBinding implements ViewBinding {

    /**
     * Plain View with no layout-specific type. When created through inflate it is the parent
     * ViewGroup, not a view from the layout file.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View viewPointCommentShowFilterAll;

    @NonNull
    public final View viewPointCommentShowFilterHot;

    @NonNull
    public final View viewPointCommentShowFilterNew;

    @NonNull
    public final View viewPointCommentShowFilterSameDevice;

    private ItemProviderAppDetailCommentClickBinding(@NonNull View rootView, @NonNull View viewPointCommentShowFilterAll, @NonNull View viewPointCommentShowFilterHot, @NonNull View viewPointCommentShowFilterNew, @NonNull View viewPointCommentShowFilterSameDevice) {
        this.rootView = rootView;
        this.viewPointCommentShowFilterAll = viewPointCommentShowFilterAll;
        this.viewPointCommentShowFilterHot = viewPointCommentShowFilterHot;
        this.viewPointCommentShowFilterNew = viewPointCommentShowFilterNew;
        this.viewPointCommentShowFilterSameDevice = viewPointCommentShowFilterSameDevice;
    }

    @NonNull
    public static ItemProviderAppDetailCommentClickBinding bind(@NonNull View rootView) {
        // Lookups run all, hot, new, same_device, and the id variable keeps the one that failed
        // for the error message below.
        int id = R.id.view_point_comment_show_filter_all;
        View viewFindChildViewById = ViewBindings.findChildViewById(rootView, id);
        if (viewFindChildViewById != null) {
            id = R.id.view_point_comment_show_filter_hot;
            View viewFindChildViewById2 = ViewBindings.findChildViewById(rootView, id);
            if (viewFindChildViewById2 != null) {
                id = R.id.view_point_comment_show_filter_new;
                View viewFindChildViewById3 = ViewBindings.findChildViewById(rootView, id);
                if (viewFindChildViewById3 != null) {
                    id = R.id.view_point_comment_show_filter_same_device;
                    View viewFindChildViewById4 = ViewBindings.findChildViewById(rootView, id);
                    if (viewFindChildViewById4 != null) {
                        // rootView is passed on without a cast, so any View type is accepted as
                        // the root.
                        return new ItemProviderAppDetailCommentClickBinding(rootView, viewFindChildViewById, viewFindChildViewById2, viewFindChildViewById3, viewFindChildViewById4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemProviderAppDetailCommentClickBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // No overload without a parent is offered, and a null parent is rejected with the message
        // "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, the two-argument inflate attaches the layout's views as
        // children of parent. The returned view is ignored.
        inflater.inflate(R.layout.item_provider_app_detail_comment_click, parent);
        // Binding on parent means the four lookups search everything under parent, including
        // children it held before this call.
        return bind(parent);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
