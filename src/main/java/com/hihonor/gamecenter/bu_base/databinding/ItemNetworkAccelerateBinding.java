/*
 * Declares the typed view fields of the network accelerate card layout for the data binding
 * library, leaving view lookup and rebinding to a concrete subclass. Every inflate overload
 * funnels into inflateInternal with the item_network_accelerate layout, and both bind overloads go
 * through the library's bind with the same layout id. The shorter forms fill in the default
 * binding component. The subclass in this package maps the layout's views and hands each one to
 * the protected constructor.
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
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ItemNetworkAccelerateBinding extends ViewDataBinding {
  @NonNull
  public final View descBgView;

  @NonNull
  public final ConstraintLayout rightsStatement;

  @NonNull
  public final ConstraintLayout rlDayNumber;

  @NonNull
  public final HwTextView tvActivateMethod;

  @NonNull
  public final HwTextView tvActivateStatus;

  @NonNull
  public final HwTextView tvCardDesc;

  /**
   * Two HwTextView classes from different packages are in use here. Fields written with the full
   * name take the phone variant and the rest take the imported one, and the subclass casts each
   * array slot to match.
   */
  @NonNull
  public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvDayNumberRight;

  @NonNull
  public final HwTextView tvEffectiveDateBreak;

  @NonNull
  public final HwTextView tvEffectiveEndDate;

  @NonNull
  public final HwTextView tvEffectiveStartDate;

  @NonNull
  public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvRightsStatementContent;

  @NonNull
  public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvRightsStatementTitle;

  @NonNull
  public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvVipGradeText;

  @NonNull
  public final ConstraintLayout tvVipGradeView;

  @NonNull
  public final ConstraintLayout voucherLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected ItemNetworkAccelerateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View descBgView, ConstraintLayout rightsStatement, ConstraintLayout rlDayNumber,
      HwTextView tvActivateMethod, HwTextView tvActivateStatus, HwTextView tvCardDesc,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvDayNumberRight,
      HwTextView tvEffectiveDateBreak, HwTextView tvEffectiveEndDate,
      HwTextView tvEffectiveStartDate,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvRightsStatementContent,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvRightsStatementTitle,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvVipGradeText,
      ConstraintLayout tvVipGradeView, ConstraintLayout voucherLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descBgView = descBgView;
    this.rightsStatement = rightsStatement;
    this.rlDayNumber = rlDayNumber;
    this.tvActivateMethod = tvActivateMethod;
    this.tvActivateStatus = tvActivateStatus;
    this.tvCardDesc = tvCardDesc;
    this.tvDayNumberRight = tvDayNumberRight;
    this.tvEffectiveDateBreak = tvEffectiveDateBreak;
    this.tvEffectiveEndDate = tvEffectiveEndDate;
    this.tvEffectiveStartDate = tvEffectiveStartDate;
    this.tvRightsStatementContent = tvRightsStatementContent;
    this.tvRightsStatementTitle = tvRightsStatementTitle;
    this.tvVipGradeText = tvVipGradeText;
    this.tvVipGradeView = tvVipGradeView;
    this.voucherLayout = voucherLayout;
  }

  @NonNull
  public static ItemNetworkAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNetworkAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the plain view binding classes in this package, attaching is left to the library
    // here, so root and attachToRoot are passed straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNetworkAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNetworkAccelerateBinding>inflateInternal(inflater, R.layout.item_network_accelerate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNetworkAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNetworkAccelerateBinding>inflateInternal(inflater, R.layout.item_network_accelerate, null, false, component);
  }

  public static ItemNetworkAccelerateBinding bind(@NonNull View view) {
    // Uses the default component, the same one the no-component inflate overloads pick, so views
    // bound and views inflated through either path share it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNetworkAccelerateBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first and the layout id last, matching the library's static bind, then
    // narrows the result to this type.
    return (ItemNetworkAccelerateBinding)bind(component, view, R.layout.item_network_accelerate);
  }
}
