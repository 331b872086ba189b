/*
 * Exposes the three views of activity_send_long_post (an HwRecyclerView, a NestedScrollView and an
 * HwTextView) together with one bindable variable that holds a SendLongPostActivity. The library
 * creates the concrete subclass through the static inflate and bind methods and fills the view
 * fields in the protected constructor. The activity variable is written only through the abstract
 * setActivity and read back through getActivity.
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
import androidx.core.widget.NestedScrollView;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.SendLongPostActivity;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Binding for activity_send_long_post, the send long post page.
 */
public abstract class ActivitySendLongPostBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HwTextView tvContentInputNum;

  @Bindable
  protected SendLongPostActivity mActivity;

  /**
   * The three views must match their ids in this layout; mActivity is not set here and stays null
   * until setActivity is called.
   */
  protected ActivitySendLongPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView recyclerView,
      NestedScrollView scrollView,
      HwTextView tvContentInputNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvContentInputNum = tvContentInputNum;
  }

  /**
   * Implemented by the concrete class, which stores the value, marks it dirty and notifies
   * listeners.
   */
  public abstract void setActivity(@Nullable SendLongPostActivity activity);

  /**
   * Returns whatever setActivity last stored, or null before the first call.
   */
  @Nullable
  public SendLongPostActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySendLongPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates using root's layout parameters and attaches only when attachToRoot is true.
    return ViewDataBinding.<ActivitySendLongPostBinding>inflateInternal(inflater, R.layout.activity_send_long_post, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySendLongPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout_* attributes are dropped and nothing is attached.
    return ViewDataBinding.<ActivitySendLongPostBinding>inflateInternal(inflater, R.layout.activity_send_long_post, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view from activity_send_long_post; the cast requires that layout.
   */
  public static ActivitySendLongPostBinding bind(@NonNull View view) {
    return (ActivitySendLongPostBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_send_long_post);
  }
}
