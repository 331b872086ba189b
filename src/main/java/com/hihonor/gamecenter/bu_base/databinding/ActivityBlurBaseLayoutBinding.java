/*
 * Typed handle on the activity_blur_base_layout layout. It holds four views plus two nested
 * bindings, baseTitle and toolbarLayout, which belong to included layouts. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Those call the base
 * class's bind or inflateInternal with this layout id and cast the result. The protected
 * constructor stores every reference in a final field once, and the concrete subclass supplies
 * them from the mapped hierarchy.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBottomContainer;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;

public abstract class ActivityBlurBaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppActivityBaseBinding baseTitle;

  @NonNull
  public final FrameLayout frameBlurContainer;

  @NonNull
  public final HnBlurBottomContainer hnBlurBottomContainer;

  @NonNull
  public final HnBlurBasePattern hnBlurPattern;

  @NonNull
  public final HnBlurTopContainer hnBlurTopContainer;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  public static ActivityBlurBaseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlurBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlurBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_blur_base_layout.
    return (ActivityBlurBaseLayoutBinding)bind(component, view, R.layout.activity_blur_base_layout);
  }

  @Deprecated
  @NonNull
  public static ActivityBlurBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBlurBaseLayoutBinding)inflateInternal(inflater, R.layout.activity_blur_base_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlurBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlurBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached. The caller adds it
    // to a container.
    return (ActivityBlurBaseLayoutBinding)inflateInternal(inflater, R.layout.activity_blur_base_layout, null, false, component);
  }

  /**
   * _localFieldCount counts observed slots. The subclass passes 2, one for each nested binding,
   * and onFieldChange switches on those slot ids.
   */
  protected ActivityBlurBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppActivityBaseBinding baseTitle, FrameLayout frameBlurContainer,
      HnBlurBottomContainer hnBlurBottomContainer, HnBlurBasePattern hnBlurPattern,
      HnBlurTopContainer hnBlurTopContainer, ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitle = baseTitle;
    this.frameBlurContainer = frameBlurContainer;
    this.hnBlurBottomContainer = hnBlurBottomContainer;
    this.hnBlurPattern = hnBlurPattern;
    this.hnBlurTopContainer = hnBlurTopContainer;
    this.toolbarLayout = toolbarLayout;
  }
}
