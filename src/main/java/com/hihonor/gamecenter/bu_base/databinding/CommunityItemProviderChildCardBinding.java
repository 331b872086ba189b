/*
 * Gives typed access to the five views of the community_item_provider_child_card layout: an
 * HwCardView, two HwImageViews (a card image and a play icon), a content HwTextView and the
 * ConstraintLayout named topicCardView. Static factories either inflate the layout or attach to a
 * view already inflated from it. Overloads without a component fill in DataBindingUtil's default
 * component and forward to the overloads that take one. Those pass the layout id to
 * ViewDataBinding and cast what it returns. CommunityItemProviderChildCardBindingImpl passes the
 * layout root as topicCardView.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class CommunityItemProviderChildCardBinding extends ViewDataBinding {

    @NonNull
    public final HwCardView hcTopicCardView;

    @NonNull
    public final HwImageView ivVideoPlay;

    @NonNull
    public final ConstraintLayout topicCardView;

    @NonNull
    public final HwImageView tvTopicCarcImg;

    @NonNull
    public final HwTextView tvTopicContent;

    /**
     * The views arrive by position. ivVideoPlay and tvTopicCarcImg share the HwImageView type, so
     * exchanging them would compile but bind each field to the other image.
     */
    protected CommunityItemProviderChildCardBinding(Object component, View view, int localFieldCount, HwCardView hcTopicCardView, HwImageView ivVideoPlay, ConstraintLayout topicCardView, HwImageView tvTopicCarcImg, HwTextView tvTopicContent) {
        super(component, view, localFieldCount);
        this.hcTopicCardView = hcTopicCardView;
        this.ivVideoPlay = ivVideoPlay;
        this.topicCardView = topicCardView;
        this.tvTopicCarcImg = tvTopicCarcImg;
        this.tvTopicContent = tvTopicContent;
    }

    public static CommunityItemProviderChildCardBinding bind(@NonNull View view) {
        // DataBindingUtil's default component stays null until setDefaultComponent is called, and
        // bind accepts null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true the root is added to viewGroup. Otherwise viewGroup only supplies
     * layout params.
     */
    @NonNull
    public static CommunityItemProviderChildCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // This delegates with the default component. attachToParent has the same meaning at both
        // levels.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if view came from community_item_provider_child_card. The binding
     * component may be null.
     */
    @Deprecated
    public static CommunityItemProviderChildCardBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding class from the layout id. The cast fails for a
        // view that was not inflated from community_item_provider_child_card.
        return (CommunityItemProviderChildCardBinding) ViewDataBinding.bind(component, view, R.layout.community_item_provider_child_card);
    }

    @Deprecated
    @NonNull
    public static CommunityItemProviderChildCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // A single inflateInternal call inflates and binds together, so the caller never sees the
        // view without its binding.
        return (CommunityItemProviderChildCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.community_item_provider_child_card, viewGroup, attachToParent, component);
    }

    @NonNull
    public static CommunityItemProviderChildCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Use this overload when no parent is at hand. It goes through the component-taking
        // overload below.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityItemProviderChildCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // No parent is given, so the root's layout params are set only when the caller adds it to
        // a container.
        return (CommunityItemProviderChildCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.community_item_provider_child_card, null, false, component);
    }
}
