/*
 * Gives typed access to the ten views of the item_exclusive_activity layout and provides static
 * factories that inflate that layout or attach to a root that already exists. Each factory ends in
 * ViewDataBinding with R.layout.item_exclusive_activity, and the convenience overloads supply
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it receives, so the
 * fields never change after construction.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwcardview.widget.HwCardView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public abstract class ItemExclusiveActivityBinding extends ViewDataBinding {
  @NonNull
  public final HwCardView cardView;

  @NonNull
  public final HwImageView ivActivityIcon;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final HwTextView tvExclusiveActivityName;

  @NonNull
  public final HwTextView tvExclusiveActivityTime;

  @NonNull
  public final HwTextView tvExclusiveActivityTips;

  /**
   * vItemBottom and vItemTop are plain Views. The subclass fills them from slots 8 and 1.
   */
  @NonNull
  public final View vItemBottom;

  @NonNull
  public final View vItemTop;

  /**
   * Root view of the layout: it is filled from mapping slot 0 and is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout voucherLayout;

  /**
   * The parameter order must match the subclass's argument list. Three HwTextView parameters and
   * three View parameters share types, so a swap among them would compile but would bind the wrong
   * views.
   */
  protected ItemExclusiveActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwCardView cardView, HwImageView ivActivityIcon, View lineView,
      LinearLayout llContent, HwTextView tvExclusiveActivityName,
      HwTextView tvExclusiveActivityTime, HwTextView tvExclusiveActivityTips, View vItemBottom,
      View vItemTop, ConstraintLayout voucherLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivActivityIcon = ivActivityIcon;
    this.lineView = lineView;
    this.llContent = llContent;
    this.tvExclusiveActivityName = tvExclusiveActivityName;
    this.tvExclusiveActivityTime = tvExclusiveActivityTime;
    this.tvExclusiveActivityTips = tvExclusiveActivityTips;
    this.vItemBottom = vItemBottom;
    this.vItemTop = vItemTop;
    this.voucherLayout = voucherLayout;
  }

  /**
   * attachToRoot true adds the inflated tree to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemExclusiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the layout_ attributes of the root stay unresolved until the view is added to
   * a container.
   */
  @NonNull
  public static ItemExclusiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExclusiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExclusiveActivityBinding>inflateInternal(inflater, R.layout.item_exclusive_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemExclusiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExclusiveActivityBinding>inflateInternal(inflater, R.layout.item_exclusive_activity, null, false, component);
  }

  /**
   * view must be the root of an item_exclusive_activity layout that is already inflated.
   */
  public static ItemExclusiveActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExclusiveActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExclusiveActivityBinding)bind(component, view, R.layout.item_exclusive_activity);
  }
}
