/*
 * Declares the typed view holder for the fragment_search_single_list layout and the static entry
 * points that produce it. Each inflate or bind overload without a component fetches
 * DataBindingUtil's default component and delegates to its component-taking twin. That twin hands
 * the layout id to ViewDataBinding, which creates the concrete subclass and fills the four view
 * fields through the protected constructor. The fields are final and assigned only in that
 * constructor, so they stay fixed for the binding's life.
 */
package com.hihonor.gamecenter.bu_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_search.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Base binding for fragment_search_single_list: the word suggestion list and the guess-you-like bar.
 */
public abstract class FragmentSearchSingleListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLikeSearches;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final HwRecyclerView rvLikeSearches;

  /**
   * Views arrive alphabetically by field name, as the subclass passes them.
   */
  protected FragmentSearchSingleListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clLikeSearches, LinearLayout llContent, HwRecyclerView recyclerView, HwRecyclerView rvLikeSearches) {
    // The local field count is passed straight up; the concrete binding passes 0 because the
    // layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLikeSearches = clLikeSearches;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.rvLikeSearches = rvLikeSearches;
  }

  @NonNull
  public static FragmentSearchSingleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchSingleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class ViewDataBinding creates, so the type argument
    // matches what comes back.
    return ViewDataBinding.<FragmentSearchSingleListBinding>inflateInternal(inflater, R.layout.fragment_search_single_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ params on the XML root are not applied until the view is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchSingleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchSingleListBinding>inflateInternal(inflater, R.layout.fragment_search_single_list, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_search_single_list.
   */
  public static FragmentSearchSingleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchSingleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id fixes the binding class that bind creates for this
    // view.
    return (FragmentSearchSingleListBinding)bind(component, view, R.layout.fragment_search_single_list);
  }
}
