/*
 * Declares the binding for a forum part list item, holding an image view and a name text view that
 * the subclass constructor assigns once. No bindable variable is declared. The static factories
 * inflate item_forum_page_part_list or bind a view that is already inflated. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding's internal inflate or bind for this layout and cast the result.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemForumPagePartListBinding extends ViewDataBinding {
  @NonNull
  public final ClickImageView ivForumPartImg;

  @NonNull
  public final HwTextView tvForumPartName;

  /**
   * The subclass passes the views in this order from its mapped bindings array.
   */
  protected ItemForumPagePartListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClickImageView ivForumPartImg, HwTextView tvForumPartName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivForumPartImg = ivForumPartImg;
    this.tvForumPartName = tvForumPartName;
  }

  @NonNull
  public static ItemForumPagePartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller must add the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemForumPagePartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_forum_page_part_list layout.
   */
  public static ItemForumPagePartListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumPagePartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForumPagePartListBinding>inflateInternal(inflater, R.layout.item_forum_page_part_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemForumPagePartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForumPagePartListBinding>inflateInternal(inflater, R.layout.item_forum_page_part_list, null, false, component);
  }

  @Deprecated
  public static ItemForumPagePartListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemForumPagePartListBinding)bind(component, view, R.layout.item_forum_page_part_list);
  }
}
