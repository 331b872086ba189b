/*
 * Entry point for the single guide card item layout. Static factories inflate
 * item_card_guide_single_card or attach to an existing view of it, each with the default binding
 * component. The base class keeps no view fields, so callers reach views through the root view.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ItemCardGuideSingleCardBinding extends ViewDataBinding {
  /**
   * Receives the subclass's located views; only the binding component, root and local field count
   * reach the parent.
   */
  protected ItemCardGuideSingleCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwTextView tvGuideTitle, HwTextView tvTitle,
      View viewWelfareCardSingleContentBg) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root only lends layout parameters; with true, the item is also added
   * to root.
   */
  @NonNull
  public static ItemCardGuideSingleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCardGuideSingleCardBinding>inflateInternal(inflater, R.layout.item_card_guide_single_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root's XML layout parameters are not resolved against a parent.
   */
  @NonNull
  public static ItemCardGuideSingleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemCardGuideSingleCardBinding>inflateInternal(inflater, R.layout.item_card_guide_single_card, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemCardGuideSingleCardBinding bind(@NonNull View view) {
    return (ItemCardGuideSingleCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_card_guide_single_card);
  }
}
