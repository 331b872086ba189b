/*
 * Gives typed access to the one HwRecyclerView in the fragment_forum_category_tab layout. The
 * static inflate and bind methods pass this layout id to the data binding library, which builds
 * the concrete subclass and assigns forumRecyclerView in the protected constructor, so the
 * fragment can reach the list without a lookup by id.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Binding for fragment_forum_category_tab, a tab of circle posts.
 */
public abstract class FragmentForumCategoryTabBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView forumRecyclerView;

  /**
   * forumRecyclerView must be the view with id forum_recycler_view; once assigned, the final field
   * never changes.
   */
  protected FragmentForumCategoryTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView forumRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forumRecyclerView = forumRecyclerView;
  }

  /**
   * Uses root's layout parameters and attaches only when attachToRoot is true.
   */
  @NonNull
  public static FragmentForumCategoryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentForumCategoryTabBinding>inflateInternal(inflater, R.layout.fragment_forum_category_tab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the top view's layout_* attributes are dropped and nothing is attached.
   */
  @NonNull
  public static FragmentForumCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentForumCategoryTabBinding>inflateInternal(inflater, R.layout.fragment_forum_category_tab, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from fragment_forum_category_tab, or the cast fails.
   */
  public static FragmentForumCategoryTabBinding bind(@NonNull View view) {
    return (FragmentForumCategoryTabBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_forum_category_tab);
  }
}
