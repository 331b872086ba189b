/*
 * Declares typed references to the views of the activity_reply_comment layout and static factories
 * that inflate or bind that layout. The views are the reply input, the post button, the reply list
 * inside a refresh layout with its footer, a loading layout, two root containers, the bottom bar
 * and a binding for the loading-fail view. Every field is final and is set once by the
 * constructor, which subclasses such as ActivityReplyCommentBindingImpl call with the views they
 * find in the inflated layout. The non-deprecated inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads hand the layout
 * id to ViewDataBinding's inflateInternal or bind.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityReplyCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText replyCommentEtReplyContent;

  @NonNull
  public final FrameLayout replyCommentFlRoot;

  @NonNull
  public final AppCompatImageView replyCommentIvPostReply;

  @NonNull
  public final SearchLoadingLayout replyCommentLoading;

  @NonNull
  public final ClassicsFooter replyCommentRefreshFooter;

  @NonNull
  public final RelativeLayout replyCommentRlBottom;

  @NonNull
  public final RelativeLayout replyCommentRlRoot;

  @NonNull
  public final RecyclerView replyCommentRvReplyList;

  @NonNull
  public final SmartRefreshLayout replyCommentSmartRefreshLayout;

  /**
   * A separate binding object for a nested view, not a plain view, so its own fields are reached
   * through it.
   */
  @NonNull
  public final ZyCommentNetworkUnglivableViewBinding replyCommentViewLoadingFail;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the view arguments map one-to-one onto
   * the final fields below.
   */
  protected ActivityReplyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText replyCommentEtReplyContent, FrameLayout replyCommentFlRoot,
      AppCompatImageView replyCommentIvPostReply, SearchLoadingLayout replyCommentLoading,
      ClassicsFooter replyCommentRefreshFooter, RelativeLayout replyCommentRlBottom,
      RelativeLayout replyCommentRlRoot, RecyclerView replyCommentRvReplyList,
      SmartRefreshLayout replyCommentSmartRefreshLayout,
      ZyCommentNetworkUnglivableViewBinding replyCommentViewLoadingFail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyCommentEtReplyContent = replyCommentEtReplyContent;
    this.replyCommentFlRoot = replyCommentFlRoot;
    this.replyCommentIvPostReply = replyCommentIvPostReply;
    this.replyCommentLoading = replyCommentLoading;
    this.replyCommentRefreshFooter = replyCommentRefreshFooter;
    this.replyCommentRlBottom = replyCommentRlBottom;
    this.replyCommentRlRoot = replyCommentRlRoot;
    this.replyCommentRvReplyList = replyCommentRvReplyList;
    this.replyCommentSmartRefreshLayout = replyCommentSmartRefreshLayout;
    this.replyCommentViewLoadingFail = replyCommentViewLoadingFail;
  }

  @NonNull
  public static ActivityReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding, which inflates this layout and returns the binding the
    // framework creates for it.
    return ViewDataBinding.<ActivityReplyCommentBinding>inflateInternal(inflater, R.layout.activity_reply_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityReplyCommentBinding>inflateInternal(inflater, R.layout.activity_reply_comment, null, false, component);
  }

  public static ActivityReplyCommentBinding bind(@NonNull View view) {
    // For a view already inflated from activity_reply_comment; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplyCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so it is cast to this
    // type.
    return (ActivityReplyCommentBinding)bind(component, view, R.layout.activity_reply_comment);
  }
}
