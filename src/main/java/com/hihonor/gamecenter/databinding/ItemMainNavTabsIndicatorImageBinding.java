/*
 * Declares the typed view fields of `item_main_nav_tabs_indicator_image` and the static factories
 * for this binding; one field, `tagView`, is a nested binding rather than a view. Each `inflate`
 * and `bind` overload calls ViewDataBinding's `inflateInternal` or `bind` with this layout id and
 * casts the result. The concrete subclass supplies every field through the protected constructor.
 * Overloads without a component argument pass `DataBindingUtil.getDefaultComponent()`, and the
 * overloads that take a component are deprecated.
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
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public abstract class ItemMainNavTabsIndicatorImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final HwProgressBar iconLoadingView;

  @NonNull
  public final FrameLayout itemBg;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final HwImageView ivSelectedIcon;

  @NonNull
  public final HwImageView ivUnselectedIcon;

  @NonNull
  public final View redView;

  /**
   * A separate binding built on the view found under `tag_view`, not a View itself. Its own fields
   * give access to the views inside it.
   */
  @NonNull
  public final MainNavTabTagItemBinding tagView;

  /**
   * `ivSelectedIcon` and `ivUnselectedIcon` share a type, as do `iconLayout` and `itemContainer`,
   * so only the order of arguments keeps them apart.
   */
  protected ItemMainNavTabsIndicatorImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout iconLayout, HwProgressBar iconLoadingView,
      FrameLayout itemBg, ConstraintLayout itemContainer, HwImageView ivSelectedIcon,
      HwImageView ivUnselectedIcon, View redView, MainNavTabTagItemBinding tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLayout = iconLayout;
    this.iconLoadingView = iconLoadingView;
    this.itemBg = itemBg;
    this.itemContainer = itemContainer;
    this.ivSelectedIcon = ivSelectedIcon;
    this.ivUnselectedIcon = ivUnselectedIcon;
    this.redView = redView;
    this.tagView = tagView;
  }

  public static ItemMainNavTabsIndicatorImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainNavTabsIndicatorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainNavTabsIndicatorImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Deprecated. The cast succeeds only for a view inflated from
    // `item_main_nav_tabs_indicator_image`.
    return (ItemMainNavTabsIndicatorImageBinding)bind(component, view, R.layout.item_main_nav_tabs_indicator_image);
  }

  @Deprecated
  @NonNull
  public static ItemMainNavTabsIndicatorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMainNavTabsIndicatorImageBinding)inflateInternal(inflater, R.layout.item_main_nav_tabs_indicator_image, root, attachToRoot, component);

  }

  @NonNull
  public static ItemMainNavTabsIndicatorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainNavTabsIndicatorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the root unattached for the caller to add.
    return (ItemMainNavTabsIndicatorImageBinding)inflateInternal(inflater, R.layout.item_main_nav_tabs_indicator_image, null, false, component);

  }
}
