/*
 * Holds typed references to the views of the refund order state layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in a ViewDataBinding helper keyed by R.layout.activity_refund_order_state. The shorter overloads
 * fill in DataBindingUtil's default component, and the shortest inflate also supplies a null
 * parent with attachToRoot false. ActivityRefundOrderStateBindingImpl finds the views and hands
 * them to the protected constructor, which stores each once in a public final field.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityRefundOrderStateBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView btnCancel;

  @NonNull
  public final HwButton btnConsent;

  @NonNull
  public final HwImageView ivGiftIcon;

  @NonNull
  public final LinearLayout lvRefundOrderNumberInfoPannel;

  /**
   * This is the layout's root view: the Impl fills it from bindings[0], the slot mapBindings
   * reserves for the root.
   */
  @NonNull
  public final HwScrollView scrollContent;

  @NonNull
  public final HwTextView tvRefundOrderNumber;

  @NonNull
  public final HwTextView tvRefundOrderNumberInfo;

  @NonNull
  public final HwTextView tvResultDetail;

  @NonNull
  public final HwTextView tvResultText;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0 because it observes no
   * fields. The view parameters follow the alphabetical order of the fields, not their order in
   * the layout, so callers must match each position to its type.
   */
  protected ActivityRefundOrderStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwTextView btnCancel, HwButton btnConsent, HwImageView ivGiftIcon,
      LinearLayout lvRefundOrderNumberInfoPannel, HwScrollView scrollContent,
      HwTextView tvRefundOrderNumber, HwTextView tvRefundOrderNumberInfo, HwTextView tvResultDetail,
      HwTextView tvResultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConsent = btnConsent;
    this.ivGiftIcon = ivGiftIcon;
    this.lvRefundOrderNumberInfoPannel = lvRefundOrderNumberInfoPannel;
    this.scrollContent = scrollContent;
    this.tvRefundOrderNumber = tvRefundOrderNumber;
    this.tvRefundOrderNumberInfo = tvRefundOrderNumberInfo;
    this.tvResultDetail = tvResultDetail;
    this.tvResultText = tvResultText;
  }

  @NonNull
  public static ActivityRefundOrderStateBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must add binding.getRoot() to a window or
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_refund_order_state, null,
   *     false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityRefundOrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root. The type argument
    // assumes this layout id maps to this class.
    return ViewDataBinding.<ActivityRefundOrderStateBinding>inflateInternal(inflater, R.layout.activity_refund_order_state, null, false, component);
  }

  @NonNull
  public static ActivityRefundOrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_refund_order_state, root,
   *     attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityRefundOrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false; only when it is true does the
    // new view become a child of root.
    return ViewDataBinding.<ActivityRefundOrderStateBinding>inflateInternal(inflater, R.layout.activity_refund_order_state, root, attachToRoot, component);
  }

  public static ActivityRefundOrderStateBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityRefundOrderStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the view to this binding type, and the cast relies on that mapping
    // holding.
    return (ActivityRefundOrderStateBinding)bind(component, view, R.layout.activity_refund_order_state);
  }
}
