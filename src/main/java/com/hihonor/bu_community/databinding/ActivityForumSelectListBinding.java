/*
 * Gives typed access to the four views of the activity_forum_select_list layout: a container
 * FrameLayout, an indexed HwRecyclerView, a LettersView and the HwSwipeRefreshLayout. Callers
 * obtain an instance through the static inflate or bind methods, which hand this layout id to the
 * data binding library; the library builds the concrete subclass and fills these final fields
 * through the protected constructor, so no view has to be looked up by id afterwards.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.view.LettersView;
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Binding for activity_forum_select_list, the circle select list.
 */
public abstract class ActivityForumSelectListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final HwRecyclerView indexerRecyclerView;

  @NonNull
  public final LettersView lettersView;

  @NonNull
  public final HwSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Each view argument must already be the view found for its id in this layout; because the
   * fields are final, they are set once here and stay fixed for the life of the binding.
   */
  protected ActivityForumSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutContainer,
      HwRecyclerView indexerRecyclerView,
      LettersView lettersView,
      HwSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutContainer = frameLayoutContainer;
    this.indexerRecyclerView = indexerRecyclerView;
    this.lettersView = lettersView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Inflates the layout using root's layout parameters; only when attachToRoot is true is the new
   * view also added to root.
   */
  @NonNull
  public static ActivityForumSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityForumSelectListBinding>inflateInternal(inflater, R.layout.activity_forum_select_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the layout_* attributes on the layout's top
   * view and attaches nothing.
   */
  @NonNull
  public static ActivityForumSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityForumSelectListBinding>inflateInternal(inflater, R.layout.activity_forum_select_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout; the cast relies on the library
   * returning a binding for activity_forum_select_list.
   */
  public static ActivityForumSelectListBinding bind(@NonNull View view) {
    return (ActivityForumSelectListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_forum_select_list);
  }
}
