/*
 * Exposes the icon, the name text and the root ConstraintLayout of the pinned-list item, and
 * creates instances through the data binding library for item_pinned_list. Overloads that take no
 * component fetch DataBindingUtil's default component and forward to the overload that takes one,
 * which calls ViewDataBinding and casts the result.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

/**
 * parentItemView is the layout's root, not a child; the Impl constructor fills it from bindings
 * slot 0.
 */
public abstract class ItemPinnedListBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView ivIcon;

  @NonNull
  public final ConstraintLayout parentItemView;

  @NonNull
  public final HwTextView tvName;

  protected ItemPinnedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView ivIcon, ConstraintLayout parentItemView, HwTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.parentItemView = parentItemView;
    this.tvName = tvName;
  }

  public static ItemPinnedListBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPinnedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPinnedListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing item_pinned_list view; the result is cast to this type.
    return (ItemPinnedListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_pinned_list);
  }

  @Deprecated
  @NonNull
  public static ItemPinnedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot go straight to the library, so with attachToRoot true the view is
    // added to root.
    return (ItemPinnedListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pinned_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPinnedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPinnedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the caller must place getRoot() itself.
    return (ItemPinnedListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pinned_list, null, false, bindingComponent);
  }
}
