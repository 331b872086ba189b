/*
 * Gives typed access to five views of activity_search: the search field, the hot-word containers,
 * the new-search area and the pager. The layout declares no variables, so only view fields are
 * exposed. The inflate overloads build a new tree from the layout and bind wraps an existing one.
 * The overloads without a component pass DataBindingUtil's default component to the ones that take
 * one.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.layout.viewpager.HwViewPagerFixed;
import com.hihonor.uikit.phone.hwsearchview.widget.HwSearchView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * A FlexboxLayout, so child views placed in it wrap onto new lines as space runs out.
   */
  @NonNull
  public final FlexboxLayout flHotWords;

  @NonNull
  public final LinearLayout llHotWords;

  /**
   * Typed as a RelativeLayout despite its ll prefix, so code that casts it to LinearLayout would
   * fail.
   */
  @NonNull
  public final RelativeLayout llNewSearch;

  @NonNull
  public final HwSearchView searchView;

  @NonNull
  public final HwViewPagerFixed viewPagerSearch;

  /**
   * The views come in alphabetical order of field name. A view added to the layout needs its
   * parameter placed to match, and the implementing class must pass the right view in that
   * position.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flHotWords, LinearLayout llHotWords, RelativeLayout llNewSearch,
      HwSearchView searchView, HwViewPagerFixed viewPagerSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHotWords = flHotWords;
    this.llHotWords = llHotWords;
    this.llNewSearch = llNewSearch;
    this.searchView = searchView;
    this.viewPagerSearch = viewPagerSearch;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root. Otherwise root only supplies the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use of this method is not advised.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach inflateInternal with the activity_search layout id.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use of this method is not advised.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root must be attached by the caller.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use of this method is not advised.
   */
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an activity_search tree, because the base bind
    // picks the binding class from that layout id.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
