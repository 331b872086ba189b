/*
 * Holds typed references to the seven child views of a ConstraintLayout header: an inner content
 * layout, a guideline, two image views, a marquee list and two text views. inflate creates the
 * layout without attaching it, adds it to the parent if asked, then calls bind. bind looks up each
 * child by id and builds the holder only when all seven are present; otherwise it throws, naming
 * the first missing id.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.MarqueeRecyclerView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemProviderGameWallHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HwImageView ivBack;

  @NonNull
  public final HwImageView ivGameWallBg;

  @NonNull
  public final MarqueeRecyclerView marqueeRecyclerView;

  @NonNull
  public final HwTextView tvGameWallTitle;

  @NonNull
  public final HwTextView tvSubTitle;

  private ItemProviderGameWallHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline,
      @NonNull HwImageView ivBack, @NonNull HwImageView ivGameWallBg,
      @NonNull MarqueeRecyclerView marqueeRecyclerView, @NonNull HwTextView tvGameWallTitle,
      @NonNull HwTextView tvSubTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivGameWallBg = ivGameWallBg;
    this.marqueeRecyclerView = marqueeRecyclerView;
    this.tvGameWallTitle = tvGameWallTitle;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Returns the same view that was passed to bind, typed as the ConstraintLayout it was cast to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderGameWallHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not turned into layout
    // parameters until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderGameWallHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout parameters from the
    // parent, while the explicit addView below does the attaching, so it happens at most once.
    View root = inflater.inflate(R.layout.item_provider_game_wall_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderGameWallHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so if both guideline and
    // tv_sub_title are absent, only guideline is reported.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      HwImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_game_wall_bg;
      HwImageView ivGameWallBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGameWallBg == null) {
        break missingId;
      }

      id = R.id.marquee_recycler_view;
      MarqueeRecyclerView marqueeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_game_wall_title;
      HwTextView tvGameWallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameWallTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      HwTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // type fails with ClassCastException only once all lookups have succeeded.
      return new ItemProviderGameWallHeadBinding((ConstraintLayout) rootView, contentLayout,
          guideline, ivBack, ivGameWallBg, marqueeRecyclerView, tvGameWallTitle, tvSubTitle);
    }
    // id still holds the value from the lookup that broke out, so the message names exactly the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
