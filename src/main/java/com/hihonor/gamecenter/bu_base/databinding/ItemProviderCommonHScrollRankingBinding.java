/*
 * Binds the ranking carousel item layout: two header images, a sub-tab widget, a "more" text view
 * and a child ViewPager2, all inside a rounded constraint root. inflate creates the hierarchy
 * detached and adds it to a parent only when asked. bind finds each child by id in order and
 * throws a NullPointerException naming the first missing one. The root itself doubles as the
 * layoutItem field, so no lookup is needed for it.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemProviderCommonHScrollRankingBinding implements ViewBinding {
    @NonNull
    private final RoundedConstraintLayout rootView;

    @NonNull
    public final HwImageView ivRankingHead;

    @NonNull
    public final HwImageView ivRankingHeadMax;

    /**
     * This refers to the same object as rootView; the layout's root carries this id, so it is
     * exposed under a second name instead of being searched for.
     */
    @NonNull
    public final RoundedConstraintLayout layoutItem;

    @NonNull
    public final MySubTabWidget subTabRanking;

    @NonNull
    public final HwTextView tvMore;

    @NonNull
    public final ViewPager2 viewPager2Child;

    private ItemProviderCommonHScrollRankingBinding(@NonNull RoundedConstraintLayout rootView,
            @NonNull HwImageView ivRankingHead, @NonNull HwImageView ivRankingHeadMax,
            @NonNull RoundedConstraintLayout layoutItem, @NonNull MySubTabWidget subTabRanking,
            @NonNull HwTextView tvMore, @NonNull ViewPager2 viewPager2Child) {
        this.rootView = rootView;
        this.ivRankingHead = ivRankingHead;
        this.ivRankingHeadMax = ivRankingHeadMax;
        this.layoutItem = layoutItem;
        this.subTabRanking = subTabRanking;
        this.tvMore = tvMore;
        this.viewPager2Child = viewPager2Child;
    }

    @Override
    @NonNull
    public RoundedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProviderCommonHScrollRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root has no container yet and the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProviderCommonHScrollRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so passing attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_provider_common_h_scroll_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProviderCommonHScrollRankingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_ranking_head;
            HwImageView ivRankingHead = (HwImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRankingHead == null) {
                break missingId;
            }

            id = R.id.iv_ranking_head_max;
            HwImageView ivRankingHeadMax = (HwImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRankingHeadMax == null) {
                break missingId;
            }

            // This cast runs before the last three lookups, so a root that is not a
            // RoundedConstraintLayout fails with ClassCastException even if later ids would also
            // be missing.
            RoundedConstraintLayout layoutItem = (RoundedConstraintLayout) rootView;

            id = R.id.sub_tab_ranking;
            MySubTabWidget subTabRanking = (MySubTabWidget) ViewBindings.findChildViewById(rootView, id);
            if (subTabRanking == null) {
                break missingId;
            }

            id = R.id.tv_more;
            HwTextView tvMore = (HwTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.view_pager2_child;
            ViewPager2 viewPager2Child = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager2Child == null) {
                break missingId;
            }

            // Every required child was found; rootView is passed twice in effect, once as the root
            // and once as layoutItem.
            return new ItemProviderCommonHScrollRankingBinding((RoundedConstraintLayout) rootView, ivRankingHead,
                    ivRankingHeadMax, layoutItem, subTabRanking, tvMore, viewPager2Child);
        }
        // id still holds the id whose lookup failed, for example R.id.tv_more when only the text
        // view is absent, and its resource name becomes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
