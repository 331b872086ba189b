/*
 * Abstract data binding for circle_com_page_layout that exposes ten children. Three of them,
 * toolbarLayout, baseTitle and addCircleListView, are nested bindings for included layouts rather
 * than plain views. The bind and inflate calls without a component read DataBindingUtil's default
 * one and forward to deprecated overloads. Those pass R.layout.circle_com_page_layout to
 * ViewDataBinding and cast the result. All fields are final and set once in the constructor by the
 * generated subclass.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager;
import com.hihonor.gamecenter.bu_base.databinding.AppActivityBaseBinding;
import com.hihonor.gamecenter.bu_base.databinding.ToolbarLayoutBinding;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBottomContainer;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;

public abstract class CircleComPageLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included item_add_circle_category_h_scroll layout. Its views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final ItemAddCircleCategoryHScrollBinding addCircleListView;

  /**
   * Binding of the included app_activity_base layout, from the base module.
   */
  @NonNull
  public final AppActivityBaseBinding baseTitle;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final HnBlurBottomContainer hnBlurBottomContainer;

  /**
   * The layout's root view; the subclass passes slot 0 of the bindings array here.
   */
  @NonNull
  public final HnBlurBasePattern hnBlurPattern;

  @NonNull
  public final HnBlurTopContainer hnBlurTopContainer;

  @NonNull
  public final MySubTabWidget indicatorContainer;

  /**
   * Parent of the three included layouts, as registered at index 1 in the subclass's include
   * table.
   */
  @NonNull
  public final LinearLayout linearTop;

  /**
   * Binding of the included toolbar_layout, from the base module.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * The shown subclass passes 3 as _localFieldCount, one for each nested binding it watches for
   * changes.
   */
  protected CircleComPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAddCircleCategoryHScrollBinding addCircleListView, AppActivityBaseBinding baseTitle,
      FrameLayout contentLayout, HnBlurBottomContainer hnBlurBottomContainer,
      HnBlurBasePattern hnBlurPattern, HnBlurTopContainer hnBlurTopContainer,
      MySubTabWidget indicatorContainer, LinearLayout linearTop, ToolbarLayoutBinding toolbarLayout,
      RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCircleListView = addCircleListView;
    this.baseTitle = baseTitle;
    this.contentLayout = contentLayout;
    this.hnBlurBottomContainer = hnBlurBottomContainer;
    this.hnBlurPattern = hnBlurPattern;
    this.hnBlurTopContainer = hnBlurTopContainer;
    this.indicatorContainer = indicatorContainer;
    this.linearTop = linearTop;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  /**
   * Delegates to the deprecated overload with the default component, so both paths build the same
   * binding.
   */
  public static CircleComPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CircleComPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters and, when attachToRoot is true, becomes the parent of
    // the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CircleComPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the two-argument overload passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the DataBindingComponent returned by DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  public static CircleComPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind creating the binding registered for
    // circle_com_page_layout.
    return (CircleComPageLayoutBinding)bind(component, view, R.layout.circle_com_page_layout);
  }

  /**
   * Use the DataBindingComponent returned by DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static CircleComPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every public inflate overload yields this page layout.
    return (CircleComPageLayoutBinding)inflateInternal(inflater, R.layout.circle_com_page_layout, root, attachToRoot, component);
  }

  /**
   * Use the DataBindingComponent returned by DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static CircleComPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means no layout parameters are applied and nothing is attached.
    return (CircleComPageLayoutBinding)inflateInternal(inflater, R.layout.circle_com_page_layout, null, false, component);
  }
}
