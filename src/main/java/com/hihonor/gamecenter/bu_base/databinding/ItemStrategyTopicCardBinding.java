/*
 * Declares the views of a data-bound topic card item: a card view, a cover image, a play icon, a
 * content text view and the ConstraintLayout that is the layout's root. Static inflate and bind
 * overloads all reach ViewDataBinding with the item_strategy_topic_card layout id, and the library
 * produces the concrete binding instance from that id. Overloads without a component argument
 * substitute DataBindingUtil's default component, so callers need only an inflater or a view.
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

public abstract class ItemStrategyTopicCardBinding extends ViewDataBinding {
  @NonNull
  public final HwCardView hcTopicCardView;

  @NonNull
  public final HwImageView ivVideoPlay;

  @NonNull
  public final ConstraintLayout topicCardViewChild;

  @NonNull
  public final HwImageView tvTopicCarcImg;

  @NonNull
  public final HwTextView tvTopicContent;

  /**
   * Parameter order follows the field names alphabetically, not their layout positions. The
   * subclass reorders its bindings array to match: for example, ivVideoPlay comes second here but
   * sits at index 3 of that array.
   */
  protected ItemStrategyTopicCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwCardView hcTopicCardView, HwImageView ivVideoPlay,
      ConstraintLayout topicCardViewChild, HwImageView tvTopicCarcImg, HwTextView tvTopicContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hcTopicCardView = hcTopicCardView;
    this.ivVideoPlay = ivVideoPlay;
    this.topicCardViewChild = topicCardViewChild;
    this.tvTopicCarcImg = tvTopicCarcImg;
    this.tvTopicContent = tvTopicContent;
  }

  @NonNull
  public static ItemStrategyTopicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a root lets the inflater apply its layout params even when attachToRoot is false.
   */
  @NonNull
  public static ItemStrategyTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStrategyTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStrategyTopicCardBinding>inflateInternal(inflater, R.layout.item_strategy_topic_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStrategyTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStrategyTopicCardBinding>inflateInternal(inflater, R.layout.item_strategy_topic_card, null, false, component);
  }

  public static ItemStrategyTopicCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStrategyTopicCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result. A view not inflated from item_strategy_topic_card gives a
    // binding of another type, and the cast fails.
    return (ItemStrategyTopicCardBinding)bind(component, view, R.layout.item_strategy_topic_card);
  }
}
