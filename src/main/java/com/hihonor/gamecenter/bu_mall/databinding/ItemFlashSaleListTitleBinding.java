/*
 * Declares the binding for the item_flash_sale_list_title layout, which exposes three views as
 * public final fields that a concrete subclass supplies through the protected constructor. The
 * static inflate overloads pass the layout id to ViewDataBinding.inflateInternal, and the bind
 * overloads pass it to the inherited bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.hihonor.gamecenter.bu_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mall.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemFlashSaleListTitleBinding extends ViewDataBinding {
  @NonNull
  public final HwButton reservationBtn;

  @NonNull
  public final HwTextView reservationNumberText;

  @NonNull
  public final HwTextView timeText;

  /**
   * Views arrive in the order reservation button, reservation number text, time text. The subclass
   * reorders its mapped slots to match this order.
   */
  protected ItemFlashSaleListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwButton reservationBtn, HwTextView reservationNumberText, HwTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reservationBtn = reservationBtn;
    this.reservationNumberText = reservationNumberText;
    this.timeText = timeText;
  }

  @NonNull
  public static ItemFlashSaleListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFlashSaleListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; otherwise root only shapes its
    // layout parameters.
    return ViewDataBinding.<ItemFlashSaleListTitleBinding>inflateInternal(inflater, R.layout.item_flash_sale_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlashSaleListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFlashSaleListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent from which to derive layout parameters.
    return ViewDataBinding.<ItemFlashSaleListTitleBinding>inflateInternal(inflater, R.layout.item_flash_sale_list_title, null, false, component);
  }

  public static ItemFlashSaleListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlashSaleListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from this layout. The cast fails if the mapper returns a
    // different binding type.
    return (ItemFlashSaleListTitleBinding)bind(component, view, R.layout.item_flash_sale_list_title);
  }
}
