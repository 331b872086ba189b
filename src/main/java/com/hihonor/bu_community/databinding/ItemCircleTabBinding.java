/*
 * Exposes the six views of the item_circle_tab layout as final fields and provides static ways to
 * inflate that layout or bind an existing view. Calls without a component fall back to
 * DataBindingUtil's default one and land in the deprecated overloads, which delegate to
 * ViewDataBinding with the layout resource. A concrete subclass fills the fields through the
 * protected constructor.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public abstract class ItemCircleTabBinding extends ViewDataBinding {
  @NonNull
  public final View frameView;

  @NonNull
  public final FrameLayout itemInnerLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final HwCardView tabCardView;

  @NonNull
  public final HwImageView tabImageView;

  @NonNull
  public final View tabRedDot;

  /**
   * The subclass must pass the views in this alphabetical order. For example, itemLayout, the root
   * in slot 0, is the third view argument.
   */
  protected ItemCircleTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View frameView, FrameLayout itemInnerLayout, RelativeLayout itemLayout,
      HwCardView tabCardView, HwImageView tabImageView, View tabRedDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameView = frameView;
    this.itemInnerLayout = itemInnerLayout;
    this.itemLayout = itemLayout;
    this.tabCardView = tabCardView;
    this.tabImageView = tabImageView;
    this.tabRedDot = tabRedDot;
  }

  /**
   * Passing root supplies the parent used to resolve layout params; attachToRoot decides whether
   * the view is also added to it.
   */
  @NonNull
  public static ItemCircleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCircleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCircleTabBinding>inflateInternal(inflater, R.layout.item_circle_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCircleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCircleTabBinding>inflateInternal(inflater, R.layout.item_circle_tab, null, false, component);
  }

  /**
   * Works on a view tree inflated elsewhere, with the default component.
   */
  public static ItemCircleTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCircleTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCircleTabBinding)bind(component, view, R.layout.item_circle_tab);
  }
}
