/*
 * Declares the data-binding form of the streamlined install layout: a ConstraintLayout root with
 * three text views and a divider view. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_streamlined_install.
 * These overloads use DataBindingUtil's default component unless a component is passed. The class
 * is abstract, so the object returned is always a subclass instance.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ViewStreamlinedInstallBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final HwTextView tvAppFile;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvAppRatio;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks. The view arguments are stored unchanged as the public fields.
   */
  protected ViewStreamlinedInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, ConstraintLayout llRoot, HwTextView tvAppFile, HwTextView tvAppName,
      HwTextView tvAppRatio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.llRoot = llRoot;
    this.tvAppFile = tvAppFile;
    this.tvAppName = tvAppName;
    this.tvAppRatio = tvAppRatio;
  }

  @NonNull
  public static ViewStreamlinedInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload with DataBindingUtil's default component, which is null
    // unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStreamlinedInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStreamlinedInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes inflateInternal's return type, so no cast is needed here,
    // unlike in bind.
    return ViewDataBinding.<ViewStreamlinedInstallBinding>inflateInternal(inflater, R.layout.view_streamlined_install, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewStreamlinedInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ViewStreamlinedInstallBinding>inflateInternal(inflater, R.layout.view_streamlined_install, null, false, component);
  }

  public static ViewStreamlinedInstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStreamlinedInstallBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns a general binding for this layout id, which is cast
    // here to this type.
    return (ViewStreamlinedInstallBinding)bind(component, view, R.layout.view_streamlined_install);
  }
}
