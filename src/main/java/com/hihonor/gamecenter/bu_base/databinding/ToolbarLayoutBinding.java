/*
 * Declares the data-binding type for the toolbar layout, exposing four views as final fields that
 * a subclass constructor sets. Each static inflate and bind overload fills in DataBindingUtil's
 * default component when none is given. It then delegates to ViewDataBinding, which returns the
 * binding for the toolbar layout id.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.mvvm.activity.GcToolBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GcToolBar toolbar;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final HwTextView toolbarTvRight;

  @NonNull
  public final View toolbarViewMask;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The views arrive already resolved, so
   * no lookup happens here.
   */
  protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GcToolBar toolbar, RelativeLayout toolbarContainer, HwTextView toolbarTvRight,
      View toolbarViewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTvRight = toolbarTvRight;
    this.toolbarViewMask = toolbarViewMask;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes whatever default component DataBindingUtil holds, then inflates with no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, keyed by R.layout.toolbar_layout. The
    // explicit type argument sets the result type.
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, null, false, component);
  }

  public static ToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id on an existing view,
    // and the cast narrows it to this type.
    return (ToolbarLayoutBinding)bind(component, view, R.layout.toolbar_layout);
  }
}
