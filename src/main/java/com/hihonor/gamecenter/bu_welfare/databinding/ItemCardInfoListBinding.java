/*
 * Declares the abstract data-binding type for item_card_info_list, which holds seven child views
 * as public final fields set once in the protected constructor. Three of them are typed only as
 * View. The recycler and text views come from different uikit packages than the image view. The
 * non-deprecated inflate and bind overloads add the default component from DataBindingUtil and
 * forward to the deprecated overloads, which inflate or bind this layout through ViewDataBinding.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public abstract class ItemCardInfoListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cvAccountContent;
    @NonNull
    public final HwImageView ivUserAvatar;
    @NonNull
    public final HwRecyclerView recyclerViewChild;
    /**
     * Declared as a plain View, so only View methods are available without a cast, as with the two
     * viewHead fields below.
     */
    @NonNull
    public final View tvCardInfoTips;
    @NonNull
    public final HwTextView tvNickname;
    @NonNull
    public final View viewHeadClickChange;
    @NonNull
    public final View viewHeadClickStateTips;

    /**
     * The views follow the field order here; the subclass must pass them in exactly this order.
     */
    protected ItemCardInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cvAccountContent, HwImageView ivUserAvatar,
            HwRecyclerView recyclerViewChild, View tvCardInfoTips, HwTextView tvNickname,
            View viewHeadClickChange, View viewHeadClickStateTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvAccountContent = cvAccountContent;
        this.ivUserAvatar = ivUserAvatar;
        this.recyclerViewChild = recyclerViewChild;
        this.tvCardInfoTips = tvCardInfoTips;
        this.tvNickname = tvNickname;
        this.viewHeadClickChange = viewHeadClickChange;
        this.viewHeadClickStateTips = viewHeadClickStateTips;
    }

    @NonNull
    public static ItemCardInfoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardInfoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardInfoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The caller receives a detached view tree and must attach it itself.
        return ViewDataBinding.<ItemCardInfoListBinding>inflateInternal(inflater, R.layout.item_card_info_list, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemCardInfoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardInfoListBinding>inflateInternal(inflater, R.layout.item_card_info_list, root, attachToRoot, component);
    }

    public static ItemCardInfoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardInfoListBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_card_info_list and casts the base class's result to
        // this type.
        return (ItemCardInfoListBinding) bind(component, view, R.layout.item_card_info_list);
    }
}
