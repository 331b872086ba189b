/*
 * Abstract data-binding type for userinfo_list_layout, exposing a ConstraintLayout as
 * paddingParent and an HwRecyclerView. Each inflate and bind overload delegates to static
 * ViewDataBinding helpers, passing the layout id and a binding component. The overloads without a
 * component use DataBindingUtil's default one. The helpers return a concrete binding for that
 * layout, which is returned as this type.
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
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class UserinfoListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout paddingParent;

  @NonNull
  public final HwRecyclerView recyclerView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected UserinfoListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout paddingParent, HwRecyclerView recyclerView) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.paddingParent = paddingParent;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static UserinfoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserinfoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handled inside inflateInternal, unlike the view-binding classes, which
    // attach by hand.
    return ViewDataBinding.<UserinfoListLayoutBinding>inflateInternal(inflater, R.layout.userinfo_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserinfoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserinfoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserinfoListLayoutBinding>inflateInternal(inflater, R.layout.userinfo_list_layout, null, false, component);
  }

  public static UserinfoListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserinfoListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static ViewDataBinding.bind with the layout id and casts the
    // result to this type.
    return (UserinfoListLayoutBinding)bind(component, view, R.layout.userinfo_list_layout);
  }
}
