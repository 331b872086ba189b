/*
 * Gives typed access to the root ConstraintLayout of the item_provider_new_single_line layout and
 * to twenty-three views below it: text and image widgets, a progress button, border and corner
 * views, and two selling point containers. bind looks up the required IDs one at a time and builds
 * the binding only if every lookup succeeds; otherwise it throws, naming the first absent ID. Both
 * inflate overloads create the layout and pass its root to bind, so every field of a returned
 * binding is non-null and stays fixed for the binding's lifetime.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.BorderView;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout;
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemProviderNewSingleLineBinding implements ViewBinding {
    @NonNull
    public final RoundedImageView quickGameCornerMark;
    @NonNull
    public final BorderView quickGameBorderView;
    @NonNull
    public final TextView fireCornerMark;
    /**
     * Not found by an ID lookup: bind passes the root here as well, so this field and getRoot()
     * return the same ConstraintLayout object.
     */
    @NonNull
    public final ConstraintLayout layoutProviderContent;
    @NonNull
    public final LinearLayout viewRankin2g;
    @NonNull
    public final SellingPointLayout sellingPointContainer;
    @NonNull
    public final HwImageView ivTipIcon;
    @NonNull
    public final ConstraintLayout clTipLimit;
    @NonNull
    public final View lineView;
    @NonNull
    public final HwTextView tvRecommendation;
    @NonNull
    public final HwTextView tvRanking;
    @NonNull
    public final LinearLayout llRecommendation;
    @NonNull
    public final HwImageView ivCorner;
    @NonNull
    public final XProgressButton btnDownload;
    @NonNull
    public final HwTextView tvDesc;
    @NonNull
    public final ClickImageView ivAppIcon;
    @NonNull
    public final HwTextView gameDetailScoreNum;
    @NonNull
    public final HwImageView appDetailRateBar;
    @NonNull
    public final HwTextView tvDownloadInfo;
    @NonNull
    public final HwTextView tvTip;
    @NonNull
    public final HwImageView ivRanking;
    @NonNull
    public final SellingPointNewTypeLayout sellingPointNewTypeContainer;
    @NonNull
    public final LinearLayout llParent;
    @NonNull
    public final HwTextView tvAppName;

    /**
     * The inflated or wrapped root view, cast to ConstraintLayout in bind; exposed through
     * getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameters run in a different order from the field declarations; they match the argument
     * list in bind, so reordering one requires reordering the other, or views land in the wrong
     * fields when types coincide (for example the six HwTextView or four HwImageView parameters).
     */
    private ItemProviderNewSingleLineBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull HwImageView appDetailRateBar,
                                             @NonNull XProgressButton btnDownload, @NonNull ConstraintLayout
                                                     clTipLimit, @NonNull TextView fireCornerMark,
                                             @NonNull HwTextView gameDetailScoreNum, @NonNull ClickImageView ivAppIcon,
                                             @NonNull HwImageView ivCorner,
                                             @NonNull HwImageView ivRanking, @NonNull HwImageView ivTipIcon,
                                             @NonNull ConstraintLayout layoutProviderContent, @NonNull View lineView,
                                             @NonNull LinearLayout llParent, @NonNull LinearLayout llRecommendation,
                                             @NonNull BorderView quickGameBorderView,
                                             @NonNull RoundedImageView quickGameCornerMark, @NonNull SellingPointLayout
                                                     sellingPointContainer,
                                             @NonNull SellingPointNewTypeLayout sellingPointNewTypeContainer,
                                             @NonNull HwTextView tvAppName, @NonNull HwTextView tvDesc,
                                             @NonNull HwTextView tvDownloadInfo,
                                             @NonNull HwTextView tvRanking, @NonNull HwTextView tvRecommendation,
                                             @NonNull HwTextView tvTip, @NonNull LinearLayout viewRankin2g) {
        this.rootView = rootView;
        this.appDetailRateBar = appDetailRateBar;
        this.btnDownload = btnDownload;
        this.clTipLimit = clTipLimit;
        this.fireCornerMark = fireCornerMark;
        this.gameDetailScoreNum = gameDetailScoreNum;
        this.ivAppIcon = ivAppIcon;
        this.ivCorner = ivCorner;
        this.ivRanking = ivRanking;
        this.ivTipIcon = ivTipIcon;
        this.layoutProviderContent = layoutProviderContent;
        this.lineView = lineView;
        this.llParent = llParent;
        this.llRecommendation = llRecommendation;
        this.quickGameBorderView = quickGameBorderView;
        this.quickGameCornerMark = quickGameCornerMark;
        this.sellingPointContainer = sellingPointContainer;
        this.sellingPointNewTypeContainer = sellingPointNewTypeContainer;
        this.tvAppName = tvAppName;
        this.tvDesc = tvDesc;
        this.tvDownloadInfo = tvDownloadInfo;
        this.tvRanking = tvRanking;
        this.tvRecommendation = tvRecommendation;
        this.tvTip = tvTip;
        this.viewRankin2g = viewRankin2g;
    }

    /**
     * Each lookup is nested inside the previous success, so the first null stops the search, and
     * views after it are never looked up. Lookups follow the alphabetical order of the ID names,
     * which fixes which ID is reported when several are missing.
     */
    @NonNull
    public static ItemProviderNewSingleLineBinding bind(@NonNull View parent) {
        // id always holds the ID of the lookup being tried, so after a failure it names exactly
        // the view that was missing. The throw at the end of bind depends on this.
        int id = R.id.app_detail_rate_bar;
        HwImageView appDetailRateBar = ViewBindings.findChildViewById(parent, id);
        if (appDetailRateBar != null) {
            id = R.id.btn_download;
            // Example: if btn_download is absent, id is R.id.btn_download when control leaves the
            // nesting, and the exception names it even though cl_tip_limit and the remaining
            // twenty-one IDs were never searched.
            XProgressButton btnDownload = ViewBindings.findChildViewById(parent, id);

            if (btnDownload != null) {
                id = R.id.cl_tip_limit;
                ConstraintLayout clTipLimit = ViewBindings.findChildViewById(parent, id);
                if (clTipLimit != null) {
                    id = R.id.fire_corner_mark;
                    TextView fireCornerMark = ViewBindings.findChildViewById(parent, id);

                    if (fireCornerMark != null) {
                        id = R.id.game_detail_score_num;
                        HwTextView gameDetailScoreNum = ViewBindings.findChildViewById(parent, id);

                        if (gameDetailScoreNum != null) {
                            id = R.id.iv_app_icon;
                            ClickImageView ivAppIcon = ViewBindings.findChildViewById(parent, id);
                            if (ivAppIcon != null) {
                                id = R.id.iv_corner;
                                HwImageView ivCorner = ViewBindings.findChildViewById(parent, id);
                                if (ivCorner != null) {
                                    id = R.id.iv_ranking;
                                    HwImageView ivRanking = ViewBindings.findChildViewById(parent, id);
                                    if (ivRanking != null) {
                                        id = R.id.iv_tip_icon;
                                        // Ninth lookup; once it succeeds, the root is cast before
                                        // the search continues with line_view.
                                        HwImageView ivTipIcon = ViewBindings.findChildViewById(parent, id);
                                        if (ivTipIcon != null) {
                                            // The cast comes after nine successful lookups, so a
                                            // layout missing one of those views reports the
                                            // missing ID instead of a ClassCastException. A root
                                            // of another type fails here only when they are all
                                            // present.
                                            ConstraintLayout rootLayout = (ConstraintLayout) parent;
                                            id = R.id.line_view;
                                            // A plain View is enough here, since no view-specific
                                            // API is needed from this reference.
                                            View lineView = ViewBindings.findChildViewById(parent, id);
                                            if (lineView != null) {
                                                id = R.id.ll_parent;
                                                LinearLayout llParent = ViewBindings.findChildViewById(parent, id);
                                                if (llParent != null) {
                                                    id = R.id.ll_recommendation;
                                                    LinearLayout llRecommendation = ViewBindings.findChildViewById(parent, id);
                                                    if (llRecommendation != null) {
                                                        id = R.id.quick_game_border_view;
                                                        // The two quick_game lookups require both a
                                                        // BorderView and a RoundedImageView;
                                                        // findChildViewById's result is assigned to the
                                                        // declared type, so a view with the right ID but an
                                                        // incompatible class fails with ClassCastException.
                                                        BorderView quickGameBorderView = ViewBindings.findChildViewById(parent, id);
                                                        if (quickGameBorderView != null) {
                                                            id = R.id.quick_game_corner_mark;
                                                            RoundedImageView quickGameCornerMark = ViewBindings.findChildViewById(parent, id);
                                                            if (quickGameCornerMark != null) {
                                                                id = R.id.selling_point_container;
                                                                // Both selling point containers are required, even
                                                                // though a layout may show only one of them at a
                                                                // time; omitting either from the XML makes bind
                                                                // throw.
                                                                SellingPointLayout sellingPointContainer = ViewBindings.findChildViewById(parent, id);
                                                                if (sellingPointContainer != null) {
                                                                    id = R.id.selling_point_new_type_container;
                                                                    SellingPointNewTypeLayout sellingPointNewTypeContainer = ViewBindings.findChildViewById(parent, id);
                                                                    if (sellingPointNewTypeContainer != null) {
                                                                        id = R.id.tv_app_name;
                                                                        HwTextView tvAppName = ViewBindings.findChildViewById(parent, id);
                                                                        if (tvAppName != null) {
                                                                            id = R.id.tv_desc;
                                                                            HwTextView tvDesc = ViewBindings.findChildViewById(parent, id);
                                                                            if (tvDesc != null) {
                                                                                id = R.id.tv_download_info;
                                                                                HwTextView tvDownloadInfo = ViewBindings.findChildViewById(parent, id);
                                                                                if (tvDownloadInfo != null) {
                                                                                    id = R.id.tv_ranking;
                                                                                    HwTextView tvRanking = ViewBindings.findChildViewById(parent, id);
                                                                                    if (tvRanking != null) {
                                                                                        id = R.id.tv_recommendation;
                                                                                        HwTextView tvRecommendation = ViewBindings.findChildViewById(parent, id);
                                                                                        if (tvRecommendation != null) {
                                                                                            id = R.id.tv_tip;
                                                                                            HwTextView tvTip = ViewBindings.findChildViewById(parent, id);
                                                                                            if (tvTip != null) {
                                                                                                id = R.id.view_rankin2g;
                                                                                                // Last of the twenty-three lookups. Only when it
                                                                                                // succeeds is the constructor reached, so a binding
                                                                                                // is never built from a partly resolved layout.
                                                                                                LinearLayout viewRankin2g = ViewBindings.findChildViewById(parent, id);
                                                                                                if (viewRankin2g != null) {
                                                                                                    // rootLayout is passed twice, once as rootView and
                                                                                                    // once in the layoutProviderContent slot, which is
                                                                                                    // why those two fields refer to the same view.
                                                                                                    return new ItemProviderNewSingleLineBinding(rootLayout, appDetailRateBar, btnDownload, clTipLimit, fireCornerMark, gameDetailScoreNum, ivAppIcon, ivCorner, ivRanking, ivTipIcon, rootLayout, lineView, llParent, llRecommendation, quickGameBorderView, quickGameCornerMark, sellingPointContainer, sellingPointNewTypeContainer, tvAppName, tvDesc, tvDownloadInfo, tvRanking, tvRecommendation, tvTip, viewRankin2g);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any failed lookup; because id was reassigned just before each search,
        // getResourceName resolves the missing view's ID, not the first or last ID in the list.
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout stored as layoutProviderContent.
        return this.rootView;
    }

    @NonNull
    public static ItemProviderNewSingleLineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the inflater has no ViewGroup to generate layout params from, so the
        // root's layout_ attributes in the XML are not turned into LayoutParams until the view is
        // added somewhere.
        return inflate(layoutInflater, null, false);
    }


    @NonNull
    public static ItemProviderNewSingleLineBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                           @Nullable ViewGroup viewGroup, boolean isAttachToParent) {
        // attachToRoot is always false here so inflate returns the layout's root rather than the
        // parent. The optional addView below keeps that root as the argument to bind.
        View inflate = layoutInflater.inflate(R.layout.item_provider_new_single_line, viewGroup, false);
        if (isAttachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

}
