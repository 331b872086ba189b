/*
 * Holds direct references to the two views of the item_choose_category layout and offers static
 * factories that inflate or bind that layout. The short inflate and bind overloads substitute
 * DataBindingUtil's default component and pass through to the deprecated overloads. Those call
 * ViewDataBinding with the layout resource and cast the result.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ItemChooseCategoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutSubForum;

  @NonNull
  public final HwTextView tvForumName;

  /**
   * layoutSubForum comes first because parameters follow alphabetical field order. In the concrete
   * subclass it is the layout root, taken from slot 0.
   */
  protected ItemChooseCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutSubForum, HwTextView tvForumName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSubForum = layoutSubForum;
    this.tvForumName = tvForumName;
  }

  @NonNull
  public static ItemChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseCategoryBinding>inflateInternal(inflater, R.layout.item_choose_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChooseCategoryBinding>inflateInternal(inflater, R.layout.item_choose_category, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of creating one, using the default
   * component.
   */
  public static ItemChooseCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChooseCategoryBinding)bind(component, view, R.layout.item_choose_category);
  }
}
