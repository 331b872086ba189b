/*
 * Wraps item_child_topic_recommend_h_srcoll, whose RoundedConstraintLayout root holds a cover
 * image, three text views, a list and its container, and two shadow views. inflate creates the
 * tree and hands the root to bind. bind looks up eight children in a fixed order, casts the root
 * into layoutProviderContent along the way, and throws naming the first id it cannot find. The
 * finished binding holds only references into that tree.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.layout.NestedScrollableHostInViewPagerNode;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Binding for item_child_topic_recommend_h_srcoll. tvRecommendList is a HwRecyclerView and
 * tvRecommendListContainer is a NestedScrollableHostInViewPagerNode. Every field is required and
 * non-null once bind returns.
 */
public final class ItemChildTopicRecommendHSrcollBinding implements ViewBinding {
    /**
     * Same object as layoutProviderContent, because bind passes the root for both.
     */
    @NonNull
    private final RoundedConstraintLayout rootView;
    @NonNull
    public final ClickImageView ivImageCover;
    @NonNull
    public final RoundedConstraintLayout layoutProviderContent;
    @NonNull
    public final HwTextView tvRecommendDesc;
    /**
     * Found by its own id under the root, independently of tvRecommendListContainer. bind does not
     * check that one sits inside the other.
     */
    @NonNull
    public final HwRecyclerView tvRecommendList;
    @NonNull
    public final NestedScrollableHostInViewPagerNode tvRecommendListContainer;
    @NonNull
    public final HwTextView tvRecommendName;
    @NonNull
    public final HwTextView tvRecommendTag;
    /**
     * viewImageShadow and viewImageShadowBottom are plain Views, so bind does no type check on
     * them.
     */
    @NonNull
    public final View viewImageShadow;
    @NonNull
    public final View viewImageShadowBottom;

    /**
     * With no parent, the root gets no layout params from a container, and the caller must attach
     * getRoot() itself.
     */
    @NonNull
    public static ItemChildTopicRecommendHSrcollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override 
    public RoundedConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. The root is added by addView before
     * bind, so if bind throws, the root has already been added to the parent.
     */
    @NonNull
    public static ItemChildTopicRecommendHSrcollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_child_topic_recommend_h_srcoll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so only bind creates instances, after its null checks.
     */
    private ItemChildTopicRecommendHSrcollBinding(@NonNull RoundedConstraintLayout rootView2, @NonNull ClickImageView ivImageCover2, @NonNull RoundedConstraintLayout layoutProviderContent2, @NonNull HwTextView tvRecommendDesc2, @NonNull HwRecyclerView tvRecommendList2, @NonNull NestedScrollableHostInViewPagerNode tvRecommendListContainer2, @NonNull HwTextView tvRecommendName2, @NonNull HwTextView tvRecommendTag2, @NonNull View viewImageShadow2, @NonNull View viewImageShadowBottom2) {
        this.rootView = rootView2;
        this.ivImageCover = ivImageCover2;
        this.layoutProviderContent = layoutProviderContent2;
        this.tvRecommendDesc = tvRecommendDesc2;
        this.tvRecommendList = tvRecommendList2;
        this.tvRecommendListContainer = tvRecommendListContainer2;
        this.tvRecommendName = tvRecommendName2;
        this.tvRecommendTag = tvRecommendTag2;
        this.viewImageShadow = viewImageShadow2;
        this.viewImageShadowBottom = viewImageShadowBottom2;
    }

    @NonNull
    public static ItemChildTopicRecommendHSrcollBinding bind(@NonNull View rootView2) {
        // id is set just before each lookup. When a lookup returns null and control falls out of
        // every if, id still holds the id just tried.
        int id = R.id.iv_image_cover;
        ClickImageView ivImageCover2 = (ClickImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_image_cover);
        if (ivImageCover2 != null) {
            // The root cast happens after the cover lookup and before the rest. A root that is not
            // a RoundedConstraintLayout throws ClassCastException here.
            RoundedConstraintLayout layoutProviderContent2 = (RoundedConstraintLayout) rootView2;
            id = R.id.tv_recommend_desc;
            HwTextView tvRecommendDesc2 = (HwTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_recommend_desc);
            if (tvRecommendDesc2 != null) {
                // For example, if the cover and tv_recommend_desc are found but tv_recommend_list
                // is not, id stays at R.id.tv_recommend_list and the exception names it.
                id = R.id.tv_recommend_list;
                HwRecyclerView tvRecommendList2 = (HwRecyclerView) ViewBindings.findChildViewById(rootView2, R.id.tv_recommend_list);
                if (tvRecommendList2 != null) {
                    id = R.id.tv_recommend_list_container;
                    // If a view of another class has this id, the cast throws ClassCastException
                    // rather than the missing-view exception.
                    NestedScrollableHostInViewPagerNode tvRecommendListContainer2 = (NestedScrollableHostInViewPagerNode) ViewBindings.findChildViewById(rootView2, R.id.tv_recommend_list_container);
                    if (tvRecommendListContainer2 != null) {
                        id = R.id.tv_recommend_name;
                        HwTextView tvRecommendName2 = (HwTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_recommend_name);
                        if (tvRecommendName2 != null) {
                            id = R.id.tv_recommend_tag;
                            HwTextView tvRecommendTag2 = (HwTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_recommend_tag);
                            if (tvRecommendTag2 != null) {
                                id = R.id.view_image_shadow;
                                View viewImageShadow2 = ViewBindings.findChildViewById(rootView2, R.id.view_image_shadow);
                                if (viewImageShadow2 != null) {
                                    id = R.id.view_image_shadow_bottom;
                                    View viewImageShadowBottom2 = ViewBindings.findChildViewById(rootView2, R.id.view_image_shadow_bottom);
                                    if (viewImageShadowBottom2 != null) {
                                        // The root is passed twice, once as rootView and once as
                                        // layoutProviderContent.
                                        return new ItemChildTopicRecommendHSrcollBinding(layoutProviderContent2, ivImageCover2, layoutProviderContent2, tvRecommendDesc2, tvRecommendList2, tvRecommendListContainer2, tvRecommendName2, tvRecommendTag2, viewImageShadow2, viewImageShadowBottom2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if some lookup returned null. getResourceName turns the recorded id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
