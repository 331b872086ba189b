/*
 * Holds the recycler view of fragment_search_recommend and its SearchRecommendFragment variable,
 * and creates bindings for that layout. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins inflate or bind
 * against R.layout.fragment_search_recommend. The concrete class implements setFragment, and
 * getFragment returns whatever that method last stored.
 */
package com.hihonor.gamecenter.bu_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_search.R;
import com.hihonor.gamecenter.bu_search.fragment.SearchRecommendFragment;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Base binding for fragment_search_recommend: the recommend page list, with the fragment as its variable.
 */
public abstract class FragmentSearchRecommendBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView rvAssembly;

  /**
   * Null until setFragment is called.
   */
  @Bindable
  protected SearchRecommendFragment mFragment;

  /**
   * Views arrive alphabetically by field name, as the subclass passes them.
   */
  protected FragmentSearchRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, HwRecyclerView rvAssembly) {
    // _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAssembly = rvAssembly;
  }

  @Nullable
  public SearchRecommendFragment getFragment() {
    return mFragment;
  }

  /**
   * This method is abstract, so the concrete binding decides whether a new fragment marks anything
   * dirty.
   */
  public abstract void setFragment(@Nullable SearchRecommendFragment fragment);

  @NonNull
  public static FragmentSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchRecommendBinding>inflateInternal(inflater, R.layout.fragment_search_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentSearchRecommendBinding>inflateInternal(inflater, R.layout.fragment_search_recommend, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_search_recommend.
   */
  public static FragmentSearchRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // This finds or creates the binding for view using fragment_search_recommend's layout id, then
    // casts it to this type.
    return (FragmentSearchRecommendBinding)bind(component, view, R.layout.fragment_search_recommend);
  }
}
