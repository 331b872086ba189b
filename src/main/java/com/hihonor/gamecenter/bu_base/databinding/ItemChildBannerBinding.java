/*
 * Holds typed references to the five child views of the item_child_banner layout, whose root is a
 * RoundedConstraintLayout returned by getRoot. inflate inflates the layout without attaching it,
 * adds it to the parent when asked, and passes the root to bind. bind resolves each id in turn,
 * then either builds the binding or throws a NullPointerException that names the first id it could
 * not find.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildBannerBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ClickImageView ivBannerImg;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final HwTextView tvActivityState;

  @NonNull
  public final HwTextView tvActivityTag;

  private ItemChildBannerBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ClickImageView ivBannerImg, @NonNull LinearLayout llActivity,
      @NonNull LinearLayout llTag, @NonNull HwTextView tvActivityState,
      @NonNull HwTextView tvActivityTag) {
    this.rootView = rootView;
    this.ivBannerImg = ivBannerImg;
    this.llActivity = llActivity;
    this.llTag = llTag;
    this.tvActivityState = tvActivityState;
    this.tvActivityTag = tvActivityTag;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_child_banner, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildBannerBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here with id still holding that view's id, for example
    // R.id.ll_tag when llTag is absent, and control reaches the exception below.
    missingId: {
      id = R.id.iv_banner_img;
      ClickImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_activity_state;
      HwTextView tvActivityState = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityState == null) {
        break missingId;
      }

      id = R.id.tv_activity_tag;
      HwTextView tvActivityTag = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTag == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root cast throws ClassCastException if
      // bind is given a view of another type.
      return new ItemChildBannerBinding((RoundedConstraintLayout) rootView, ivBannerImg,
          llActivity, llTag, tvActivityState, tvActivityTag);
    }
    // Turns the remembered id into its resource name so the exception says which view the layout
    // lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
