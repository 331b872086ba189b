/*
 * Data binding for the item_privileges_view layout, exposing its image, container and text views
 * as final fields. Each static factory turns a LayoutInflater or an existing view into a binding.
 * The overloads without a component fetch DataBindingUtil's default component and hand it to the
 * deprecated overload, which calls into ViewDataBinding with this layout's id. The concrete
 * subclass finds the views; this abstract type only stores the ones its constructor receives.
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

public abstract class ItemPrivilegesViewBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView ivHead;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final HwTextView tvName;

  /**
   * The subclass must pass the views in this exact order; ivHead and tvName have different types,
   * so a swap fails at compile time.
   */
  protected ItemPrivilegesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView ivHead, LinearLayout llView, HwTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llView = llView;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemPrivilegesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrivilegesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the root comes back detached, and the caller is
    // responsible for adding it to a hierarchy.
    return ViewDataBinding.<ItemPrivilegesViewBinding>inflateInternal(inflater, R.layout.item_privileges_view, null, false, component);
  }

  @NonNull
  public static ItemPrivilegesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrivilegesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<ItemPrivilegesViewBinding>inflateInternal(inflater, R.layout.item_privileges_view, root, attachToRoot, component);
  }

  public static ItemPrivilegesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrivilegesViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding class from the layout id, and the cast
    // relies on that id mapping to this type.
    return (ItemPrivilegesViewBinding)bind(component, view, R.layout.item_privileges_view);
  }
}
