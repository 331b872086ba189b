/*
 * Declares the data-binding handle for the network error layout: six view fields set once by the
 * protected constructor, and static `bind` and `inflate` entry points. The overloads without a
 * component argument fetch the default component from DataBindingUtil and forward it to the
 * deprecated overloads, which take the component as Object. Those call ViewDataBinding's `bind` or
 * `inflateInternal` with this layout's id and cast the result to this type. A concrete subclass
 * such as NetworkUnglivableViewBindingImpl supplies the field values through the constructor.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class NetworkUnglivableViewBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView commonExitImitate;

  @NonNull
  public final HwTextView commonRefreshBtn;

  @NonNull
  public final LinearLayout llImitateError;

  @NonNull
  public final HwImageView noNetworkIv;

  @NonNull
  public final HwTextView noNetworkTv;

  @NonNull
  public final LinearLayout viewError;

  /**
   * The binding component, root and local field count go to the base class; the concrete subclass
   * in this package passes 0, because it observes no fields.
   */
  protected NetworkUnglivableViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwTextView commonExitImitate, HwTextView commonRefreshBtn, LinearLayout llImitateError,
      HwImageView noNetworkIv, HwTextView noNetworkTv, LinearLayout viewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonExitImitate = commonExitImitate;
    this.commonRefreshBtn = commonRefreshBtn;
    this.llImitateError = llImitateError;
    this.noNetworkIv = noNetworkIv;
    this.noNetworkTv = noNetworkTv;
    this.viewError = viewError;
  }

  public static NetworkUnglivableViewBinding bind(@NonNull View view) {
    // Uses the process-wide default component, so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NetworkUnglivableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // `root` and `attachToRoot` are passed through unchanged, so attaching is left to the
    // inflation itself rather than done by hand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #bind(android.view.View)} instead.
   */
  @Deprecated
  public static NetworkUnglivableViewBinding bind(@NonNull View view,
      @Nullable Object DataBindingComponent) {
    // Passing the layout id lets the library produce the binding class registered for
    // network_unglivable_view; the returned base type is cast down to this class.
    return (NetworkUnglivableViewBinding) bind(DataBindingComponent, view, R.layout.network_unglivable_view);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static NetworkUnglivableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object DataBindingComponent) {
    // `inflateInternal` both inflates the layout and creates its binding in one call.
    return (NetworkUnglivableViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.network_unglivable_view, root, attachToRoot, DataBindingComponent);
  }

  @NonNull
  public static NetworkUnglivableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and, through the overload below, with no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static NetworkUnglivableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object DataBindingComponent) {
    // The null parent and false mean the returned binding's root is detached, with no parent
    // layout parameters.
    return (NetworkUnglivableViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.network_unglivable_view, null, false, DataBindingComponent);
  }
}
