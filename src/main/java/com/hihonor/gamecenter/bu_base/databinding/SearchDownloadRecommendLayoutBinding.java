/*
 * Wraps the search download recommendation layout: a LinearLayout root with a top line view, a
 * child HwRecyclerView and a title HwTextView. Inflating always goes through bind, which looks the
 * three children up by id. It either builds the binding or throws naming the first missing view,
 * so no field of a returned binding is null.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class SearchDownloadRecommendLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View lineViewTop;

    @NonNull
    public final HwRecyclerView recyclerViewChild;

    @NonNull
    public final HwTextView tvTitle;

    private SearchDownloadRecommendLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull View lineViewTop, @NonNull HwRecyclerView recyclerViewChild,
            @NonNull HwTextView tvTitle) {
        this.rootView = rootView;
        this.lineViewTop = lineViewTop;
        this.recyclerViewChild = recyclerViewChild;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchDownloadRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchDownloadRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done afterwards with addView,
        // so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.search_download_recommend_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchDownloadRecommendLayoutBinding bind(@NonNull View rootView) {
        int id;
        // On any failed lookup the labelled block is left, and id still holds the id just
        // searched, which the message below reports.
        missingId: {
            id = R.id.line_view_top;
            View lineViewTop = ViewBindings.findChildViewById(rootView, id);
            if (lineViewTop == null) {
                break missingId;
            }

            // Views are checked in the order line_view_top, recycler_view_child, tv_title. With
            // the recycler view missing, the message names recycler_view_child even if tv_title is
            // also absent.
            id = R.id.recycler_view_child;
            HwRecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewChild == null) {
                break missingId;
            }

            id = R.id.tv_title;
            HwTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The LinearLayout cast comes last, so a wrong root type fails only once all three
            // children are found.
            return new SearchDownloadRecommendLayoutBinding((LinearLayout) rootView, lineViewTop,
                    recyclerViewChild, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
