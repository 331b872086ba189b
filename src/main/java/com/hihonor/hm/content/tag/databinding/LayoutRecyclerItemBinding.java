/*
 * Ties the layout_recycler_item layout to two variables, a TagItemBean and an int resource id,
 * which the concrete subclass pushes into the item's text and image views. All static factories
 * resolve to ViewDataBinding.inflateInternal or bind with R.layout.layout_recycler_item. The
 * overloads without a component pass DataBindingUtil's default component. Callers set the
 * variables through the abstract setters, and the getters return the last stored values.
 */
package com.hihonor.hm.content.tag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.hm.content.tag.R;
import com.hihonor.hm.content.tag.bean.TagItemBean;

public abstract class LayoutRecyclerItemBinding extends ViewDataBinding {
  /**
   * Nullable; when bindings run, a null bean leaves the item's text set to null.
   */
  @Bindable
  protected TagItemBean mItemBean;

  /**
   * Stays 0 until setResId is called, and 0 is passed to the image adapter unchanged.
   */
  @Bindable
  protected int mResId;

  protected LayoutRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemBean(@Nullable TagItemBean itemBean);

  @Nullable
  public TagItemBean getItemBean() {
    return mItemBean;
  }

  public abstract void setResId(int resId);

  public int getResId() {
    return mResId;
  }

  @NonNull
  public static LayoutRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerItemBinding>inflateInternal(inflater, R.layout.layout_recycler_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the XML root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<LayoutRecyclerItemBinding>inflateInternal(inflater, R.layout.layout_recycler_item, null, false, component);
  }

  public static LayoutRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutRecyclerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_recycler_item for the returned object to be this binding
    // type.
    return (LayoutRecyclerItemBinding)bind(component, view, R.layout.layout_recycler_item);
  }
}
