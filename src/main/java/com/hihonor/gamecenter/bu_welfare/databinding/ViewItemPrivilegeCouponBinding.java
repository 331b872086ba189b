/*
 * Binds the view_item_privilege_coupon layout, which holds a container for applicable games, three
 * fixed game icon slots, a more icon, a recycler list and two texts. A caller inflates the layout
 * through inflate or passes an existing root to bind. bind looks up eight children in a fixed
 * order and builds the binding only when all of them resolve. If one is missing it throws with the
 * resource name of the first id that failed. The root must be a ConstraintLayout, and the phone
 * HwImageView and non-phone text and recycler widget packages are mixed here.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ViewItemPrivilegeCouponBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the bind cast fixes its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout; its children are found by searching the whole tree from the root,
   * not from this container.
   */
  @NonNull
  public final ConstraintLayout applicableGamesLayout;

  /**
   * Three separate icon fields, so exactly three game images can be shown without more lookups;
   * they are resolved in order 1, 2, 3.
   */
  @NonNull
  public final HwImageView gameIconIv1;

  @NonNull
  public final HwImageView gameIconIv2;

  @NonNull
  public final HwImageView gameIconIv3;

  @NonNull
  public final HwImageView moreIv;

  @NonNull
  public final HwRecyclerView rvPrivilege;

  @NonNull
  public final HwTextView tvTag;

  @NonNull
  public final HwTextView tvTitle;

  /**
   * Private, with every argument already null-checked by bind.
   */
  private ViewItemPrivilegeCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout applicableGamesLayout, @NonNull HwImageView gameIconIv1,
      @NonNull HwImageView gameIconIv2, @NonNull HwImageView gameIconIv3,
      @NonNull HwImageView moreIv, @NonNull HwRecyclerView rvPrivilege, @NonNull HwTextView tvTag,
      @NonNull HwTextView tvTitle) {
    this.rootView = rootView;
    this.applicableGamesLayout = applicableGamesLayout;
    this.gameIconIv1 = gameIconIv1;
    this.gameIconIv2 = gameIconIv2;
    this.gameIconIv3 = gameIconIv3;
    this.moreIv = moreIv;
    this.rvPrivilege = rvPrivilege;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPrivilegeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPrivilegeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent's layout params; the root is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_privilege_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the new tree, so an inflated layout missing any of the eight ids throws here
    // instead of returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static ViewItemPrivilegeCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: with gameIconIv2 and tvTitle both absent, the message
      // names gameIconIv2.
      id = R.id.applicableGamesLayout;
      ConstraintLayout applicableGamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicableGamesLayout == null) {
        break missingId;
      }

      id = R.id.gameIconIv1;
      HwImageView gameIconIv1 = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv1 == null) {
        break missingId;
      }

      id = R.id.gameIconIv2;
      HwImageView gameIconIv2 = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv2 == null) {
        break missingId;
      }

      id = R.id.gameIconIv3;
      HwImageView gameIconIv3 = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv3 == null) {
        break missingId;
      }

      id = R.id.moreIv;
      HwImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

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

      // Requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new ViewItemPrivilegeCouponBinding((ConstraintLayout) rootView, applicableGamesLayout,
          gameIconIv1, gameIconIv2, gameIconIv3, moreIv, rvPrivilege, tvTag, tvTitle);
    }
    // id still holds the lookup that failed when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
