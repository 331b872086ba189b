/*
 * Wraps the item_child_sincerely_recommend_h_scroll layout so callers reach sixteen child views
 * through typed final fields instead of repeated lookups, and also exposes the root a second time
 * as layoutProviderContent. The static inflate methods build the view tree and hand its root to
 * bind. bind looks up each required child by id in a fixed order and throws at the first one it
 * cannot find. Once bind returns, the binding only holds references into that one view tree and
 * shares no state with other instances.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildSincerelyRecommendHScrollBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind stores the same object in
     * layoutProviderContent.
     */
    @NonNull
    private final RoundedConstraintLayout rootView;
    @NonNull
    public final HwImageView appDetailRateBar;
    @NonNull
    public final XProgressButton btnDownload;
    @NonNull
    public final ConstraintLayout btnGroup;
    @NonNull
    public final HwTextView btnLink;
    @NonNull
    public final HwTextView gameDetailScoreNum;
    @NonNull
    public final ClickImageView ivAppIcon;
    @NonNull
    public final HwImageView ivArrowUp;
    @NonNull
    public final ClickImageView ivImageCoverRecommend;
    /**
     * Not found by a child lookup: bind casts the root itself into this field, so changes made
     * through it also act on getRoot().
     */
    @NonNull
    public final RoundedConstraintLayout layoutProviderContent;
    @NonNull
    public final LinearLayout llParent;
    @NonNull
    public final LinearLayout llPostInfo;
    @NonNull
    public final HwTextView tvAppName;
    @NonNull
    public final HwTextView tvDesc;
    @NonNull
    public final HwTextView tvLabelTopLeft;
    @NonNull
    public final HwTextView tvPostContent;
    @NonNull
    public final HwTextView tvPostTitle;
    /**
     * Typed as plain View because bind does no cast on it, so any view class with the id
     * view_image_shadow is accepted.
     */
    @NonNull
    public final View viewImageShadow;

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and the caller
     * must add getRoot() to a parent itself.
     */
    @NonNull
    public static ItemChildSincerelyRecommendHScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override 
    public RoundedConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates against parent with attach forced to false, so the root gets layout params from
     * parent but is not added yet. It is added by addView only when asked, before bind runs. When
     * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static ItemChildSincerelyRecommendHScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_child_sincerely_recommend_h_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The constructor only stores the references.
     */
    private ItemChildSincerelyRecommendHScrollBinding(@NonNull RoundedConstraintLayout rootView2, @NonNull HwImageView appDetailRateBar2, @NonNull XProgressButton btnDownload2, @NonNull ConstraintLayout btnGroup2, @NonNull HwTextView btnLink2, @NonNull HwTextView gameDetailScoreNum2, @NonNull ClickImageView ivAppIcon2, @NonNull HwImageView ivArrowUp2, @NonNull ClickImageView ivImageCoverRecommend2, @NonNull RoundedConstraintLayout layoutProviderContent2, @NonNull LinearLayout llParent2, @NonNull LinearLayout llPostInfo2, @NonNull HwTextView tvAppName2, @NonNull HwTextView tvDesc2, @NonNull HwTextView tvLabelTopLeft2, @NonNull HwTextView tvPostContent2, @NonNull HwTextView tvPostTitle2, @NonNull View viewImageShadow2) {
        this.rootView = rootView2;
        this.appDetailRateBar = appDetailRateBar2;
        this.btnDownload = btnDownload2;
        this.btnGroup = btnGroup2;
        this.btnLink = btnLink2;
        this.gameDetailScoreNum = gameDetailScoreNum2;
        this.ivAppIcon = ivAppIcon2;
        this.ivArrowUp = ivArrowUp2;
        this.ivImageCoverRecommend = ivImageCoverRecommend2;
        this.layoutProviderContent = layoutProviderContent2;
        this.llParent = llParent2;
        this.llPostInfo = llPostInfo2;
        this.tvAppName = tvAppName2;
        this.tvDesc = tvDesc2;
        this.tvLabelTopLeft = tvLabelTopLeft2;
        this.tvPostContent = tvPostContent2;
        this.tvPostTitle = tvPostTitle2;
        this.viewImageShadow = viewImageShadow2;
    }

    /**
     * Looks up each required child in a fixed order, with one nested null check per view. The
     * first lookup that returns null ends the chain, and its else branch records that view's id
     * for the error message. For example, if app_detail_rate_bar, btn_download and btn_group are
     * found but btn_link is not, control reaches the else that sets id to R.id.btn_link. A found
     * view of the wrong class makes its cast throw ClassCastException instead.
     */
    @NonNull
    public static ItemChildSincerelyRecommendHScrollBinding bind(@NonNull View rootView2) {
        // Preset to the first id checked. The matching else branch at the bottom sets the same
        // value, so the message is identical either way.
        int id = R.id.app_detail_rate_bar;
        HwImageView appDetailRateBar2 = (HwImageView) ViewBindings.findChildViewById(rootView2, R.id.app_detail_rate_bar);
        if (appDetailRateBar2 != null) {
            XProgressButton btnDownload2 = (XProgressButton) ViewBindings.findChildViewById(rootView2, R.id.btn_download);
            if (btnDownload2 != null) {
                ConstraintLayout btnGroup2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.btn_group);
                if (btnGroup2 != null) {
                    HwTextView btnLink2 = (HwTextView) ViewBindings.findChildViewById(rootView2, R.id.btn_link);
                    if (btnLink2 != null) {
                        HwTextView gameDetailScoreNum2 = (HwTextView) ViewBindings.findChildViewById(rootView2, R.id.game_detail_score_num);
                        if (gameDetailScoreNum2 != null) {
                            ClickImageView ivAppIcon2 = (ClickImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_app_icon);
                            if (ivAppIcon2 != null) {
                                HwImageView ivArrowUp2 = (HwImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_arrow_up);
                                if (ivArrowUp2 != null) {
                                    ClickImageView ivImageCoverRecommend2 = (ClickImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_image_cover_recommend);
                                    if (ivImageCoverRecommend2 != null) {
                                        // The root is cast rather than looked up, so bind requires
                                        // the passed view to be a RoundedConstraintLayout. Any
                                        // other type throws ClassCastException here, after the
                                        // first eight lookups have already run.
                                        RoundedConstraintLayout layoutProviderContent2 = (RoundedConstraintLayout) rootView2;
                                        LinearLayout llParent2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.ll_parent);
                                        if (llParent2 != null) {
                                            LinearLayout llPostInfo2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.ll_post_info);
                                            if (llPostInfo2 != null) {
                                                HwTextView tvAppName2 = (HwTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_app_name);
                                                if (tvAppName2 != null) {
                                                    HwTextView tvDesc2 = (HwTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_desc);
                                                    if (tvDesc2 != null) {
                                                        HwTextView tvLabelTopLeft2 = (HwTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_label_top_left);
                                                        if (tvLabelTopLeft2 != null) {
                                                            HwTextView tvPostContent2 = (HwTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_post_content);
                                                            if (tvPostContent2 != null) {
                                                                HwTextView tvPostTitle2 = (HwTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_post_title);
                                                                if (tvPostTitle2 != null) {
                                                                    View viewImageShadow2 = ViewBindings.findChildViewById(rootView2, R.id.view_image_shadow);
                                                                    if (viewImageShadow2 != null) {
                                                                        // The root goes in twice, once as rootView and once
                                                                        // as layoutProviderContent, which is why both fields
                                                                        // hold the same object.
                                                                        return new ItemChildSincerelyRecommendHScrollBinding(layoutProviderContent2, appDetailRateBar2, btnDownload2, btnGroup2, btnLink2, gameDetailScoreNum2, ivAppIcon2, ivArrowUp2, ivImageCoverRecommend2, layoutProviderContent2, llParent2, llPostInfo2, tvAppName2, tvDesc2, tvLabelTopLeft2, tvPostContent2, tvPostTitle2, viewImageShadow2);
                                                                    }
                                                                    // Reached only when every lookup except
                                                                    // view_image_shadow succeeded.
                                                                    id = R.id.view_image_shadow;
                                                                } else {
                                                                    id = R.id.tv_post_title;
                                                                }
                                                            } else {
                                                                id = R.id.tv_post_content;
                                                            }
                                                        } else {
                                                            id = R.id.tv_label_top_left;
                                                        }
                                                    } else {
                                                        id = R.id.tv_desc;
                                                    }
                                                } else {
                                                    id = R.id.tv_app_name;
                                                }
                                            } else {
                                                id = R.id.ll_post_info;
                                            }
                                        } else {
                                            id = R.id.ll_parent;
                                        }
                                    } else {
                                        id = R.id.iv_image_cover_recommend;
                                    }
                                } else {
                                    id = R.id.iv_arrow_up;
                                }
                            } else {
                                id = R.id.iv_app_icon;
                            }
                        } else {
                            id = R.id.game_detail_score_num;
                        }
                    } else {
                        id = R.id.btn_link;
                    }
                } else {
                    id = R.id.btn_group;
                }
            } else {
                id = R.id.btn_download;
            }
        } else {
            id = R.id.app_detail_rate_bar;
        }
        // getResourceName turns the recorded id into its full resource name, so the message reads
        // like "Missing required view with ID: <package>:id/btn_link".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
