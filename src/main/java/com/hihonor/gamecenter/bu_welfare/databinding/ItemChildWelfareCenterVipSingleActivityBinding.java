/*
 * Declares typed handles for the VIP single-activity item layout: a root ConstraintLayout, an
 * image, time and title texts, and a participate button text. It also provides static entry points
 * to inflate that layout or wrap a view already inflated from it. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads end in the library bind, both with
 * R.layout.item_child_welfare_center_vip_single_activity. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so callers normally need only the short forms.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemChildWelfareCenterVipSingleActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityContent;

  @NonNull
  public final HwImageView activityImage;

  @NonNull
  public final HwTextView activityTime;

  @NonNull
  public final HwTextView activityTitle;

  @NonNull
  public final HwTextView tvParticipateBtn;

  /**
   * A subclass must pass views in this parameter order, which differs from the id index order its
   * layout map uses.
   */
  protected ItemChildWelfareCenterVipSingleActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activityContent, HwImageView activityImage,
      HwTextView activityTime, HwTextView activityTitle, HwTextView tvParticipateBtn) {
    // _localFieldCount reserves observable slots in the base;
    // ItemChildWelfareCenterVipSingleActivityBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContent = activityContent;
    this.activityImage = activityImage;
    this.activityTime = activityTime;
    this.activityTitle = activityTitle;
    this.tvParticipateBtn = tvParticipateBtn;
  }

  @NonNull
  public static ItemChildWelfareCenterVipSingleActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChildWelfareCenterVipSingleActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChildWelfareCenterVipSingleActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, root must be non-null for the inflated view to be added to it.
    return ViewDataBinding.<ItemChildWelfareCenterVipSingleActivityBinding>inflateInternal(inflater, R.layout.item_child_welfare_center_vip_single_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChildWelfareCenterVipSingleActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root is detached, so the caller adds it to a container, such as a list item
    // holder.
    return ViewDataBinding.<ItemChildWelfareCenterVipSingleActivityBinding>inflateInternal(inflater, R.layout.item_child_welfare_center_vip_single_activity, null, false, component);
  }

  public static ItemChildWelfareCenterVipSingleActivityBinding bind(@NonNull View view) {
    // The view is expected to be the root of item_child_welfare_center_vip_single_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildWelfareCenterVipSingleActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the layout id passed matches this class's layout.
    return (ItemChildWelfareCenterVipSingleActivityBinding)bind(component, view, R.layout.item_child_welfare_center_vip_single_activity);
  }
}
