/*
 * Abstract data-binding holder for the layout_app_icon_border_mark_view layout, exposing four of
 * its child views (three HwImageView and one HwTextView) as final public fields. Callers get an
 * instance through the inflate or bind factories, which pass this layout's id to ViewDataBinding.
 * The non-deprecated overloads fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take an explicit component. A subclass such as
 * LayoutAppIconBorderMarkViewBindingImpl hands the already located views to the protected
 * constructor.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class LayoutAppIconBorderMarkViewBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView tvMarkFrame;

  @NonNull
  public final HwImageView tvMarkLeftBottom;

  @NonNull
  public final HwTextView tvMarkLeftTop;

  @NonNull
  public final HwImageView tvMarkTop;

  /**
   * Each field is final and set only here, so the views must be located before this runs;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected LayoutAppIconBorderMarkViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwImageView tvMarkFrame, HwImageView tvMarkLeftBottom,
      HwTextView tvMarkLeftTop, HwImageView tvMarkTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMarkFrame = tvMarkFrame;
    this.tvMarkLeftBottom = tvMarkLeftBottom;
    this.tvMarkLeftTop = tvMarkLeftTop;
    this.tvMarkTop = tvMarkTop;
  }

  @NonNull
  public static LayoutAppIconBorderMarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component so callers need not pass one, then uses the deprecated
    // two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutAppIconBorderMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and gets no layout
    // params from a parent; the caller must add it.
    return ViewDataBinding.<LayoutAppIconBorderMarkViewBinding>inflateInternal(inflater, R.layout.layout_app_icon_border_mark_view, null, false, component);
  }

  @NonNull
  public static LayoutAppIconBorderMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutAppIconBorderMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false; the view is added to root only
    // when root is non-null and attachToRoot is true.
    return ViewDataBinding.<LayoutAppIconBorderMarkViewBinding>inflateInternal(inflater, R.layout.layout_app_icon_border_mark_view, root, attachToRoot, component);
  }

  public static LayoutAppIconBorderMarkViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutAppIconBorderMarkViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout the view belongs to; the cast assumes
    // the view was inflated from layout_app_icon_border_mark_view.
    return (LayoutAppIconBorderMarkViewBinding)bind(component, view, R.layout.layout_app_icon_border_mark_view);
  }
}
