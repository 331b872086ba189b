/*
 * Abstract data binding for the layout_voucher_detail_empty layout, keeping a public reference to
 * its root ConstraintLayout. Each static factory resolves the default DataBindingComponent and
 * hands the work to the data binding library. A subclass such as
 * LayoutVoucherDetailEmptyBindingImpl receives the root, the empty image and the tip text when it
 * is built.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class LayoutVoucherDetailEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  protected LayoutVoucherDetailEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootView, HwImageView ivEmpty, HwTextView tvEmptyTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutVoucherDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // When root is given, its layout params are applied to the inflated view; the result is cast
    // to this type.
    return (LayoutVoucherDetailEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_voucher_detail_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVoucherDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Leaves the result detached and without layout params from a parent.
    return (LayoutVoucherDetailEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_voucher_detail_empty, null, false, component);
  }

  public static LayoutVoucherDetailEmptyBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; that view must come from layout_voucher_detail_empty.
    return (LayoutVoucherDetailEmptyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_voucher_detail_empty);
  }
}
