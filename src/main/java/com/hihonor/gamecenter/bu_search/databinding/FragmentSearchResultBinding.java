/*
 * Declares the four views of fragment_search_result as final fields and creates bindings for that
 * layout. The inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * call inflateInternal, or bind a view that already exists, with R.layout.fragment_search_result.
 * The concrete class passes the views in through the protected constructor, and the fields never
 * change after that.
 */
package com.hihonor.gamecenter.bu_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_search.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Base binding for fragment_search_result: the result list, the related searches bar and the violation notice.
 */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRelatedSearches;

  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final HwRecyclerView rvRelatedSearches;

  @NonNull
  public final ConstraintLayout violationContent;

  /**
   * Views arrive alphabetically by field name, as the subclass passes them.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRelatedSearches, HwRecyclerView recyclerView, HwRecyclerView rvRelatedSearches, ConstraintLayout violationContent) {
    // _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRelatedSearches = clRelatedSearches;
    this.recyclerView = recyclerView;
    this.rvRelatedSearches = rvRelatedSearches;
    this.violationContent = violationContent;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This passes a null parent and attachToRoot false, so the returned root stays detached until
    // the caller adds it to a container.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_search_result.
   */
  public static FragmentSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding for view is cast to this type, so the view must come from
    // fragment_search_result.
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
