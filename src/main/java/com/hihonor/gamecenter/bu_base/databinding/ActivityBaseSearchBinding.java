/*
 * Typed handle on the views of the activity_base_search layout. Each overload that takes no
 * component passes DataBindingUtil's default component to the matching deprecated overload. Those
 * end in the base class's bind or inflateInternal call with this layout id, and the result is cast
 * to this type. The protected constructor receives the five views found in the inflated hierarchy
 * and stores them in final fields, so a binding's view references never change after construction.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.InstalledGuideView;
import com.hihonor.uikit.phone.hwsearchview.widget.HwSearchView;

public abstract class ActivityBaseSearchBinding extends ViewDataBinding {
  @NonNull
  public final InstalledGuideView guideView;

  @NonNull
  public final View immersiveBg;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final HwSearchView searchView;

  public static ActivityBaseSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from activity_base_search. The root of
    // another layout would not bind to this type.
    return (ActivityBaseSearchBinding)bind(component, view, R.layout.activity_base_search);
  }

  @Deprecated
  @NonNull
  public static ActivityBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBaseSearchBinding)inflateInternal(inflater, R.layout.activity_base_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is not added to any container,
    // and the caller must attach it.
    return (ActivityBaseSearchBinding)inflateInternal(inflater, R.layout.activity_base_search, null, false, component);
  }

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks.
   * ActivityBaseSearchBindingImpl passes 0.
   */
  protected ActivityBaseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InstalledGuideView guideView, View immersiveBg, FrameLayout layoutContent, RelativeLayout llRoot,
      HwSearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideView = guideView;
    this.immersiveBg = immersiveBg;
    this.layoutContent = layoutContent;
    this.llRoot = llRoot;
    this.searchView = searchView;
  }
}
