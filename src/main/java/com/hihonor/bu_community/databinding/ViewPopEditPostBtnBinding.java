/*
 * View binding for a popup holding two send choices, dynamic and long post, under a LinearLayout
 * root. Each choice is a ConstraintLayout with an icon and a label, and a line view sits between
 * them. inflate creates the layout unattached, optionally adds it to the parent, and then calls
 * bind. bind looks up all seven children in a fixed order. The first one missing stops the search
 * and raises a NullPointerException that names its ID.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ViewPopEditPostBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwImageView ivSendDynamic;

  @NonNull
  public final HwImageView ivSendLongPost;

  @NonNull
  public final ConstraintLayout layoutSendDynamic;

  @NonNull
  public final ConstraintLayout layoutSendLongPost;

  @NonNull
  public final View lineView;

  @NonNull
  public final HwTextView tvSendDynamic;

  @NonNull
  public final HwTextView tvSendLongPost;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ViewPopEditPostBtnBinding(@NonNull LinearLayout rootView,
      @NonNull HwImageView ivSendDynamic, @NonNull HwImageView ivSendLongPost,
      @NonNull ConstraintLayout layoutSendDynamic, @NonNull ConstraintLayout layoutSendLongPost,
      @NonNull View lineView, @NonNull HwTextView tvSendDynamic,
      @NonNull HwTextView tvSendLongPost) {
    this.rootView = rootView;
    this.ivSendDynamic = ivSendDynamic;
    this.ivSendLongPost = ivSendLongPost;
    this.layoutSendDynamic = layoutSendDynamic;
    this.layoutSendLongPost = layoutSendLongPost;
    this.lineView = lineView;
    this.tvSendDynamic = tvSendDynamic;
    this.tvSendLongPost = tvSendLongPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopEditPostBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopEditPostBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the layout's own root comes back for bind to cast. Attaching happens
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pop_edit_post_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopEditPostBtnBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // This labeled block lets any failed lookup jump past the constructor straight to the error
    // path.
    missingId: {
      // Lookups run in source order. For example, if iv_send_dynamic is found but
      // iv_send_long_post is not, the second break fires while id equals R.id.iv_send_long_post.
      id = R.id.iv_send_dynamic;
      HwImageView ivSendDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivSendDynamic == null) {
        break missingId;
      }

      id = R.id.iv_send_long_post;
      HwImageView ivSendLongPost = ViewBindings.findChildViewById(rootView, id);
      if (ivSendLongPost == null) {
        break missingId;
      }

      id = R.id.layout_send_dynamic;
      ConstraintLayout layoutSendDynamic = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendDynamic == null) {
        break missingId;
      }

      id = R.id.layout_send_long_post;
      ConstraintLayout layoutSendLongPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendLongPost == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Typed only as View, so a view of any class carrying this ID is accepted.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_send_dynamic;
      HwTextView tvSendDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDynamic == null) {
        break missingId;
      }

      id = R.id.tv_send_long_post;
      HwTextView tvSendLongPost = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLongPost == null) {
        break missingId;
      }

      // The cast assumes the given view is this layout's LinearLayout root.
      return new ViewPopEditPostBtnBinding((LinearLayout) rootView, ivSendDynamic, ivSendLongPost,
          layoutSendDynamic, layoutSendLongPost, lineView, tvSendDynamic, tvSendLongPost);
    }
    // Resolves the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
