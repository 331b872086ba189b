/*
 * Holds direct references to the views of the news_frame_layout1 layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated view to bind. Both paths end in bind, which looks up each
 * of the twenty-one required child views by resource id and hands them to the private constructor.
 * If any one is absent, bind stops at that id and throws with its resource name, so a binding that
 * is returned has every field set.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.widget.GlowingCardView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class NewsFrameLayout1Binding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind casts the given view to ConstraintLayout,
     * so binding a layout with another root type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwTextView appDetailDownloadUnit;

    @NonNull
    public final HwTextView content1;

    @NonNull
    public final HwTextView content2;

    /**
     * Typed as plain View, like div1, viewDivideLine and zyAppDetailIcon, so only generic View
     * methods are available on it without a cast.
     */
    @NonNull
    public final View div0;

    @NonNull
    public final View div1;

    @NonNull
    public final GlowingCardView glowingCardView;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final LinearLayout llScoreLayout;

    @NonNull
    public final RelativeLayout rvName;

    @NonNull
    public final HwTextView tag1;

    @NonNull
    public final HwTextView tag2;

    @NonNull
    public final View viewDivideLine;

    @NonNull
    public final HwTextView zyAppDetailDownloadNum;

    @NonNull
    public final LinearLayout zyAppDetailDownloadNumContainer;

    @NonNull
    public final HwTextView zyAppDetailHwRating;

    @NonNull
    public final View zyAppDetailIcon;

    @NonNull
    public final LinearLayout zyAppDetailRankContainer;

    @NonNull
    public final HwTextView zyAppDetailRankName;

    @NonNull
    public final HwTextView zyAppDetailRankOrder;

    @NonNull
    public final HwTextView zyAppDetailRating;

    @NonNull
    public final LinearLayout zyAppDetailUserRating;

    /**
     * Only bind calls this constructor, after every lookup succeeded, so each argument is
     * non-null; the fields are final and never reassigned afterwards.
     */
    private NewsFrameLayout1Binding(@NonNull ConstraintLayout rootView,
            @NonNull HwTextView appDetailDownloadUnit, @NonNull HwTextView content1,
            @NonNull HwTextView content2, @NonNull View div0, @NonNull View div1,
            @NonNull GlowingCardView glowingCardView, @NonNull ConstraintLayout layoutContent,
            @NonNull LinearLayout llScoreLayout, @NonNull RelativeLayout rvName,
            @NonNull HwTextView tag1, @NonNull HwTextView tag2, @NonNull View viewDivideLine,
            @NonNull HwTextView zyAppDetailDownloadNum,
            @NonNull LinearLayout zyAppDetailDownloadNumContainer,
            @NonNull HwTextView zyAppDetailHwRating, @NonNull View zyAppDetailIcon,
            @NonNull LinearLayout zyAppDetailRankContainer,
            @NonNull HwTextView zyAppDetailRankName, @NonNull HwTextView zyAppDetailRankOrder,
            @NonNull HwTextView zyAppDetailRating, @NonNull LinearLayout zyAppDetailUserRating) {
        this.rootView = rootView;
        this.appDetailDownloadUnit = appDetailDownloadUnit;
        this.content1 = content1;
        this.content2 = content2;
        this.div0 = div0;
        this.div1 = div1;
        this.glowingCardView = glowingCardView;
        this.layoutContent = layoutContent;
        this.llScoreLayout = llScoreLayout;
        this.rvName = rvName;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.viewDivideLine = viewDivideLine;
        this.zyAppDetailDownloadNum = zyAppDetailDownloadNum;
        this.zyAppDetailDownloadNumContainer = zyAppDetailDownloadNumContainer;
        this.zyAppDetailHwRating = zyAppDetailHwRating;
        this.zyAppDetailIcon = zyAppDetailIcon;
        this.zyAppDetailRankContainer = zyAppDetailRankContainer;
        this.zyAppDetailRankName = zyAppDetailRankName;
        this.zyAppDetailRankOrder = zyAppDetailRankOrder;
        this.zyAppDetailRating = zyAppDetailRating;
        this.zyAppDetailUserRating = zyAppDetailUserRating;
    }

    /**
     * Satisfies ViewBinding, with the return type narrowed to ConstraintLayout; it returns the
     * same view that bind received.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached; the caller must add getRoot() somewhere itself.
     */
    @NonNull
    public static NewsFrameLayout1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes the parent to the inflater only so the root's layout params are generated for it,
     * then attaches by hand if asked; with attachToParent true the parent must be non-null, since
     * addView is called on it directly.
     */
    @NonNull
    public static NewsFrameLayout1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching and makes it return this layout's own
        // root rather than the parent, which is what the ConstraintLayout cast in bind needs.
        View root = inflater.inflate(R.layout.news_frame_layout1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional attach, so with attachToParent true the returned
        // binding refers to views already in the parent's hierarchy.
        return bind(root);
    }

    /**
     * Each lookup first stores its resource id in id and then searches below rootView; a null
     * result breaks out of the labelled block and skips the constructor. The value left in id is
     * therefore the first one missing, in the order listed. For example, if content1 is found but
     * content2 is not, the exception names content2 and the later ids are never searched.
     */
    @NonNull
    public static NewsFrameLayout1Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.app_detail_download_unit;
            // findChildViewById returns the match already typed as the declared variable, so a
            // view with this id but a different class fails with a ClassCastException here rather
            // than yielding null.
            HwTextView appDetailDownloadUnit = ViewBindings.findChildViewById(rootView, id);
            if (appDetailDownloadUnit == null) {
                break missingId;
            }
            id = R.id.content1;
            HwTextView content1 = ViewBindings.findChildViewById(rootView, id);
            if (content1 == null) {
                break missingId;
            }
            id = R.id.content2;
            HwTextView content2 = ViewBindings.findChildViewById(rootView, id);
            if (content2 == null) {
                break missingId;
            }
            id = R.id.div0;
            View div0 = ViewBindings.findChildViewById(rootView, id);
            if (div0 == null) {
                break missingId;
            }
            id = R.id.div1;
            View div1 = ViewBindings.findChildViewById(rootView, id);
            if (div1 == null) {
                break missingId;
            }
            id = R.id.glowing_card_view;
            GlowingCardView glowingCardView = ViewBindings.findChildViewById(rootView, id);
            if (glowingCardView == null) {
                break missingId;
            }
            id = R.id.layout_content;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.ll_score_layout;
            LinearLayout llScoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (llScoreLayout == null) {
                break missingId;
            }
            id = R.id.rv_name;
            RelativeLayout rvName = ViewBindings.findChildViewById(rootView, id);
            if (rvName == null) {
                break missingId;
            }
            id = R.id.tag1;
            HwTextView tag1 = ViewBindings.findChildViewById(rootView, id);
            if (tag1 == null) {
                break missingId;
            }
            id = R.id.tag2;
            HwTextView tag2 = ViewBindings.findChildViewById(rootView, id);
            if (tag2 == null) {
                break missingId;
            }
            id = R.id.viewDivideLine;
            View viewDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (viewDivideLine == null) {
                break missingId;
            }
            id = R.id.zy_app_detail_download_num;
            HwTextView zyAppDetailDownloadNum = ViewBindings.findChildViewById(rootView, id);
            if (zyAppDetailDownloadNum == null) {
                break missingId;
            }
            id = R.id.zy_app_detail_download_num_container;
            LinearLayout zyAppDetailDownloadNumContainer = ViewBindings.findChildViewById(rootView, id);
            if (zyAppDetailDownloadNumContainer == null) {
                break missingId;
            }
            id = R.id.zy_app_detail_hw_rating;
            HwTextView zyAppDetailHwRating = ViewBindings.findChildViewById(rootView, id);
            if (zyAppDetailHwRating == null) {
                break missingId;
            }
            id = R.id.zy_app_detail_icon;
            View zyAppDetailIcon = ViewBindings.findChildViewById(rootView, id);
            if (zyAppDetailIcon == null) {
                break missingId;
            }
            id = R.id.zy_app_detail_rank_container;
            LinearLayout zyAppDetailRankContainer = ViewBindings.findChildViewById(rootView, id);
            if (zyAppDetailRankContainer == null) {
                break missingId;
            }
            id = R.id.zy_app_detail_rank_name;
            HwTextView zyAppDetailRankName = ViewBindings.findChildViewById(rootView, id);
            if (zyAppDetailRankName == null) {
                break missingId;
            }
            id = R.id.zy_app_detail_rank_order;
            HwTextView zyAppDetailRankOrder = ViewBindings.findChildViewById(rootView, id);
            if (zyAppDetailRankOrder == null) {
                break missingId;
            }
            id = R.id.zy_app_detail_rating;
            HwTextView zyAppDetailRating = ViewBindings.findChildViewById(rootView, id);
            if (zyAppDetailRating == null) {
                break missingId;
            }
            id = R.id.zy_app_detail_user_rating;
            LinearLayout zyAppDetailUserRating = ViewBindings.findChildViewById(rootView, id);
            if (zyAppDetailUserRating == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded; the argument order must match
            // the constructor's parameter order, because several parameters share a type and a
            // swap would still compile.
            return new NewsFrameLayout1Binding((ConstraintLayout) rootView, appDetailDownloadUnit,
                    content1, content2, div0, div1, glowingCardView, layoutContent, llScoreLayout,
                    rvName, tag1, tag2, viewDivideLine, zyAppDetailDownloadNum,
                    zyAppDetailDownloadNumContainer, zyAppDetailHwRating, zyAppDetailIcon,
                    zyAppDetailRankContainer, zyAppDetailRankName, zyAppDetailRankOrder,
                    zyAppDetailRating, zyAppDetailUserRating);
        }
        // Resolves the numeric id left by the failed lookup into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with NullPointerException instead of returning null, so callers of bind and
        // inflate never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
