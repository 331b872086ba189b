/*
 * Entry point for the upgrade guide card item layout, a card with top and bottom content areas, an
 * icon, title and info texts, a grid of label rows with extension slots, and two bottom buttons.
 * Static factories inflate item_card_guide_upgrade_card or bind an existing view of it using the
 * default binding component, and the base class keeps no view fields of its own.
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
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemCardGuideUpgradeCardBinding extends ViewDataBinding {
  /**
   * The view parameters mix classes from two packages: the card icon and several label texts use
   * the fully qualified HwImageView and HwTextView types, the rest use the imported ones, so any
   * subclass cast has to match the declared type of each slot.
   */
  protected ItemCardGuideUpgradeCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwButton bottomBtn, HwButton bottomBtnBatch,
      ConstraintLayout bottomContentLayout, ConstraintLayout includeUpgradeCard,
      ConstraintLayout topContentLayout, HwImageView upgradeCardBottomFontIcon,
      com.hihonor.uikit.hwimageview.widget.HwImageView upgradeCardIcon, LinearLayout upgradeCardLlExt,
      LinearLayout upgradeCardLlLabel0, LinearLayout upgradeCardLlLabel0Ext0,
      LinearLayout upgradeCardLlLabel0Ext1, LinearLayout upgradeCardLlLabel1,
      LinearLayout upgradeCardLlLabel1Ext0, LinearLayout upgradeCardLlLabel1Ext1,
      LinearLayout upgradeCardLlLabel2, HwTextView upgradeCardMbtTitle,
      HwTextView upgradeCardOiTxtAdInfo, HwTextView upgradeCardOiTxtIntro,
      com.hihonor.uikit.hwtextview.widget.HwTextView upgradeCardOiTxtNewFeature,
      HwTextView upgradeCardOiTxtPublishTime,
      com.hihonor.uikit.hwtextview.widget.HwTextView upgradeCardTvLabel0,
      HwTextView upgradeCardTvLabel0Ext0, HwTextView upgradeCardTvLabel0Ext1,
      HwTextView upgradeCardTvLabel1,
      com.hihonor.uikit.hwtextview.widget.HwTextView upgradeCardTvLabel1Ext0,
      HwTextView upgradeCardTvLabel1Ext1,
      com.hihonor.uikit.hwtextview.widget.HwTextView upgradeCardTvLabel2) {
    // Only the binding component, root and local field count reach the parent.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, root only lends layout parameters; when true, the card is also
   * added under root.
   */
  @NonNull
  public static ItemCardGuideUpgradeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCardGuideUpgradeCardBinding>inflateInternal(inflater, R.layout.item_card_guide_upgrade_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the card root's XML layout parameters are not resolved against one.
   */
  @NonNull
  public static ItemCardGuideUpgradeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemCardGuideUpgradeCardBinding>inflateInternal(inflater, R.layout.item_card_guide_upgrade_card, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static ItemCardGuideUpgradeCardBinding bind(@NonNull View view) {
    return (ItemCardGuideUpgradeCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_card_guide_upgrade_card);
  }
}
