/*
 * Data binding for the item_privileges_view_cn layout, offering the same three view fields as the
 * non-cn variant but tied to a separate layout resource. The factories without a component pass
 * DataBindingUtil's default one to the deprecated overloads, and those call
 * ViewDataBinding.inflateInternal or bind with item_privileges_view_cn. An instance comes only
 * from these factories or from the concrete subclass, which supplies the found views to the
 * protected constructor.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemPrivilegesViewCnBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView ivHead;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final HwTextView tvName;

  /**
   * The view arguments follow the order image, container, text, and _localFieldCount goes straight
   * to ViewDataBinding as the number of observed fields.
   */
  protected ItemPrivilegesViewCnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView ivHead, LinearLayout llView, HwTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llView = llView;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemPrivilegesViewCnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrivilegesViewCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, because null is passed as the root and attach is false.
    return ViewDataBinding.<ItemPrivilegesViewCnBinding>inflateInternal(inflater, R.layout.item_privileges_view_cn, null, false, component);
  }

  @NonNull
  public static ItemPrivilegesViewCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrivilegesViewCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a null root leaves nothing to attach to, so callers that
    // attach must supply a parent.
    return ViewDataBinding.<ItemPrivilegesViewCnBinding>inflateInternal(inflater, R.layout.item_privileges_view_cn, root, attachToRoot, component);
  }

  public static ItemPrivilegesViewCnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrivilegesViewCnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_privileges_view_cn, because
    // ViewDataBinding chooses the binding class by that layout id.
    return (ItemPrivilegesViewCnBinding)bind(component, view, R.layout.item_privileges_view_cn);
  }
}
