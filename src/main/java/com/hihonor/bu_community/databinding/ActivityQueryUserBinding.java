/*
 * Exposes the search view and the recycler view of activity_query_user, plus the
 * QueryUserListsActivity variable the layout can read. The inflate overloads create a fresh tree
 * from the layout and bind wraps an existing one. The overloads without a component forward
 * DataBindingUtil's default component. A concrete subclass maps the views and stores the activity
 * through setActivity.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.QueryUserListsActivity;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwsearchview.widget.HwSearchView;

public abstract class ActivityQueryUserBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final HwSearchView searchHeadView;

  /**
   * Bindable gives it an id in BR. It is null until setActivity runs, and getActivity returns it
   * unchanged.
   */
  @Bindable
  protected QueryUserListsActivity mActivity;

  /**
   * The views arrive in alphabetical field order, recyclerView before searchHeadView. The root
   * layout has no public field here.
   */
  protected ActivityQueryUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView recyclerView, HwSearchView searchHeadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchHeadView = searchHeadView;
  }

  public abstract void setActivity(@Nullable QueryUserListsActivity activity);

  @Nullable
  public QueryUserListsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityQueryUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root. Otherwise root only provides the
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
  public static ActivityQueryUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the activity_query_user layout id.
    return ViewDataBinding.<ActivityQueryUserBinding>inflateInternal(inflater, R.layout.activity_query_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQueryUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use of this method is not advised.
   */
  @Deprecated
  @NonNull
  public static ActivityQueryUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityQueryUserBinding>inflateInternal(inflater, R.layout.activity_query_user, null, false, component);
  }

  public static ActivityQueryUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use of this method is not advised.
   */
  @Deprecated
  public static ActivityQueryUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_query_user tree, since the base bind
    // chooses the class by that layout id.
    return (ActivityQueryUserBinding)bind(component, view, R.layout.activity_query_user);
  }
}
