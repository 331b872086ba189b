/*
 * Exposes the single progress bar of the browse-tasks floating layout. It builds the binding
 * either by inflating R.layout.browse_tasks_floating_layout or by binding a view already inflated
 * from it. Each convenience overload fills in DataBindingUtil's default component and calls the
 * deprecated overload, which passes the layout id to the data binding library. The library then
 * returns the generated subclass as this abstract type.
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
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;

public abstract class BrowseTasksFloatingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HwProgressBar progressBar;

  protected BrowseTasksFloatingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; only the generated subclass calls this constructor, passing the view it
    // mapped at index 1.
    this.progressBar = progressBar;
  }

  @NonNull
  public static BrowseTasksFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrowseTasksFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout params are not resolved
    // against any container and the view comes back detached.
    return ViewDataBinding.<BrowseTasksFloatingLayoutBinding>inflateInternal(inflater, R.layout.browse_tasks_floating_layout, null, false, component);
  }

  @NonNull
  public static BrowseTasksFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrowseTasksFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BrowseTasksFloatingLayoutBinding>inflateInternal(inflater, R.layout.browse_tasks_floating_layout, root, attachToRoot, component);
  }

  public static BrowseTasksFloatingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrowseTasksFloatingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the layout id to the generated implementation; the view must be the
    // root of this layout for the cast to hold.
    return (BrowseTasksFloatingLayoutBinding)bind(component, view, R.layout.browse_tasks_floating_layout);
  }
}
