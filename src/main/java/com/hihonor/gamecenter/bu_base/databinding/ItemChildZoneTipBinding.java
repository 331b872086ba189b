/*
 * Abstract data binding for the item_child_zone_tip layout, exposing its root LinearLayout. Each
 * static factory goes through the data binding library with the default component. The inflate
 * variants build the layout and its binding together, while bind wraps a view that was already
 * inflated from that layout. A subclass such as ItemChildZoneTipBindingImpl supplies the binding
 * behaviour.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemChildZoneTipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  protected ItemChildZoneTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, HwTextView itemZoneDesc, HwTextView itemZoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemChildZoneTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // The cast assumes the library maps this layout id to a subclass of this type; with
    // attachToRoot true, the inflated view is added to root.
    return (ItemChildZoneTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_child_zone_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChildZoneTipBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return (ItemChildZoneTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_child_zone_tip, null, false, component);
  }

  public static ItemChildZoneTipBinding bind(@NonNull View view) {
    // The view must be the root of an item_child_zone_tip layout for the cast to this type to
    // hold.
    return (ItemChildZoneTipBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_child_zone_tip);
  }
}
