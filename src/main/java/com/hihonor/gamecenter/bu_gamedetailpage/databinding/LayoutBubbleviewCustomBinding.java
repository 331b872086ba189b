/*
 * Declares the data-binding holder for the layout_bubbleview_custom layout, exposing the welfare
 * container, the selling-point layout, a background view and a corner image. The concrete subclass
 * supplies the views; the static inflate and bind overloads all route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;

public abstract class LayoutBubbleviewCustomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutGameWelfare;

  @NonNull
  public final SellingPointNewTypeLayout sellingPointDownloadWelfare;

  @NonNull
  public final View viewBg;

  @NonNull
  public final HwImageView viewSharpAngle;

  /**
   * The four views arrive already resolved from the subclass; _localFieldCount is 0 there because
   * no observable fields are tracked.
   */
  protected LayoutBubbleviewCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutGameWelfare,
      SellingPointNewTypeLayout sellingPointDownloadWelfare, View viewBg,
      HwImageView viewSharpAngle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGameWelfare = layoutGameWelfare;
    this.sellingPointDownloadWelfare = sellingPointDownloadWelfare;
    this.viewBg = viewBg;
    this.viewSharpAngle = viewSharpAngle;
  }

  @NonNull
  public static LayoutBubbleviewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the result is a free-standing tree the caller
    // must add itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBubbleviewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBubbleviewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is honoured by inflateInternal itself; if true, parent receives the inflated
    // views.
    return ViewDataBinding.<LayoutBubbleviewCustomBinding>inflateInternal(inflater, R.layout.layout_bubbleview_custom, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBubbleviewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBubbleviewCustomBinding>inflateInternal(inflater, R.layout.layout_bubbleview_custom, null, false, component);
  }

  public static LayoutBubbleviewCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBubbleviewCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The bare bind call resolves the binding type from the layout id and this cast narrows it.
    return (LayoutBubbleviewCustomBinding)bind(component, view, R.layout.layout_bubbleview_custom);
  }
}
