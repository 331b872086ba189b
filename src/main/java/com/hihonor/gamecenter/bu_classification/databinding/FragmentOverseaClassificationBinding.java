/*
 * Base binding type for layout fragment_oversea_classification, exposing one HwRecyclerView as a
 * public final field. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * inflate calls ViewDataBinding.inflateInternal with R.layout.fragment_oversea_classification, and
 * bind casts the binding found for a view that is already inflated.
 */
package com.hihonor.gamecenter.bu_classification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_classification.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class FragmentOverseaClassificationBinding extends ViewDataBinding {
  /**
   * Unlike the same-named field of ActivityOverseaClassificationThirdBinding, this is a child
   * found by id R.id.recyclerView, sitting under a root ConstraintLayout.
   */
  @NonNull
  public final HwRecyclerView recyclerView;

  /**
   * _localFieldCount is 0 when called from the Impl, matching its onFieldChange, which always
   * returns false.
   */
  protected FragmentOverseaClassificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentOverseaClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOverseaClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOverseaClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<FragmentOverseaClassificationBinding>inflateInternal(inflater, R.layout.fragment_oversea_classification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOverseaClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOverseaClassificationBinding>inflateInternal(inflater, R.layout.fragment_oversea_classification, null, false, component);
  }

  public static FragmentOverseaClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOverseaClassificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Needs the tag "layout/fragment_oversea_classification_0" on the view; a different tag throws
    // IllegalArgumentException in DataBinderMapperImpl.
    return (FragmentOverseaClassificationBinding)bind(component, view, R.layout.fragment_oversea_classification);
  }
}
