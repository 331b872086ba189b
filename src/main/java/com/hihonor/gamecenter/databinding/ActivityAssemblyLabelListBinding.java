/*
 * Abstract data binding base for the assembly label list layout, holding its content FrameLayout,
 * its HwRecyclerView and its root ConstraintLayout. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view of that layout.
 * DataBindingUtil's default component is filled in wherever none is passed.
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
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class ActivityAssemblyLabelListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final HwRecyclerView recyclerView;

  /**
   * This public rootView is the layout's root itself; the Impl subclass fills it from slot 0 of
   * the bindings array.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Views arrive in alphabetical order of field name, and subclasses must keep that order when
   * they pass them.
   */
  protected ActivityAssemblyLabelListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutContent, HwRecyclerView recyclerView,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityAssemblyLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssemblyLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssemblyLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAssemblyLabelListBinding>inflateInternal(inflater, R.layout.activity_assembly_label_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAssemblyLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the result is a detached view tree.
    return ViewDataBinding.<ActivityAssemblyLabelListBinding>inflateInternal(inflater, R.layout.activity_assembly_label_list, null, false, component);
  }

  public static ActivityAssemblyLabelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssemblyLabelListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind is for a view tree already inflated from this layout, which is named by its layout id.
    return (ActivityAssemblyLabelListBinding)bind(component, view, R.layout.activity_assembly_label_list);
  }
}
