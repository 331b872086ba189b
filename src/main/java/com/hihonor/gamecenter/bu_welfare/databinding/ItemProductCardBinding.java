/*
 * Abstract data-binding base for the item_product_card layout, exposing the product title, the
 * click target view and the product list view as final fields. Every static factory funnels into
 * ViewDataBinding's bind or inflateInternal, together with the layout ID. The concrete subclass
 * created for that layout is what those calls return, and the casts narrow it to this type.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.bu_welfare.card.view.WelfareEnjoyCardActivatedView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ItemProductCardBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView tvProductTitle;

  @NonNull
  public final View viewProductItemClick;

  @NonNull
  public final WelfareEnjoyCardActivatedView viewProductList;

  public static ItemProductCardBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil holds, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the concrete class to instantiate, and the cast requires that class to
    // extend this one.
    return (ItemProductCardBinding)bind(component, view, R.layout.item_product_card);
  }

  @Deprecated
  @NonNull
  public static ItemProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight to inflateInternal, so
    // attaching happens during inflation itself.
    return (ItemProductCardBinding)inflateInternal(inflater, R.layout.item_product_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the tree is returned detached.
    return (ItemProductCardBinding)inflateInternal(inflater, R.layout.item_product_card, null, false, component);
  }

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete subclass
   * passes 0.
   */
  protected ItemProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwTextView tvProductTitle, View viewProductItemClick,
      WelfareEnjoyCardActivatedView viewProductList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProductTitle = tvProductTitle;
    this.viewProductItemClick = viewProductItemClick;
    this.viewProductList = viewProductList;
  }
}
