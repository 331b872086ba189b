/*
 * Base binding type for layout fragment_classification, exposing five of its child views as public
 * final fields; the root is not among them. The factories work as in the other binding types.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(), inflate goes through
 * ViewDataBinding.inflateInternal with R.layout.fragment_classification, and bind casts the result
 * for a view that is already inflated.
 */
package com.hihonor.gamecenter.bu_classification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_classification.R;
import com.hihonor.uikit.hnblurtoppattern.widget.HnBlurHeaderFrameLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class FragmentClassificationBinding extends ViewDataBinding {
  /**
   * Each field is a child view with an id; FragmentClassificationBindingImpl fills them from
   * bindings slots 1 to 5 and keeps the root FrameLayout private.
   */
  @NonNull
  public final HnBlurHeaderFrameLayout headerFramelayout;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final HwRecyclerView rvClassificationSecond;

  /**
   * The parameter order is not the slot order: the Impl passes slot 5 as layoutContent and slots
   * 2, 3 and 4 after it, so reordering parameters means editing those casts too.
   */
  protected FragmentClassificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HnBlurHeaderFrameLayout headerFramelayout, FrameLayout layoutContent,
      LinearLayout menuContainer, RelativeLayout rlLeft, HwRecyclerView rvClassificationSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerFramelayout = headerFramelayout;
    this.layoutContent = layoutContent;
    this.menuContainer = menuContainer;
    this.rlLeft = rlLeft;
    this.rvClassificationSecond = rvClassificationSecond;
  }

  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassificationBinding>inflateInternal(inflater, R.layout.fragment_classification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here root is null and attachToRoot false, so the view comes back unattached with no parent
    // layout parameters.
    return ViewDataBinding.<FragmentClassificationBinding>inflateInternal(inflater, R.layout.fragment_classification, null, false, component);
  }

  public static FragmentClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a root tagged "layout/fragment_classification_0"; when DataBinderMapperImpl is
    // asked, another tag makes it throw IllegalArgumentException and no tag a RuntimeException.
    return (FragmentClassificationBinding)bind(component, view, R.layout.fragment_classification);
  }
}
