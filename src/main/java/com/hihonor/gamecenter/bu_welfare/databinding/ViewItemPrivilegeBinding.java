/*
 * Binds the view_item_privilege layout: a recycler list plus tag, title and watch-all texts. Both
 * inflate overloads end in bind, and the attach step happens only after a detached inflate. bind
 * fetches the four children by id and builds the binding only when all are present. A missing
 * child raises NullPointerException carrying the name of the first absent id in lookup order.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public final class ViewItemPrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An HwRecyclerView from the hwrecyclerview package; the text views use the non-phone HwTextView
   * package, unlike the coupon and gift bindings.
   */
  @NonNull
  public final HwRecyclerView rvPrivilege;

  @NonNull
  public final HwTextView tvTag;

  @NonNull
  public final HwTextView tvTitle;

  @NonNull
  public final HwTextView tvWatchAll;

  /**
   * Private; bind is the only path, so no field can be null.
   */
  private ViewItemPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwRecyclerView rvPrivilege, @NonNull HwTextView tvTag, @NonNull HwTextView tvTitle,
      @NonNull HwTextView tvWatchAll) {
    this.rootView = rootView;
    this.rvPrivilege = rvPrivilege;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvWatchAll = tvWatchAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is passed as false here so it can be added once, conditionally, below.
    View root = inflater.inflate(R.layout.view_item_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPrivilegeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in order rvPrivilege, tvTag, tvTitle, tvWatchAll; the first absent one ends the
      // block.
      id = R.id.rvPrivilege;
      HwRecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.tvTag;
      HwTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      HwTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchAll;
      HwTextView tvWatchAll = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ViewItemPrivilegeBinding((ConstraintLayout) rootView, rvPrivilege, tvTag, tvTitle,
          tvWatchAll);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
