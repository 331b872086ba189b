/*
 * Binds the item_provider_post_detail_banner layout: a ConstraintLayout root with a nested scroll
 * host, a banner recycler view, a current page text view and a dot indicator. bind resolves the
 * four children in a fixed order and tracks the ID being searched, so a missing one is named in
 * the exception. inflate builds the view hierarchy and hands its root to bind, so a returned
 * binding always has all four references set.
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

import com.hihonor.gamecenter.base_ui.layout.NestedScrollableHostInViewPagerNode;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.view.DotIndicatorView;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemProviderPostDetailBannerBinding implements ViewBinding {
    @NonNull
    public final NestedScrollableHostInViewPagerNode layoutRecycler;
    @NonNull
    public final HwRecyclerView recyclerViewBanner;
    @NonNull
    public final HwTextView tvCurrentPage;
    @NonNull
    public final DotIndicatorView viewBannerDot;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only stores references. Parameters map in order to rootView, layoutRecycler,
     * recyclerViewBanner, tvCurrentPage and viewBannerDot, which is the order bind passes them.
     */
    private ItemProviderPostDetailBannerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull
    NestedScrollableHostInViewPagerNode nestedScrollableHostForBannerInViewPager, @NonNull HwRecyclerView recyclerView, @NonNull HwTextView hwTextView, @NonNull DotIndicatorView dotIndicatorView) {
        this.rootView = constraintLayout;
        this.layoutRecycler = nestedScrollableHostForBannerInViewPager;
        this.recyclerViewBanner = recyclerView;
        this.tvCurrentPage = hwTextView;
        this.viewBannerDot = dotIndicatorView;
    }

    @NonNull
    public static ItemProviderPostDetailBannerBinding bind(@NonNull View view) {
        // The first lookup sets id before searching; each later step overwrites it, so id always
        // matches the view currently being looked up.
        int id = R.id.layout_recycler;
        // The result is assigned to the custom scroll host type; a view with this ID of another
        // class fails with ClassCastException rather than a null result.
        NestedScrollableHostInViewPagerNode layoutRecycler =
                ViewBindings.findChildViewById(view, id);
        if (layoutRecycler != null) {
            id = R.id.recycler_view_banner;
            HwRecyclerView recyclerViewBanner = ViewBindings.findChildViewById(view, id);
            if (recyclerViewBanner != null) {
                id = R.id.tv_current_page;
                HwTextView tvCurrentPage = ViewBindings.findChildViewById(view, id);
                if (tvCurrentPage != null) {
                    id = R.id.view_banner_dot;
                    DotIndicatorView viewBannerDot = ViewBindings.findChildViewById(view, id);
                    if (viewBannerDot != null) {
                        // The root is cast only after all four children are found, so a missing
                        // child is reported before a wrong root type.
                        return new ItemProviderPostDetailBannerBinding((ConstraintLayout) view, layoutRecycler,
                                recyclerViewBanner, tvCurrentPage, viewBannerDot);
                    }
                }
            }
        }
        // Example: if tv_current_page is absent, id still holds R.id.tv_current_page,
        // view_banner_dot is never searched, and the message names tv_current_page.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProviderPostDetailBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attachment, leaving the caller to add getRoot() to a
        // hierarchy.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemProviderPostDetailBannerBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                              @Nullable ViewGroup viewGroup, boolean isAttachToParent) {
        // attachToRoot is false so the inflater returns the banner root itself. It is attached
        // below only when isAttachToParent is true, and bind then receives that same root.
        View inflate = layoutInflater.inflate(R.layout.item_provider_post_detail_banner, viewGroup, false);
        if (isAttachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
