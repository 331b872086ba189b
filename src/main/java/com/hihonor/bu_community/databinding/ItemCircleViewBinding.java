/*
 * Declares typed references to nineteen views of the item_circle_view layout, among them buttons,
 * image views, text views and container layouts. It also provides the static inflate and bind
 * entry points for that layout. Every overload without a component uses DataBindingUtil's default
 * component and forwards to a deprecated overload that calls ViewDataBinding with the layout
 * resource. A subclass must supply all nineteen views through the protected constructor, which
 * only stores them.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemCircleViewBinding extends ViewDataBinding {
  @NonNull
  public final HwButton btnAdd;

  @NonNull
  public final ConstraintLayout clTipLimit;

  @NonNull
  public final HwImageView imgDel;

  /**
   * Declared as ClickImageView, so the view passed for this field must be of that class.
   */
  @NonNull
  public final ClickImageView ivAppIcon;

  @NonNull
  public final HwImageView ivCorner;

  @NonNull
  public final HwImageView ivStart;

  @NonNull
  public final HwImageView ivTipIcon;

  @NonNull
  public final ConstraintLayout layoutProviderContent;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout linearBtn;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llRecommendation;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final HwTextView tvFocusNum;

  @NonNull
  public final HwTextView tvPostNum;

  @NonNull
  public final HwTextView tvRecommendation;

  @NonNull
  public final HwTextView tvTip;

  @NonNull
  public final ConstraintLayout viewCommunityCircleG;

  /**
   * All nineteen views are taken in alphabetical order of field name, for example lineView before
   * linearBtn. Swapping two arguments of the same type, such as two text views, still compiles but
   * wires the wrong view to the field.
   */
  protected ItemCircleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwButton btnAdd, ConstraintLayout clTipLimit, HwImageView imgDel, ClickImageView ivAppIcon,
      HwImageView ivCorner, HwImageView ivStart, HwImageView ivTipIcon,
      ConstraintLayout layoutProviderContent, View lineView, LinearLayout linearBtn,
      LinearLayout llParent, LinearLayout llRecommendation, HwTextView tvAppName, HwTextView tvDesc,
      HwTextView tvFocusNum, HwTextView tvPostNum, HwTextView tvRecommendation, HwTextView tvTip,
      ConstraintLayout viewCommunityCircleG) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.clTipLimit = clTipLimit;
    this.imgDel = imgDel;
    this.ivAppIcon = ivAppIcon;
    this.ivCorner = ivCorner;
    this.ivStart = ivStart;
    this.ivTipIcon = ivTipIcon;
    this.layoutProviderContent = layoutProviderContent;
    this.lineView = lineView;
    this.linearBtn = linearBtn;
    this.llParent = llParent;
    this.llRecommendation = llRecommendation;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvFocusNum = tvFocusNum;
    this.tvPostNum = tvPostNum;
    this.tvRecommendation = tvRecommendation;
    this.tvTip = tvTip;
    this.viewCommunityCircleG = viewCommunityCircleG;
  }

  @NonNull
  public static ItemCircleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCircleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource and, when attachToRoot is true, adds the result to root.
    return ViewDataBinding.<ItemCircleViewBinding>inflateInternal(inflater, R.layout.item_circle_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCircleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, leaving the caller to add the root view.
    return ViewDataBinding.<ItemCircleViewBinding>inflateInternal(inflater, R.layout.item_circle_view, null, false, component);
  }

  public static ItemCircleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCircleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this binding type.
    return (ItemCircleViewBinding)bind(component, view, R.layout.item_circle_view);
  }
}
