/*
 * Base type for the search-content row, holding its one text view, tvContent. The static inflate
 * and bind methods are the ways to get an instance. Each overload without a component forwards to
 * its deprecated twin with DataBindingUtil's default component. That twin has ViewDataBinding
 * inflate or bind R.layout.item_view_search_content and casts the result to this type.
 */
package com.hihonor.gamecenter.bu_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_ai.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Base binding for item_view_search_content: the searched text row.
 */
public abstract class ItemViewSearchContentBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView tvContent;

  /**
   * Views arrive alphabetically by field name, as the subclass passes them.
   */
  protected ItemViewSearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount, HwTextView tvContent) {
    // The local field count goes straight to ViewDataBinding; the subclass passes 0 because it
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemViewSearchContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewSearchContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater uses root for layout params, and when attachToRoot is true it also adds the
    // inflated row to root.
    return ViewDataBinding.<ItemViewSearchContentBinding>inflateInternal(inflater, R.layout.item_view_search_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewSearchContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row is inflated detached and gets no parent layout params.
    return ViewDataBinding.<ItemViewSearchContentBinding>inflateInternal(inflater, R.layout.item_view_search_content, null, false, component);
  }

  /**
   * The view must be the root inflated from item_view_search_content.
   */
  public static ItemViewSearchContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewSearchContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to this layout.
    return (ItemViewSearchContentBinding)bind(component, view, R.layout.item_view_search_content);
  }
}
