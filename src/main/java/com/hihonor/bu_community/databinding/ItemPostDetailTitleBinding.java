/*
 * Declares the data-binding holder for the post title row, whose fields expose twelve views of
 * that layout. The static inflate and bind overloads route through ViewDataBinding, using the
 * default DataBindingComponent unless one is passed. The concrete subclass supplies the views from
 * its mapped array and runs the binding lifecycle.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemPostDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final View placeholder1;

  @NonNull
  public final View placeholder2;

  @NonNull
  public final View placeholder3;

  @NonNull
  public final Group placeholderGroup;

  @NonNull
  public final LinearLayout postInfoLayout;

  @NonNull
  public final HwTextView postTitleText;

  @NonNull
  public final HwTextView tvFocusCircle;

  @NonNull
  public final HwTextView tvFocusedCircle;

  @NonNull
  public final HwTextView tvForumName;

  @NonNull
  public final HwTextView tvFromCircle;

  @NonNull
  public final HwTextView tvPostTime;

  @NonNull
  public final HwTextView tvPublishIp;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sizes its table of observed local fields;
   * the subclass for this layout passes 0.
   */
  protected ItemPostDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View placeholder1, View placeholder2, View placeholder3, Group placeholderGroup,
      LinearLayout postInfoLayout, HwTextView postTitleText, HwTextView tvFocusCircle,
      HwTextView tvFocusedCircle, HwTextView tvForumName, HwTextView tvFromCircle,
      HwTextView tvPostTime, HwTextView tvPublishIp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholder1 = placeholder1;
    this.placeholder2 = placeholder2;
    this.placeholder3 = placeholder3;
    this.placeholderGroup = placeholderGroup;
    this.postInfoLayout = postInfoLayout;
    this.postTitleText = postTitleText;
    this.tvFocusCircle = tvFocusCircle;
    this.tvFocusedCircle = tvFocusedCircle;
    this.tvForumName = tvForumName;
    this.tvFromCircle = tvFromCircle;
    this.tvPostTime = tvPostTime;
    this.tvPublishIp = tvPublishIp;
  }

  @NonNull
  public static ItemPostDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last installed, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and resolves the binding class registered for this
    // layout id; with a null root, the view stays detached.
    return ViewDataBinding.<ItemPostDetailTitleBinding>inflateInternal(inflater, R.layout.item_post_detail_title, null, false, component);
  }

  @NonNull
  public static ItemPostDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params, and attachToRoot decides whether the view is
    // added to it.
    return ViewDataBinding.<ItemPostDetailTitleBinding>inflateInternal(inflater, R.layout.item_post_detail_title, root, attachToRoot, component);
  }

  public static ItemPostDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id, so the view passed in must come from
    // item_post_detail_title.
    return (ItemPostDetailTitleBinding)bind(component, view, R.layout.item_post_detail_title);
  }
}
