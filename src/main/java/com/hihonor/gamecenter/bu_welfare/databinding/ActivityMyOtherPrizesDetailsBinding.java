/*
 * Holds typed references to sixteen views of activity_my_other_prizes_details, with static
 * factories that inflate that layout or bind a view already built from it. The inflate overloads
 * without a component fetch DataBindingUtil's default and delegate to the overloads that call
 * ViewDataBinding.inflateInternal with this layout's resource id. A subclass finds each view and
 * passes them all to the protected constructor, which copies them into final fields.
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

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Base class for inflated views to be bound to a {@link ViewDataBinding} instance.
 */
public abstract class ActivityMyOtherPrizesDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView addressNumber;

  @NonNull
  public final TypefaceTextView addressTip;

  @NonNull
  public final ConstraintLayout clayout;

  @NonNull
  public final ClickImageView iconImg;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Despite its name, this is an inner ConstraintLayout. The Impl passes the layout's actual root,
   * the scroll view, as scrollView, and getRoot() returns that view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HwScrollView scrollView;

  @NonNull
  public final HwTextView tvClaimInstructions;

  @NonNull
  public final HwTextView tvClaimInstructionsData;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final HwButton tvEditBtn;

  @NonNull
  public final HwButton tvEditNumberBtn;

  @NonNull
  public final HwTextView tvName;

  @NonNull
  public final HwTextView tvPrizeType;

  @NonNull
  public final View viewDivideLine;

  /**
   * Parameters run in alphabetical order of field name, not layout order. Several share a type
   * (five HwTextView, three ConstraintLayout, two HwButton, two TypefaceTextView). A caller that
   * swaps two of the same type, such as tvName and tvDesc, still compiles but wires the wrong
   * view.
   */
  protected ActivityMyOtherPrizesDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefaceTextView addressNumber, TypefaceTextView addressTip,
      ConstraintLayout clayout, ClickImageView iconImg, ConstraintLayout layoutContent,
      LinearLayout llContent, ConstraintLayout rootView, HwScrollView scrollView,
      HwTextView tvClaimInstructions, HwTextView tvClaimInstructionsData, HwTextView tvDesc,
      HwButton tvEditBtn, HwButton tvEditNumberBtn, HwTextView tvName, HwTextView tvPrizeType,
      View viewDivideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressNumber = addressNumber;
    this.addressTip = addressTip;
    this.clayout = clayout;
    this.iconImg = iconImg;
    this.layoutContent = layoutContent;
    this.llContent = llContent;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvClaimInstructions = tvClaimInstructions;
    this.tvClaimInstructionsData = tvClaimInstructionsData;
    this.tvDesc = tvDesc;
    this.tvEditBtn = tvEditBtn;
    this.tvEditNumberBtn = tvEditNumberBtn;
    this.tvName = tvName;
    this.tvPrizeType = tvPrizeType;
    this.viewDivideLine = viewDivideLine;
  }

  @NonNull
  public static ActivityMyOtherPrizesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyOtherPrizesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root XML's layout parameters are not
    // resolved against a container. The caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityMyOtherPrizesDetailsBinding>inflateInternal(inflater, R.layout.activity_my_other_prizes_details, null, false, component);
  }

  @NonNull
  public static ActivityMyOtherPrizesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyOtherPrizesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the inflated tree is added to that parent. With false,
    // the parent only supplies layout parameters.
    return ViewDataBinding.<ActivityMyOtherPrizesDetailsBinding>inflateInternal(inflater, R.layout.activity_my_other_prizes_details, root, attachToRoot, component);
  }

  public static ActivityMyOtherPrizesDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyOtherPrizesDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_other_prizes_details; the layout id
    // decides which binding class is created.
    return (ActivityMyOtherPrizesDetailsBinding)bind(component, view, R.layout.activity_my_other_prizes_details);
  }
}
