/*
 * Typed holder for the post-detail comment header layout, exposing its single title text view. The
 * protected constructor takes that view from a subclass. The static inflate and bind overloads all
 * target R.layout.item_post_detail_comment_head, and those without a component argument first
 * fetch DataBindingUtil's default component.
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
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemPostDetailCommentHeadBinding extends ViewDataBinding {

  @NonNull
  public final HwTextView commentTitleText;

  /**
   * Passes the root and local field count to ViewDataBinding and keeps the title view as given.
   */
  protected ItemPostDetailCommentHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwTextView commentTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTitleText = commentTitleText;
  }

  @NonNull
  public static ItemPostDetailCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostDetailCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding the
    // library creates for this layout.
    return ViewDataBinding.<ItemPostDetailCommentHeadBinding>inflateInternal(inflater, R.layout.item_post_detail_comment_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostDetailCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place getRoot() into a container itself.
    return ViewDataBinding.<ItemPostDetailCommentHeadBinding>inflateInternal(inflater, R.layout.item_post_detail_comment_head, null, false, component);
  }

  public static ItemPostDetailCommentHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDetailCommentHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Obtains the library's binding for an already inflated header view, cast to this type.
    return (ItemPostDetailCommentHeadBinding)bind(component, view, R.layout.item_post_detail_comment_head);
  }
}
