/*
 * Declares the abstract data-binding type for item_card_info_child, exposing nine child views as
 * public final fields. The views arrive through the protected constructor, in the order a subclass
 * passes them. The non-deprecated inflate and bind overloads supply DataBindingUtil's default
 * component and forward to the deprecated overloads. Those call ViewDataBinding with this layout's
 * id and cast the result back to this type.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemCardInfoChildBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCardInfo;
    /**
     * This field and ivCardStatusTips use the imported HwImageView class, while ivCardMark is
     * declared with a different, fully qualified HwImageView class.
     */
    @NonNull
    public final HwImageView ivCardInfoTips;
    /**
     * The subclass constructor fills this field with a cast to this exact class, so changing its
     * type also means changing that cast.
     */
    @NonNull
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivCardMark;
    @NonNull
    public final HwImageView ivCardStatusTips;
    @NonNull
    public final LinearLayout llCardInfoTips;
    @NonNull
    public final HwTextView tvCardInfoTips;
    @NonNull
    public final HwTextView tvCardMark;
    @NonNull
    public final HwTextView tvCardName;
    @NonNull
    public final HwTextView tvCardStatus;

    /**
     * _localFieldCount goes to ViewDataBinding; the nine views follow in field order, not in the
     * order of the layout's id slots.
     */
    protected ItemCardInfoChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clCardInfo, HwImageView ivCardInfoTips,
            com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivCardMark,
            HwImageView ivCardStatusTips, LinearLayout llCardInfoTips, HwTextView tvCardInfoTips,
            HwTextView tvCardMark, HwTextView tvCardName, HwTextView tvCardStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCardInfo = clCardInfo;
        this.ivCardInfoTips = ivCardInfoTips;
        this.ivCardMark = ivCardMark;
        this.ivCardStatusTips = ivCardStatusTips;
        this.llCardInfoTips = llCardInfoTips;
        this.tvCardInfoTips = tvCardInfoTips;
        this.tvCardMark = tvCardMark;
        this.tvCardName = tvCardName;
        this.tvCardStatus = tvCardStatus;
    }

    @NonNull
    public static ItemCardInfoChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardInfoChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardInfoChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and attachToRoot false mean the caller must add the returned view tree to a
        // hierarchy.
        return ViewDataBinding.<ItemCardInfoChildBinding>inflateInternal(inflater, R.layout.item_card_info_child, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemCardInfoChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardInfoChildBinding>inflateInternal(inflater, R.layout.item_card_info_child, root, attachToRoot, component);
    }

    public static ItemCardInfoChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardInfoChildBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, which is expected to come from item_card_info_child, and casts
        // the result to this type.
        return (ItemCardInfoChildBinding) bind(component, view, R.layout.item_card_info_child);
    }
}
