/*
 * Entry point for the tabbed guide card item layout, whose header holds two title tabs, each with
 * its own background view, around a middle divider group. Static factories inflate
 * item_card_guide_tab_card or bind an existing view of it with the default binding component, and
 * the base class exposes no view fields.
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
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ItemCardGuideTabCardBinding extends ViewDataBinding {
  /**
   * Two distinct HwTextView classes from separate packages appear here; the two tab titles use the
   * fully qualified one, and the subclass casts must match each parameter's type.
   */
  protected ItemCardGuideTabCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View advancedVersionBackground, ConstraintLayout clTitle,
      View ordinaryVersionBackground, LinearLayout titleMiddle, View titleMiddleLeft,
      View titleMiddleRight, HwTextView tvGuideTitle,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTbTitleAdvanced,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTbTitleOrdinary) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root only lends layout parameters; with true, the item is also added
   * to root.
   */
  @NonNull
  public static ItemCardGuideTabCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCardGuideTabCardBinding>inflateInternal(inflater, R.layout.item_card_guide_tab_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent given, no parent layout parameters are applied to the root.
   */
  @NonNull
  public static ItemCardGuideTabCardBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemCardGuideTabCardBinding>inflateInternal(inflater, R.layout.item_card_guide_tab_card, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an existing view tree built from this layout.
   */
  public static ItemCardGuideTabCardBinding bind(@NonNull View view) {
    return (ItemCardGuideTabCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_card_guide_tab_card);
  }
}
