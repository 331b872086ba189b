/*
 * Typed handle on the activity_community_assembly_more_list_layout layout, which has two lists, a
 * top container and a ConstraintLayout root. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those end in the base class's bind
 * or inflateInternal call with this layout id and a cast to this type. The protected constructor
 * keeps the four views in final fields, filled once by the concrete subclass from the mapped
 * hierarchy.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class ActivityCommunityAssemblyMoreListLayoutBinding extends ViewDataBinding {
  /**
   * labelTypeList and recyclerView are separate lists, so code must pick the right one. The
   * subclass fills labelTypeList from slot 2 and recyclerView from slot 3.
   */
  @NonNull
  public final HwRecyclerView labelTypeList;

  @NonNull
  public final ConstraintLayout paddingParent;

  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final FrameLayout topContainer;

  public static ActivityCommunityAssemblyMoreListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommunityAssemblyMoreListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityAssemblyMoreListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds for a view whose layout is this one.
    return (ActivityCommunityAssemblyMoreListLayoutBinding)bind(component, view, R.layout.activity_community_assembly_more_list_layout);
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityAssemblyMoreListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityCommunityAssemblyMoreListLayoutBinding)inflateInternal(inflater, R.layout.activity_community_assembly_more_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityAssemblyMoreListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityAssemblyMoreListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for the caller to place.
    return (ActivityCommunityAssemblyMoreListLayoutBinding)inflateInternal(inflater, R.layout.activity_community_assembly_more_list_layout, null, false, component);
  }

  /**
   * _localFieldCount is 0 from the subclass, so no observable slots are tracked.
   */
  protected ActivityCommunityAssemblyMoreListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwRecyclerView labelTypeList, ConstraintLayout paddingParent,
      HwRecyclerView recyclerView, FrameLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTypeList = labelTypeList;
    this.paddingParent = paddingParent;
    this.recyclerView = recyclerView;
    this.topContainer = topContainer;
  }
}
