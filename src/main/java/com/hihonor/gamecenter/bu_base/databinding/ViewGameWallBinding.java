/*
 * Wraps the game wall layout in typed fields: a RelativeLayout root that holds a background image,
 * a marquee list, an icon container, a frame container and two title texts. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up each child by id in a
 * fixed order and builds an immutable binding, or throws an exception that names the first id it
 * could not find.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.MarqueeRecyclerView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ViewGameWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * This is the same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout gameWallLayout;

  @NonNull
  public final HwImageView ivGameWallBg;

  @NonNull
  public final MarqueeRecyclerView marqueeRecyclerView;

  @NonNull
  public final RoundedConstraintLayout msIconLayoutContent;

  @NonNull
  public final HwTextView tvMainTitle;

  @NonNull
  public final HwTextView tvSubTitle;

  private ViewGameWallBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull RelativeLayout gameWallLayout,
      @NonNull HwImageView ivGameWallBg, @NonNull MarqueeRecyclerView marqueeRecyclerView,
      @NonNull RoundedConstraintLayout msIconLayoutContent, @NonNull HwTextView tvMainTitle,
      @NonNull HwTextView tvSubTitle) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.gameWallLayout = gameWallLayout;
    this.ivGameWallBg = ivGameWallBg;
    this.marqueeRecyclerView = marqueeRecyclerView;
    this.msIconLayoutContent = msIconLayoutContent;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached to
   * nothing.
   */
  @NonNull
  public static ViewGameWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root. Passing false makes inflate return
    // the layout's own root instead of the parent, and addView does the attaching. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_game_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameWallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup. Reaching the
    // return means all five child lookups succeeded.
    missingId: {
      id = R.id.frame_container;
      // findChildViewById searches only below rootView, so the root's own id never matches here.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // This cast runs only after frame_container is found. A non-RelativeLayout root that also
      // lacks frame_container therefore fails with the missing-id exception, not a
      // ClassCastException.
      RelativeLayout gameWallLayout = (RelativeLayout) rootView;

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

      id = R.id.ms_icon_layout_content;
      RoundedConstraintLayout msIconLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (msIconLayoutContent == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      HwTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      HwTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ViewGameWallBinding((RelativeLayout) rootView, frameContainer, gameWallLayout,
          ivGameWallBg, marqueeRecyclerView, msIconLayoutContent, tvMainTitle, tvSubTitle);
    }
    // getResourceName turns the int id into its package:id/name form, for example ending in
    // id/tv_sub_title, so the message names the view. It can throw Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
