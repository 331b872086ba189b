/*
 * Holds the views of the topic pager item layout. inflate builds the tree, and bind finds every
 * required child by id in a fixed order, failing on the first one that is absent. The resulting
 * object exposes each child as a final public field next to the ConstraintLayout root. The three
 * Group fields are ConstraintLayout groups, so a visibility set on one applies to every view it
 * references.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemProviderTopicPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Group draws nothing itself; changing its visibility changes the visibility of the views it
     * references in the layout.
     */
    @NonNull
    public final Group groupTopicAll;

    @NonNull
    public final Group groupTopicDesc;

    @NonNull
    public final Group groupTopicSmallImg;

    @NonNull
    public final ClickImageView ivTopicImg;

    /**
     * ivTopicSmallImg1 to ivTopicSmallImg3 and ivTopicSmallMore are separate fields, not a list,
     * so code that fills them by position must name each one.
     */
    @NonNull
    public final HwImageView ivTopicSmallImg1;

    @NonNull
    public final HwImageView ivTopicSmallImg2;

    @NonNull
    public final HwImageView ivTopicSmallImg3;

    @NonNull
    public final HwImageView ivTopicSmallMore;

    @NonNull
    public final HwImageView ivTopicTag;

    @NonNull
    public final HwTextView tvPageTopicAll;

    @NonNull
    public final HwTextView tvTopicDetailInfo;

    @NonNull
    public final HwTextView tvTopicDetailName;

    @NonNull
    public final HwTextView tvTopicTitle;

    @NonNull
    public final View viewBottomSplit;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private ItemProviderTopicPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupTopicAll, @NonNull Group groupTopicDesc,
            @NonNull Group groupTopicSmallImg, @NonNull ClickImageView ivTopicImg,
            @NonNull HwImageView ivTopicSmallImg1, @NonNull HwImageView ivTopicSmallImg2,
            @NonNull HwImageView ivTopicSmallImg3, @NonNull HwImageView ivTopicSmallMore,
            @NonNull HwImageView ivTopicTag, @NonNull HwTextView tvPageTopicAll,
            @NonNull HwTextView tvTopicDetailInfo, @NonNull HwTextView tvTopicDetailName,
            @NonNull HwTextView tvTopicTitle, @NonNull View viewBottomSplit) {
        this.rootView = rootView;
        this.groupTopicAll = groupTopicAll;
        this.groupTopicDesc = groupTopicDesc;
        this.groupTopicSmallImg = groupTopicSmallImg;
        this.ivTopicImg = ivTopicImg;
        this.ivTopicSmallImg1 = ivTopicSmallImg1;
        this.ivTopicSmallImg2 = ivTopicSmallImg2;
        this.ivTopicSmallImg3 = ivTopicSmallImg3;
        this.ivTopicSmallMore = ivTopicSmallMore;
        this.ivTopicTag = ivTopicTag;
        this.tvPageTopicAll = tvPageTopicAll;
        this.tvTopicDetailInfo = tvTopicDetailInfo;
        this.tvTopicDetailName = tvTopicDetailName;
        this.tvTopicTitle = tvTopicTitle;
        this.viewBottomSplit = viewBottomSplit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and attachToParent false, leaving the root detached for the caller to
     * add.
     */
    @NonNull
    public static ItemProviderTopicPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProviderTopicPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the item root itself and the parent only
        // supplies layout params. If attachToParent is true and parent is null, the call fails at
        // addView.
        View root = inflater.inflate(R.layout.item_provider_topic_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProviderTopicPagerBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a break fires it still holds the id that
        // was not found. For example, if group_topic_desc is missing, the lookups stop after
        // group_topic_all, the exception names group_topic_desc, and the later views are never
        // searched.
        missingId: {
            id = R.id.group_topic_all;
            // The lookup searches the root's descendants, not the root itself. The declared type
            // is taken as given, so a view with this id but a different class throws
            // ClassCastException here.
            Group groupTopicAll = ViewBindings.findChildViewById(rootView, id);
            if (groupTopicAll == null) {
                break missingId;
            }

            id = R.id.group_topic_desc;
            Group groupTopicDesc = ViewBindings.findChildViewById(rootView, id);
            if (groupTopicDesc == null) {
                break missingId;
            }

            id = R.id.group_topic_small_img;
            Group groupTopicSmallImg = ViewBindings.findChildViewById(rootView, id);
            if (groupTopicSmallImg == null) {
                break missingId;
            }

            id = R.id.iv_topic_img;
            ClickImageView ivTopicImg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicImg == null) {
                break missingId;
            }

            id = R.id.iv_topic_small_img1;
            HwImageView ivTopicSmallImg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicSmallImg1 == null) {
                break missingId;
            }

            id = R.id.iv_topic_small_img2;
            HwImageView ivTopicSmallImg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicSmallImg2 == null) {
                break missingId;
            }

            id = R.id.iv_topic_small_img3;
            HwImageView ivTopicSmallImg3 = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicSmallImg3 == null) {
                break missingId;
            }

            id = R.id.iv_topic_small_more;
            HwImageView ivTopicSmallMore = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicSmallMore == null) {
                break missingId;
            }

            id = R.id.iv_topic_tag;
            HwImageView ivTopicTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicTag == null) {
                break missingId;
            }

            id = R.id.tv_page_topic_all;
            HwTextView tvPageTopicAll = ViewBindings.findChildViewById(rootView, id);
            if (tvPageTopicAll == null) {
                break missingId;
            }

            id = R.id.tv_topic_detail_info;
            HwTextView tvTopicDetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicDetailInfo == null) {
                break missingId;
            }

            id = R.id.tv_topic_detail_name;
            HwTextView tvTopicDetailName = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicDetailName == null) {
                break missingId;
            }

            id = R.id.tv_topic_title;
            HwTextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicTitle == null) {
                break missingId;
            }

            id = R.id.view_bottom_split;
            View viewBottomSplit = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomSplit == null) {
                break missingId;
            }

            // Reached only after all lookups succeed. The root is cast to ConstraintLayout, which
            // throws if the layout root has a different class.
            return new ItemProviderTopicPagerBinding((ConstraintLayout) rootView, groupTopicAll,
                    groupTopicDesc, groupTopicSmallImg, ivTopicImg, ivTopicSmallImg1,
                    ivTopicSmallImg2, ivTopicSmallImg3, ivTopicSmallMore, ivTopicTag,
                    tvPageTopicAll, tvTopicDetailInfo, tvTopicDetailName, tvTopicTitle,
                    viewBottomSplit);
        }
        // Runs only after a break. getResourceName turns the numeric id into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
