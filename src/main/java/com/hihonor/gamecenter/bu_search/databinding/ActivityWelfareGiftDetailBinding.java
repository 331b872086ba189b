/*
 * Abstract binding for the activity_welfare_gift_detail layout, holding final references to ten
 * views, among them a bottom sheet, its drag areas and a recycler view, all set once by the
 * constructor. Its static inflate and bind methods follow the same pattern as the coupon search
 * binding. The component-less forms use DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated forms that pass R.layout.activity_welfare_gift_detail to inflateInternal, while bind
 * relies on the mapper's tag check.
 */
package com.hihonor.gamecenter.bu_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_search.R;
import com.hihonor.uikit.phone.hwbottomsheet.widget.HwBottomSheet;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityWelfareGiftDetailBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView appGiftName;

  @NonNull
  public final ConstraintLayout dragContent;

  @NonNull
  public final ConstraintLayout dragView;

  @NonNull
  public final HwImageView ivAppIcon;

  @NonNull
  public final LinearLayout llGiftTitle;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final HwBottomSheet slidingLayout;

  @NonNull
  public final HwTextView tvTip;

  @NonNull
  public final HwTextView tvTitle;

  /**
   * Views arrive already found and cast by a subclass; this constructor only stores them and does
   * no null check on any of them.
   */
  protected ActivityWelfareGiftDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwTextView appGiftName, ConstraintLayout dragContent,
      ConstraintLayout dragView, HwImageView ivAppIcon, LinearLayout llGiftTitle,
      FrameLayout mainContent, HwRecyclerView recyclerView, HwBottomSheet slidingLayout,
      HwTextView tvTip, HwTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appGiftName = appGiftName;
    this.dragContent = dragContent;
    this.dragView = dragView;
    this.ivAppIcon = ivAppIcon;
    this.llGiftTitle = llGiftTitle;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.slidingLayout = slidingLayout;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityWelfareGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets its LayoutParams apply to the inflated root; attachToRoot decides
    // whether the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelfareGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelfareGiftDetailBinding>inflateInternal(inflater, R.layout.activity_welfare_gift_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelfareGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelfareGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and its layout_
    // attributes are not applied.
    return ViewDataBinding.<ActivityWelfareGiftDetailBinding>inflateInternal(inflater, R.layout.activity_welfare_gift_detail, null, false, component);
  }

  public static ActivityWelfareGiftDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfareGiftDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws from the mapper if the view's tag is not layout/activity_welfare_gift_detail_0, or
    // with "view must have a tag" if the view has none.
    return (ActivityWelfareGiftDetailBinding)bind(component, view, R.layout.activity_welfare_gift_detail);
  }
}
