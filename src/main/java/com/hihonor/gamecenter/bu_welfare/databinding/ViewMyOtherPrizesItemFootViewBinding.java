/*
 * Declares the data-binding type for the view_my_other_prizes_item_foot_view layout, exposing its
 * tagHint text view. Inflating and binding are left to ViewDataBinding's inflateInternal and bind,
 * which pick the concrete class for the layout id, such as the Impl subclass below. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), so all of them meet in the
 * deprecated component-taking forms.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ViewMyOtherPrizesItemFootViewBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView tagHint;

  /**
   * Protected so only a subclass builds it; _localFieldCount goes to ViewDataBinding to size its
   * observable-field tracking, and tagHint is passed in already resolved.
   */
  protected ViewMyOtherPrizesItemFootViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwTextView tagHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagHint = tagHint;
  }

  @NonNull
  public static ViewMyOtherPrizesItemFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMyOtherPrizesItemFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyOtherPrizesItemFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for this layout id,
    // typed by the explicit type argument.
    return ViewDataBinding.<ViewMyOtherPrizesItemFootViewBinding>inflateInternal(inflater, R.layout.view_my_other_prizes_item_foot_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewMyOtherPrizesItemFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMyOtherPrizesItemFootViewBinding>inflateInternal(inflater, R.layout.view_my_other_prizes_item_foot_view, null, false, component);
  }

  public static ViewMyOtherPrizesItemFootViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMyOtherPrizesItemFootViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so this cast depends on the layout id being mapped
    // to this class.
    return (ViewMyOtherPrizesItemFootViewBinding)bind(component, view, R.layout.view_my_other_prizes_item_foot_view);
  }
}
