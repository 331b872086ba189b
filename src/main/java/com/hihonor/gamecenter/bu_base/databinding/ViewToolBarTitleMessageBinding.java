/*
 * Binds the toolbar's message entry: a RelativeLayout root holding a background view, a right-side
 * image and an event badge. inflate creates the layout and passes its root to bind. bind casts the
 * root and then looks up the three children in order. It throws with the resource name of the
 * first id it cannot find, and otherwise returns a binding of final references.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ViewToolBarTitleMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, taken from the root cast rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout ivMessageLayout;

  @NonNull
  public final View ivMessageLayoutBg;

  @NonNull
  public final HwImageView ivRight;

  @NonNull
  public final HwEventBadge messageRedView;

  private ViewToolBarTitleMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ivMessageLayout, @NonNull View ivMessageLayoutBg,
      @NonNull HwImageView ivRight, @NonNull HwEventBadge messageRedView) {
    this.rootView = rootView;
    this.ivMessageLayout = ivMessageLayout;
    this.ivMessageLayoutBg = ivMessageLayoutBg;
    this.ivRight = ivRight;
    this.messageRedView = messageRedView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarTitleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarTitleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_tool_bar_title_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarTitleMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing id is checked.
      RelativeLayout ivMessageLayout = (RelativeLayout) rootView;

      id = R.id.iv_message_layout_bg;
      // Only descendants of rootView are searched, and the first id missing in this order is the
      // one reported.
      View ivMessageLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageLayoutBg == null) {
        break missingId;
      }

      id = R.id.ivRight;
      HwImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.message_red_view;
      HwEventBadge messageRedView = ViewBindings.findChildViewById(rootView, id);
      if (messageRedView == null) {
        break missingId;
      }

      // All three lookups succeeded. The root appears twice, once as rootView and once as
      // ivMessageLayout.
      return new ViewToolBarTitleMessageBinding((RelativeLayout) rootView, ivMessageLayout,
          ivMessageLayoutBg, ivRight, messageRedView);
    }
    // Expands the failed id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
