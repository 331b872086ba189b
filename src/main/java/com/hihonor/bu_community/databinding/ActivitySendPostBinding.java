/*
 * Gives typed access to the single HwRecyclerView of the activity_send_post layout. The static
 * inflate and bind methods pass the layout id to the data binding library, which builds the
 * concrete subclass and sets recyclerView through the protected constructor.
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
 * Binding for activity_send_post, the send post page.
 */
public abstract class ActivitySendPostBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView recyclerView;

  /**
   * recyclerView must be the view with id recycler_view in this layout; once assigned, the final
   * field never changes.
   */
  protected ActivitySendPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Uses root's layout parameters and adds the view to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivitySendPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySendPostBinding>inflateInternal(inflater, R.layout.activity_send_post, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent, the top view's layout_* attributes are dropped and nothing is attached.
   */
  @NonNull
  public static ActivitySendPostBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySendPostBinding>inflateInternal(inflater, R.layout.activity_send_post, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_send_post, or the cast fails.
   */
  public static ActivitySendPostBinding bind(@NonNull View view) {
    return (ActivitySendPostBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_send_post);
  }
}
