/*
 * Declares the data-binding base for the refund game-info form layout. It exposes fourteen views:
 * the title hint, a refund order panel with its labels, a yes/no radio group about abandoning the
 * account with an error notice, a recycler view of detail rows, an add-new-info text view, and
 * back and next buttons in a row. The inflate and bind overloads without a component argument
 * supply DataBindingUtil's default component. All paths reach the library's inflateInternal or
 * bind with this layout's id, and those build the concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.refund.widget.MonitorPerformClickRadioButton;
import com.hihonor.uikit.hwradiobutton.widget.HnRadioGroup;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class FragmentFillRefundGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final HwButton btnBack;

  @NonNull
  public final HwButton btnNext;

  @NonNull
  public final RecyclerView gameInfoDetail;

  @NonNull
  public final ConstraintLayout gameInfoRefundOrderPannel;

  @NonNull
  public final LinearLayout llButton;

  /**
   * Both abandon-account choices use a custom radio button class from the refund widget package,
   * not the stock radio button.
   */
  @NonNull
  public final MonitorPerformClickRadioButton radioGameInfoAbandonNo;

  @NonNull
  public final MonitorPerformClickRadioButton radioGameInfoAbandonYes;

  /**
   * The radio group that holds the yes and no buttons above. The buttons are exposed separately,
   * so callers can reach them without searching the group.
   */
  @NonNull
  public final HnRadioGroup radioGroupGameInfoAbandonAccount;

  @NonNull
  public final HwTextView tvAddNewInfo;

  /**
   * This field is typed with a text view class from a different package than the imported
   * HwTextView used by the other text fields, so the two types cannot be swapped.
   */
  @NonNull
  public final com.hihonor.uikit.hwtextview.widget.HwTextView tvErrNoticeAbandonAccount;

  @NonNull
  public final HwTextView tvGameInfoAbandonAccount;

  @NonNull
  public final HwTextView tvGameInfoRefundOrder;

  @NonNull
  public final HwTextView tvGameInfoRefundOrderNumber;

  @NonNull
  public final HwTextView tvGameInfoTitleHint;

  /**
   * Parameters follow the field order of this class, not their order in the layout. The subclass
   * is responsible for casting each slot of its bindings array into the matching position.
   */
  protected FragmentFillRefundGameInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwButton btnBack, HwButton btnNext, RecyclerView gameInfoDetail,
      ConstraintLayout gameInfoRefundOrderPannel, LinearLayout llButton,
      MonitorPerformClickRadioButton radioGameInfoAbandonNo,
      MonitorPerformClickRadioButton radioGameInfoAbandonYes,
      HnRadioGroup radioGroupGameInfoAbandonAccount, HwTextView tvAddNewInfo,
      com.hihonor.uikit.hwtextview.widget.HwTextView tvErrNoticeAbandonAccount,
      HwTextView tvGameInfoAbandonAccount, HwTextView tvGameInfoRefundOrder,
      HwTextView tvGameInfoRefundOrderNumber, HwTextView tvGameInfoTitleHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.gameInfoDetail = gameInfoDetail;
    this.gameInfoRefundOrderPannel = gameInfoRefundOrderPannel;
    this.llButton = llButton;
    this.radioGameInfoAbandonNo = radioGameInfoAbandonNo;
    this.radioGameInfoAbandonYes = radioGameInfoAbandonYes;
    this.radioGroupGameInfoAbandonAccount = radioGroupGameInfoAbandonAccount;
    this.tvAddNewInfo = tvAddNewInfo;
    this.tvErrNoticeAbandonAccount = tvErrNoticeAbandonAccount;
    this.tvGameInfoAbandonAccount = tvGameInfoAbandonAccount;
    this.tvGameInfoRefundOrder = tvGameInfoRefundOrder;
    this.tvGameInfoRefundOrderNumber = tvGameInfoRefundOrderNumber;
    this.tvGameInfoTitleHint = tvGameInfoTitleHint;
  }

  @NonNull
  public static FragmentFillRefundGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached with a null root and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFillRefundGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFillRefundGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding that the library registered
    // for it, with the given component attached.
    return ViewDataBinding.<FragmentFillRefundGameInfoBinding>inflateInternal(inflater, R.layout.fragment_fill_refund_game_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFillRefundGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentFillRefundGameInfoBinding>inflateInternal(inflater, R.layout.fragment_fill_refund_game_info, null, false, component);
  }

  public static FragmentFillRefundGameInfoBinding bind(@NonNull View view) {
    // This binds an existing root view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFillRefundGameInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind chooses the binding from the layout id. The cast holds only when view is
    // this layout's root.
    return (FragmentFillRefundGameInfoBinding)bind(component, view, R.layout.fragment_fill_refund_game_info);
  }
}
