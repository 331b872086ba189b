/*
 * Exposes the views of the activity_post_detail layout as typed fields and holds the
 * PostDetailActivity variable that the layout can read. The static inflate overloads build a new
 * view tree from that layout, and bind wraps a tree that was already inflated. The overloads
 * without a component pass DataBindingUtil's default component on to the ones that take one. A
 * concrete subclass maps the views into the constructor and supplies setActivity.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.PostDetailActivity;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public abstract class ActivityPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final HwSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Marked Bindable so it gets an id in BR. Only the subclass's setActivity writes it, so it stays
   * null until that is called, and getActivity returns it unchanged.
   */
  @Bindable
  protected PostDetailActivity mActivity;

  protected ActivityPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, HwRecyclerView recyclerView,
      HwSwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount is the number of observable fields the base class watches for changes; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setActivity(@Nullable PostDetailActivity activity);

  @Nullable
  public PostDetailActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters for the new tree; when attachToRoot is true the tree is
    // also added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use of this method is not advised.
   */
  @Deprecated
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostDetailBinding>inflateInternal(inflater, R.layout.activity_post_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use of this method is not advised.
   */
  @Deprecated
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the returned tree without a parent, so the caller must add
    // getRoot() to a container or set it as content itself.
    return ViewDataBinding.<ActivityPostDetailBinding>inflateInternal(inflater, R.layout.activity_post_detail, null, false, component);
  }

  public static ActivityPostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use of this method is not advised.
   */
  @Deprecated
  public static ActivityPostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class from the layout id, and the cast assumes that view
    // is the root of an activity_post_detail tree.
    return (ActivityPostDetailBinding)bind(component, view, R.layout.activity_post_detail);
  }
}
