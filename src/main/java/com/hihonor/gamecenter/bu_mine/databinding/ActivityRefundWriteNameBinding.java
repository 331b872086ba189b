/*
 * Gives typed access to the views of a screen built around a HandwrittenNameView and two buttons,
 * and exposes static factories that create the binding. inflate builds
 * R.layout.activity_refund_write_name, with no parent and not attached unless the caller passes
 * them. bind wraps a view already inflated from that layout. The overloads without a component
 * argument pass DataBindingUtil's default component, and every path reaches a ViewDataBinding
 * helper. ActivityRefundWriteNameBindingImpl resolves the five views and passes them to the
 * protected constructor.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.HandwrittenNameView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;

public abstract class ActivityRefundWriteNameBinding extends ViewDataBinding {
  @NonNull
  public final HwButton clearNameTv;

  /**
   * A Guideline is an invisible ConstraintLayout helper that positions other views; it is held
   * here so code can read or move it.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final HwButton saveNameTv;

  @NonNull
  public final HandwrittenNameView writeNameView;

  /**
   * The layout root is not one of these fields; the Impl keeps it privately as mboundView0.
   */
  protected ActivityRefundWriteNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwButton clearNameTv, Guideline guideLine, LinearLayout llButton, HwButton saveNameTv,
      HandwrittenNameView writeNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearNameTv = clearNameTv;
    this.guideLine = guideLine;
    this.llButton = llButton;
    this.saveNameTv = saveNameTv;
    this.writeNameView = writeNameView;
  }

  @NonNull
  public static ActivityRefundWriteNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the result has no parent until the caller attaches getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_refund_write_name, null,
   *     false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityRefundWriteNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The type argument assumes this layout id maps to this binding class.
    return ViewDataBinding.<ActivityRefundWriteNameBinding>inflateInternal(inflater, R.layout.activity_refund_write_name, null, false, component);
  }

  @NonNull
  public static ActivityRefundWriteNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_refund_write_name, root,
   *     attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityRefundWriteNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ActivityRefundWriteNameBinding>inflateInternal(inflater, R.layout.activity_refund_write_name, root, attachToRoot, component);
  }

  public static ActivityRefundWriteNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityRefundWriteNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast on the assumption
    // that the layout id maps to this class.
    return (ActivityRefundWriteNameBinding)bind(component, view, R.layout.activity_refund_write_name);
  }
}
