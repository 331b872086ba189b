/*
 * Exposes the forum list layout's three views and its single bindable variable, the hosting
 * ForumListActivity, to code that inflates or binds the layout. The views are final and are
 * supplied once by the implementing subclass's constructor. The activity is set later through
 * setActivity and read back through getActivity. The inflate and bind methods all resolve the
 * layout through the default DataBindingComponent.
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
import com.hihonor.bu_community.forum.activity.ForumListActivity;
import com.hihonor.gamecenter.base_ui.view.LettersView;
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Binding for activity_forum_list, the circle list.
 */
public abstract class ActivityForumListBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView indexerRecyclerView;

  @NonNull
  public final LettersView lettersView;

  @NonNull
  public final HwSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass's setActivity writes this field and notifies BR.activity; getActivity returns
   * null until that happens.
   */
  @Bindable
  protected ForumListActivity mActivity;

  protected ActivityForumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView indexerRecyclerView,
      LettersView lettersView,
      HwSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexerRecyclerView = indexerRecyclerView;
    this.lettersView = lettersView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Abstract so the implementation can mark its dirty flags and request a rebind along with
   * storing the value.
   */
  public abstract void setActivity(@Nullable ForumListActivity activity);

  @Nullable
  public ForumListActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityForumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityForumListBinding>inflateInternal(inflater, R.layout.activity_forum_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is not attached to any container.
    return ViewDataBinding.<ActivityForumListBinding>inflateInternal(inflater, R.layout.activity_forum_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityForumListBinding bind(@NonNull View view) {
    return (ActivityForumListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_forum_list);
  }
}
