/*
 * Declares the typed view fields of `item_main_nav_tabs_indicator_text` and the static factories
 * that create its binding. Compared with the image variant, it shows a CustomFontTabView label and
 * a start icon in `startIconLayout` instead of selected and unselected icons, and it keeps
 * `tagView` as a nested MainNavTabTagItemBinding. Every `inflate` and `bind` overload routes to
 * ViewDataBinding's `inflateInternal` or `bind` with this layout id and casts the result. The
 * concrete subclass fills the fields through the protected constructor.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.base_ui.view.CustomFontTabView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public abstract class ItemMainNavTabsIndicatorTextBinding extends ViewDataBinding {
  /**
   * Typed as a plain View here, while the image variant's `itemBg` is a FrameLayout. Code shared
   * between the two variants must not assume the subtype.
   */
  @NonNull
  public final View itemBg;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final HwImageView ivStartIcon;

  @NonNull
  public final View redView;

  @NonNull
  public final FrameLayout startIconLayout;

  /**
   * Not a View but a separate binding built on the tag view, whose fields reach the views inside
   * it.
   */
  @NonNull
  public final MainNavTabTagItemBinding tagView;

  @NonNull
  public final CustomFontTabView tvSubIndicator;

  protected ItemMainNavTabsIndicatorTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View itemBg, ConstraintLayout itemContainer, HwImageView ivStartIcon,
      View redView, FrameLayout startIconLayout, MainNavTabTagItemBinding tagView,
      CustomFontTabView tvSubIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.itemContainer = itemContainer;
    this.ivStartIcon = ivStartIcon;
    this.redView = redView;
    this.startIconLayout = startIconLayout;
    this.tagView = tagView;
    this.tvSubIndicator = tvSubIndicator;
  }

  public static ItemMainNavTabsIndicatorTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainNavTabsIndicatorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainNavTabsIndicatorTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Deprecated. The cast holds only for a view inflated from
    // `item_main_nav_tabs_indicator_text`.
    return (ItemMainNavTabsIndicatorTextBinding)bind(component, view, R.layout.item_main_nav_tabs_indicator_text);
  }

  @Deprecated
  @NonNull
  public static ItemMainNavTabsIndicatorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMainNavTabsIndicatorTextBinding)inflateInternal(inflater, R.layout.item_main_nav_tabs_indicator_text, root, attachToRoot, component);

  }

  @NonNull
  public static ItemMainNavTabsIndicatorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainNavTabsIndicatorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the root unattached for the caller to add.
    return (ItemMainNavTabsIndicatorTextBinding)inflateInternal(inflater, R.layout.item_main_nav_tabs_indicator_text, null, false, component);

  }
}
