/*
 * Abstract data-binding class for the receipt_view_page layout that exposes its view pager, dot
 * indicator, two button rows and three buttons as final fields. A concrete subclass fills those
 * fields through the protected constructor, and callers get an instance through the static bind
 * and inflate overloads. The overloads without a component supply DataBindingUtil's default
 * component and forward to the deprecated ones. Those pass the layout id to ViewDataBinding's bind
 * or inflateInternal and cast the result to this type.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.layout.viewpager.HwViewPagerFixed;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwdotspageindicator.widget.HwDotsPageIndicator;

public abstract class ReceiptViewPageBinding extends ViewDataBinding {
  @NonNull
  public final HwButton btnFinish;

  @NonNull
  public final HwButton btnNext;

  @NonNull
  public final HwButton btnSkip;

  @NonNull
  public final HwDotsPageIndicator dpReceiptGuidance;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llButtonFinish;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final HwViewPagerFixed vpReceiptGuidance;

  /**
   * _localFieldCount goes to the base class; each view reference is set once here and, since the
   * fields are final, never reassigned.
   */
  protected ReceiptViewPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwButton btnFinish, HwButton btnNext, HwButton btnSkip, HwDotsPageIndicator dpReceiptGuidance,
      LinearLayout llButton, LinearLayout llButtonFinish, RelativeLayout rlContainer,
      HwViewPagerFixed vpReceiptGuidance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.dpReceiptGuidance = dpReceiptGuidance;
    this.llButton = llButton;
    this.llButtonFinish = llButtonFinish;
    this.rlContainer = rlContainer;
    this.vpReceiptGuidance = vpReceiptGuidance;
  }

  public static ReceiptViewPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReceiptViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptViewPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from receipt_view_page, so that the binding produced
    // for it is of this type.
    return (ReceiptViewPageBinding)bind(component, view, R.layout.receipt_view_page);
  }

  @Deprecated
  @NonNull
  public static ReceiptViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ReceiptViewPageBinding)inflateInternal(inflater, R.layout.receipt_view_page, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiptViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached and no
    // parent's layout parameters are applied to it.
    return (ReceiptViewPageBinding)inflateInternal(inflater, R.layout.receipt_view_page, null, false, component);
  }
}
