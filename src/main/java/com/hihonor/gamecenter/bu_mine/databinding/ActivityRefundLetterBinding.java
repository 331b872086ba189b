/*
 * Declares the binding type for the refund commitment-letter layout. It exposes 22 final view
 * fields, among them the agree and cancel buttons, the agree checkbox, the refund-info text rows,
 * the signature area, a recycler view, an empty view and the scroll container, plus a bindable
 * reference to RefundCommitmentLetterActivity. A subclass's constructor supplies every view
 * through the protected constructor and implements setActivity. The static inflate and bind
 * overloads all resolve to ViewDataBinding calls with R.layout.activity_refund_letter, and those
 * without a component use DataBindingUtil's default.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.refund.RefundCommitmentLetterActivity;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityRefundLetterBinding extends ViewDataBinding {
  @NonNull
  public final HwButton buttonAgree;

  @NonNull
  public final HwButton buttonCancel;

  @NonNull
  public final HwCheckBox cbAgree;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final HwTextView letterConfirmCommitment;

  @NonNull
  public final HwTextView letterHint;

  @NonNull
  public final HwTextView letterIllustrate;

  @NonNull
  public final HwTextView letterSignature;

  @NonNull
  public final HwImageView letterSignatureWrite;

  @NonNull
  public final HwTextView letterSignatureWriteEmptyHint;

  @NonNull
  public final HwTextView letterTitle;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final HwTextView refundInfoAcceptanceAccount;

  @NonNull
  public final HwTextView refundInfoIdCard;

  @NonNull
  public final HwTextView refundInfoMoney;

  @NonNull
  public final HwTextView refundInfoParentName;

  @NonNull
  public final HwTextView refundInfoTitle;

  @NonNull
  public final HwTextView refundLetterSignatureHint;

  @NonNull
  public final LinearLayout rlRefundInfo;

  @NonNull
  public final RelativeLayout rlSignature;

  @NonNull
  public final HwRecyclerView rvContentList;

  @NonNull
  public final BounceNestedScrollView scrollView;

  /**
   * Written only by the subclass's setActivity and read through getActivity. It is null until a
   * value is set.
   */
  @Bindable
  protected RefundCommitmentLetterActivity mActivity;

  /**
   * The parameters follow the field order. Many of them share the type HwTextView, so a subclass
   * that passes two slots in swapped order still compiles but fills the wrong fields.
   */
  protected ActivityRefundLetterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwButton buttonAgree, HwButton buttonCancel, HwCheckBox cbAgree,
      LinearLayout emptyView, HwTextView letterConfirmCommitment, HwTextView letterHint,
      HwTextView letterIllustrate, HwTextView letterSignature, HwImageView letterSignatureWrite,
      HwTextView letterSignatureWriteEmptyHint, HwTextView letterTitle, LinearLayout llButton,
      HwTextView refundInfoAcceptanceAccount, HwTextView refundInfoIdCard,
      HwTextView refundInfoMoney, HwTextView refundInfoParentName, HwTextView refundInfoTitle,
      HwTextView refundLetterSignatureHint, LinearLayout rlRefundInfo,
      RelativeLayout rlSignature, HwRecyclerView rvContentList,
      BounceNestedScrollView scrollView) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAgree = buttonAgree;
    this.buttonCancel = buttonCancel;
    this.cbAgree = cbAgree;
    this.emptyView = emptyView;
    this.letterConfirmCommitment = letterConfirmCommitment;
    this.letterHint = letterHint;
    this.letterIllustrate = letterIllustrate;
    this.letterSignature = letterSignature;
    this.letterSignatureWrite = letterSignatureWrite;
    this.letterSignatureWriteEmptyHint = letterSignatureWriteEmptyHint;
    this.letterTitle = letterTitle;
    this.llButton = llButton;
    this.refundInfoAcceptanceAccount = refundInfoAcceptanceAccount;
    this.refundInfoIdCard = refundInfoIdCard;
    this.refundInfoMoney = refundInfoMoney;
    this.refundInfoParentName = refundInfoParentName;
    this.refundInfoTitle = refundInfoTitle;
    this.refundLetterSignatureHint = refundLetterSignatureHint;
    this.rlRefundInfo = rlRefundInfo;
    this.rlSignature = rlSignature;
    this.rvContentList = rvContentList;
    this.scrollView = scrollView;
  }

  @Nullable
  public RefundCommitmentLetterActivity getActivity() {
    // Returns the last value given to setActivity, which may be null.
    return mActivity;
  }

  /**
   * The subclass decides whether setting the activity flags a rebind or notifies observers.
   */
  public abstract void setActivity(@Nullable RefundCommitmentLetterActivity Activity);

  @NonNull
  public static ActivityRefundLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRefundLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. The binding is returned either
    // way.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_refund_letter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRefundLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<ActivityRefundLetterBinding>inflateInternal(inflater, R.layout.activity_refund_letter, null, false, component);
  }

  public static ActivityRefundLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundLetterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an activity_refund_letter layout.
    return (ActivityRefundLetterBinding)bind(component, view, R.layout.activity_refund_letter);
  }
}
