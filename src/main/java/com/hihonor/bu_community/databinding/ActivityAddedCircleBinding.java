/*
 * Declares the handles for the added-circle layout: two LinearLayouts and the binding of an
 * included list layout, plus a bindable CommunityAddedCircleActivity variable. The inflate
 * overloads all funnel into inflateInternal with R.layout.activity_added_circle, and the bind
 * overloads cast ViewDataBinding.bind on an existing view. The subclass supplies the variable
 * setter.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.CommunityAddedCircleActivity;

public abstract class ActivityAddedCircleBinding extends ViewDataBinding {
  /**
   * This is a nested binding object rather than a view, so callers reach the included layout's own
   * views through it.
   */
  @NonNull
  public final ItemAddedCircleVScrollBinding hadAddCircleListView;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * Holds the activity set through setAddedActivity and returned by getAddedActivity; it is null
   * until first set.
   */
  @Bindable
  protected CommunityAddedCircleActivity mAddedActivity;

  /**
   * _localFieldCount is the number of observed fields the base class keeps listeners for.
   */
  protected ActivityAddedCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAddedCircleVScrollBinding hadAddCircleListView, LinearLayout linearContent,
      LinearLayout linearTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hadAddCircleListView = hadAddCircleListView;
    this.linearContent = linearContent;
    this.linearTop = linearTop;
  }

  public abstract void setAddedActivity(@Nullable CommunityAddedCircleActivity activity);

  @Nullable
  public CommunityAddedCircleActivity getAddedActivity() {
    return mAddedActivity;
  }

  @NonNull
  public static ActivityAddedCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddedCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddedCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddedCircleBinding>inflateInternal(inflater, R.layout.activity_added_circle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddedCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree stays detached.
    return ViewDataBinding.<ActivityAddedCircleBinding>inflateInternal(inflater, R.layout.activity_added_circle, null, false, component);
  }

  public static ActivityAddedCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddedCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of an activity_added_circle layout.
    return (ActivityAddedCircleBinding)bind(component, view, R.layout.activity_added_circle);
  }
}
