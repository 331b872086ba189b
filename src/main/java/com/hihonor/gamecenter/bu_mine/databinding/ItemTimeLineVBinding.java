/*
 * View binding for item_time_line_v, whose root ConstraintLayout contains one required view,
 * view_top_line. inflate never attaches during inflation itself, so it can pass the layout's root
 * to bind. bind exposes that root twice, as rootView and as layoutOnlineTimeLine.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;

public final class ItemTimeLineVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same reference as rootView, because bind casts the root view for both fields.
   */
  @NonNull
  public final ConstraintLayout layoutOnlineTimeLine;

  @NonNull
  public final View viewTopLine;

  private ItemTimeLineVBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutOnlineTimeLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.layoutOnlineTimeLine = layoutOnlineTimeLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeLineVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLineVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so that layout params are created from it, even though attaching
    // is done separately.
    View root = inflater.inflate(R.layout.item_time_line_v, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLineVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast throws ClassCastException before the lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutOnlineTimeLine = (ConstraintLayout) rootView;
      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      return new ItemTimeLineVBinding((ConstraintLayout) rootView, layoutOnlineTimeLine, viewTopLine);
    }
    // This point is reached only when the view_top_line lookup returned null, so the message
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
