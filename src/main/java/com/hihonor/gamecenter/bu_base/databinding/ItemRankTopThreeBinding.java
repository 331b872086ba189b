/*
 * Wraps the item_rank_top_three layout, a RelativeLayout root, in typed references to its
 * children. The inflate overloads create the view tree and pass it to bind, which performs a chain
 * of fourteen id lookups below the root, two of them for included layouts that are turned into
 * nested bindings. Only when every lookup succeeds does bind call the private constructor, which
 * stores sixteen references as final fields. The root itself is stored twice, once as the value
 * returned by getRoot and once as layoutProviderContent.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.base_ui.view.RoundedImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Instances exist only through bind, so every public field refers to a view found in the inflated
 * tree.
 */
public final class ItemRankTopThreeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static ItemRankTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRankTopThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent and attachToRoot false gives the root the parent's layout
        // params without adding it; addView below does the attaching when requested.
        View root = inflater.inflate(R.layout.item_rank_top_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemRankTopThreeBinding(@NonNull RelativeLayout rootView, @NonNull XProgressButton btnDownload, @NonNull HwImageView cardAppDetailRateBar, @NonNull HwTextView cardGameDetailScoreNum, @NonNull RoundedConstraintLayout clTopGameCard, @NonNull TopCardGradationPortBinding includeTopGradationLand, @NonNull TopCardGradationPortBinding includeTopGradationPort, @NonNull ClickImageView ivAppIcon, @NonNull HwImageView ivRanking, @NonNull HwImageView ivTopCardBg, @NonNull HwImageView ivTopCardBgDefault, @NonNull RelativeLayout layoutProviderContent, @NonNull LinearLayout llGameDetailTop, @NonNull RoundedImageView quickGameCornerMark, @NonNull HwTextView tvAppName, @NonNull HwTextView tvDesc, @NonNull HwTextView tvDownloadInfo) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.cardAppDetailRateBar = cardAppDetailRateBar;
        this.cardGameDetailScoreNum = cardGameDetailScoreNum;
        this.clTopGameCard = clTopGameCard;
        this.includeTopGradationLand = includeTopGradationLand;
        this.includeTopGradationPort = includeTopGradationPort;
        this.ivAppIcon = ivAppIcon;
        this.ivRanking = ivRanking;
        this.ivTopCardBg = ivTopCardBg;
        this.ivTopCardBgDefault = ivTopCardBgDefault;
        this.layoutProviderContent = layoutProviderContent;
        this.llGameDetailTop = llGameDetailTop;
        this.quickGameCornerMark = quickGameCornerMark;
        this.tvAppName = tvAppName;
        this.tvDesc = tvDesc;
        this.tvDownloadInfo = tvDownloadInfo;
    }

    @NonNull
    public static ItemRankTopThreeBinding bind(@NonNull View rootView) {
        String missingId;
        // The lookups run from btn_download down to tv_download_info, and i is overwritten before
        // each one, so when several children are missing the exception names the first one in this
        // order.
        int i = R.id.btn_download;
        XProgressButton btnDownload = (XProgressButton) ViewBindings.findChildViewById(rootView, i);
        if (btnDownload != null) {
            i = R.id.card_app_detail_rate_bar;
            HwImageView cardAppDetailRateBar = (HwImageView) ViewBindings.findChildViewById(rootView, i);
            if (cardAppDetailRateBar != null) {
                i = R.id.card_game_detail_score_num;
                HwTextView cardGameDetailScoreNum = (HwTextView) ViewBindings.findChildViewById(rootView, i);
                if (cardGameDetailScoreNum != null) {
                    i = R.id.cl_top_game_card;
                    RoundedConstraintLayout clTopGameCard = (RoundedConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                    if (clTopGameCard != null) {
                        i = R.id.include_top_gradation_land;
                        // include_top_gradation_land is an included layout, so the found view is
                        // passed to a nested binding's bind, which may itself throw if that
                        // layout's children are absent.
                        View findViewById = ViewBindings.findChildViewById(rootView, i);
                        if (findViewById != null) {
                            // Both included layouts, landscape and portrait, are wrapped with the
                            // same binding type, so they expose the same set of child fields.
                            TopCardGradationPortBinding includeTopGradationLand = TopCardGradationPortBinding.bind(findViewById);
                            i = R.id.include_top_gradation_port;
                            View findViewById2 = ViewBindings.findChildViewById(rootView, i);
                            if (findViewById2 != null) {
                                // The nested bind runs before the remaining lookups, so an error
                                // inside the portrait include is raised before any later child of
                                // this layout is checked.
                                TopCardGradationPortBinding includeTopGradationPort = TopCardGradationPortBinding.bind(findViewById2);
                                i = R.id.iv_app_icon;
                                ClickImageView ivAppIcon = (ClickImageView) ViewBindings.findChildViewById(rootView, i);
                                if (ivAppIcon != null) {
                                    i = R.id.iv_ranking;
                                    HwImageView ivRanking = (HwImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (ivRanking != null) {
                                        i = R.id.iv_top_card_bg;
                                        HwImageView ivTopCardBg = (HwImageView) ViewBindings.findChildViewById(rootView, i);
                                        if (ivTopCardBg != null) {
                                            i = R.id.iv_top_card_bg_default;
                                            HwImageView ivTopCardBgDefault = (HwImageView) ViewBindings.findChildViewById(rootView, i);
                                            if (ivTopCardBgDefault != null) {
                                                // The root is cast to RelativeLayout only after the
                                                // first ten children are found, so a root of another
                                                // type fails here with a ClassCastException instead
                                                // of the missing-view message.
                                                RelativeLayout rootView2 = (RelativeLayout) rootView;
                                                // No lookup is made for layoutProviderContent; the
                                                // root cast above is reused for it in the
                                                // constructor call.
                                                i = R.id.ll_game_detail_top;
                                                LinearLayout llGameDetailTop = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (llGameDetailTop != null) {
                                                    i = R.id.quick_game_corner_mark;
                                                    RoundedImageView quickGameCornerMark = (RoundedImageView) ViewBindings.findChildViewById(rootView, i);
                                                    if (quickGameCornerMark != null) {
                                                        i = R.id.tv_app_name;
                                                        HwTextView tvAppName = (HwTextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (tvAppName != null) {
                                                            i = R.id.tv_desc;
                                                            HwTextView tvDesc = (HwTextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (tvDesc != null) {
                                                                i = R.id.tv_download_info;
                                                                HwTextView tvDownloadInfo = (HwTextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (tvDownloadInfo != null) {
                                                                    // rootView2 is passed both as the root and as
                                                                    // layoutProviderContent, so getRoot and that field
                                                                    // return the same RelativeLayout object.
                                                                    return new ItemRankTopThreeBinding(rootView2, btnDownload, cardAppDetailRateBar, cardGameDetailScoreNum, clTopGameCard, includeTopGradationLand, includeTopGradationPort, ivAppIcon, ivRanking, ivTopCardBg, ivTopCardBgDefault, rootView2, llGameDetailTop, quickGameCornerMark, tvAppName, tvDesc, tvDownloadInfo);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that lookup's id, and its full
        // resource name is appended to the message.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final XProgressButton btnDownload;

    @NonNull
    public final HwImageView cardAppDetailRateBar;

    @NonNull
    public final HwTextView cardGameDetailScoreNum;

    @NonNull
    public final RoundedConstraintLayout clTopGameCard;

    /**
     * Holds the nested binding for the landscape include; its children are reached through this
     * object rather than through fields of this class.
     */
    @NonNull
    public final TopCardGradationPortBinding includeTopGradationLand;

    @NonNull
    public final TopCardGradationPortBinding includeTopGradationPort;

    @NonNull
    public final ClickImageView ivAppIcon;

    @NonNull
    public final HwImageView ivRanking;

    @NonNull
    public final HwImageView ivTopCardBg;

    @NonNull
    public final HwImageView ivTopCardBgDefault;

    /**
     * Refers to the same object as the root view, as set by bind.
     */
    @NonNull
    public final RelativeLayout layoutProviderContent;

    @NonNull
    public final LinearLayout llGameDetailTop;

    @NonNull
    public final RoundedImageView quickGameCornerMark;

    @NonNull
    public final HwTextView tvAppName;

    @NonNull
    public final HwTextView tvDesc;

    @NonNull
    public final HwTextView tvDownloadInfo;
}
