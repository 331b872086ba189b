/*
 * Exposes the three views of item_compare_child_info, an icon, a text view and the LinearLayout
 * that contains them, as final fields. Inflation goes through ViewDataBinding.inflateInternal with
 * that layout id. The non-deprecated overloads supply DataBindingUtil's default component. The
 * bind overloads attach to a view that already exists. ItemCompareChildInfoBindingImpl fills the
 * fields and maps the LinearLayout to the root slot, so llCompareChildContentView is also the root
 * view.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemCompareChildInfoBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView ivCompareChildIconView;

  @NonNull
  public final LinearLayout llCompareChildContentView;

  @NonNull
  public final HwTextView tvCompareChildDisplayView;

  /**
   * Stores each view once. The subclass passes 0 as _localFieldCount.
   */
  protected ItemCompareChildInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView ivCompareChildIconView, LinearLayout llCompareChildContentView,
      HwTextView tvCompareChildDisplayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompareChildIconView = ivCompareChildIconView;
    this.llCompareChildContentView = llCompareChildContentView;
    this.tvCompareChildDisplayView = tvCompareChildDisplayView;
  }

  @NonNull
  public static ItemCompareChildInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompareChildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent layout params applied.
    return ViewDataBinding.<ItemCompareChildInfoBinding>inflateInternal(inflater, R.layout.item_compare_child_info, null, false, component);
  }

  @NonNull
  public static ItemCompareChildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompareChildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing attachToParent true adds the root to parent. Use false when a RecyclerView will add
    // the view itself.
    return ViewDataBinding.<ItemCompareChildInfoBinding>inflateInternal(inflater, R.layout.item_compare_child_info, parent, attachToParent, component);
  }

  public static ItemCompareChildInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompareChildInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid for a view inflated from item_compare_child_info.
    return (ItemCompareChildInfoBinding)bind(component, view, R.layout.item_compare_child_info);
  }
}
