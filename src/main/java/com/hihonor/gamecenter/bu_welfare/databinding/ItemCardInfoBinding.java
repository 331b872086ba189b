/*
 * Declares the typed binding for the item_card_info layout. Its static methods inflate that layout
 * or attach a binding to a view that is already inflated, each using the default binding
 * component.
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

public abstract class ItemCardInfoBinding extends ViewDataBinding {
  protected ItemCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCardInfo, ConstraintLayout cvAccountContent, HwImageView ivCardInfoTips,
      com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivCardMark,
      com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivUserAvatar, LinearLayout llCardInfoTips,
      HwTextView tvCardInfoTips, HwTextView tvCardMark, HwTextView tvCardName, HwTextView tvCardStatus,
      com.hihonor.uikit.hwtextview.widget.HwTextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates item_card_info and returns its generated binding. When attachToRoot
    // is false, root only supplies layout parameters.
    return ViewDataBinding.<ItemCardInfoBinding>inflateInternal(inflater, R.layout.item_card_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above but with no parent, so the returned root is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<ItemCardInfoBinding>inflateInternal(inflater, R.layout.item_card_info, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCardInfoBinding bind(@NonNull View view) {
    // Gets or creates the binding for a view expected to come from item_card_info. The cast relies
    // on that layout id matching.
    return (ItemCardInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_card_info);
  }
}
