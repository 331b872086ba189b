/*
 * Gives typed access to every view of one game-list item: download button, icon, name, open
 * button, three image-and-label groups, background, play-time text and one extra image view.
 * inflate loads the layout resource and passes its root to bind. bind resolves each child by ID in
 * a fixed order and stops at the first one absent. It then reports that ID in a
 * NullPointerException; if every lookup succeeds it builds the binding. Every field is final and
 * set once in the private constructor, so a binding only exists when all its views were found.
 */
package com.hihonor.gamecenter.bu_game_space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.widget.FullUpperLeftImageView;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.gamecenter.bu_game_space.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;

public final class ItemSpaceGameListLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final HwImageView gameSpaceItemActivityImg;

  @NonNull
  public final HwTextView gameSpaceItemActivityTv;

  @NonNull
  public final HwImageView gameSpaceItemAppIcon;

  @NonNull
  public final HwTextView gameSpaceItemAppName;

  @NonNull
  public final HwButton gameSpaceItemAppOpen;

  @NonNull
  public final HwImageView gameSpaceItemCommunityImg;

  @NonNull
  public final HwTextView gameSpaceItemCommunityTv;

  @NonNull
  public final HwImageView gameSpaceItemWelfareImg;

  @NonNull
  public final HwTextView gameSpaceItemWelfareTv;

  @NonNull
  public final LinearLayout groupActivity;

  @NonNull
  public final LinearLayout groupCommunity;

  @NonNull
  public final LinearLayout groupWelfare;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an ID lookup.
   */
  @NonNull
  public final RoundedConstraintLayout itemContainer;

  @NonNull
  public final FullUpperLeftImageView ivBg;

  @NonNull
  public final HwTextView spaceGamePlayTime;

  /**
   * Declared with a fully qualified name because HwImageView is already imported from another
   * package for the other image fields; the two types are distinct.
   */
  @NonNull
  public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView viewBlue;

  @NonNull
  public static ItemSpaceGameListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceGameListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters during inflation; the root is added
    // to it afterwards with addView, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_space_game_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemSpaceGameListLayoutBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull XProgressButton btnDownload, @NonNull HwImageView gameSpaceItemActivityImg,
      @NonNull HwTextView gameSpaceItemActivityTv, @NonNull HwImageView gameSpaceItemAppIcon,
      @NonNull HwTextView gameSpaceItemAppName, @NonNull HwButton gameSpaceItemAppOpen,
      @NonNull HwImageView gameSpaceItemCommunityImg, @NonNull HwTextView gameSpaceItemCommunityTv,
      @NonNull HwImageView gameSpaceItemWelfareImg, @NonNull HwTextView gameSpaceItemWelfareTv,
      @NonNull LinearLayout groupActivity, @NonNull LinearLayout groupCommunity,
      @NonNull LinearLayout groupWelfare, @NonNull RoundedConstraintLayout itemContainer,
      @NonNull FullUpperLeftImageView ivBg, @NonNull HwTextView spaceGamePlayTime,
      @NonNull com.hihonor.uikit.phone.hwimageview.widget.HwImageView viewBlue) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.gameSpaceItemActivityImg = gameSpaceItemActivityImg;
    this.gameSpaceItemActivityTv = gameSpaceItemActivityTv;
    this.gameSpaceItemAppIcon = gameSpaceItemAppIcon;
    this.gameSpaceItemAppName = gameSpaceItemAppName;
    this.gameSpaceItemAppOpen = gameSpaceItemAppOpen;
    this.gameSpaceItemCommunityImg = gameSpaceItemCommunityImg;
    this.gameSpaceItemCommunityTv = gameSpaceItemCommunityTv;
    this.gameSpaceItemWelfareImg = gameSpaceItemWelfareImg;
    this.gameSpaceItemWelfareTv = gameSpaceItemWelfareTv;
    this.groupActivity = groupActivity;
    this.groupCommunity = groupCommunity;
    this.groupWelfare = groupWelfare;
    this.itemContainer = itemContainer;
    this.ivBg = ivBg;
    this.spaceGamePlayTime = spaceGamePlayTime;
    this.viewBlue = viewBlue;
  }

  /**
   * Accepts an already inflated view, for example one recycled by a list, and binds it without
   * inflating again. The same field order drives both the lookups and the constructor arguments.
   */
  @NonNull
  public static ItemSpaceGameListLayoutBinding bind(@NonNull View rootView) {

    int id;
    // Each lookup overwrites id before searching, so on a break id is exactly the first missing
    // view. For example, if btn_download is found but game_space_item_activity_img is not, the
    // lookups after it never run, and the message names the activity image ID.
    missingId: {
      id = R.id.btn_download;
      XProgressButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.game_space_item_activity_img;
      HwImageView gameSpaceItemActivityImg = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceItemActivityImg == null) {
        break missingId;
      }

      id = R.id.game_space_item_activity_tv;
      HwTextView gameSpaceItemActivityTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceItemActivityTv == null) {
        break missingId;
      }

      id = R.id.game_space_item_app_icon;
      HwImageView gameSpaceItemAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceItemAppIcon == null) {
        break missingId;
      }

      id = R.id.game_space_item_app_name;
      HwTextView gameSpaceItemAppName = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceItemAppName == null) {
        break missingId;
      }

      id = R.id.game_space_item_app_open;
      HwButton gameSpaceItemAppOpen = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceItemAppOpen == null) {
        break missingId;
      }

      id = R.id.game_space_item_community_img;
      HwImageView gameSpaceItemCommunityImg = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceItemCommunityImg == null) {
        break missingId;
      }

      id = R.id.game_space_item_community_tv;
      HwTextView gameSpaceItemCommunityTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceItemCommunityTv == null) {
        break missingId;
      }

      id = R.id.game_space_item_welfare_img;
      HwImageView gameSpaceItemWelfareImg = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceItemWelfareImg == null) {
        break missingId;
      }

      id = R.id.game_space_item_welfare_tv;
      HwTextView gameSpaceItemWelfareTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceItemWelfareTv == null) {
        break missingId;
      }

      id = R.id.group_activity;
      LinearLayout groupActivity = ViewBindings.findChildViewById(rootView, id);
      if (groupActivity == null) {
        break missingId;
      }

      id = R.id.group_community;
      LinearLayout groupCommunity = ViewBindings.findChildViewById(rootView, id);
      if (groupCommunity == null) {
        break missingId;
      }

      id = R.id.group_welfare;
      LinearLayout groupWelfare = ViewBindings.findChildViewById(rootView, id);
      if (groupWelfare == null) {
        break missingId;
      }

      // No ID lookup here: findChildViewById searches only the root's descendants, not the root
      // itself, so the container that is the root is obtained by casting.
      RoundedConstraintLayout itemContainer = (RoundedConstraintLayout) rootView;

      id = R.id.iv_bg;
      FullUpperLeftImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.space_game_play_time;
      HwTextView spaceGamePlayTime = ViewBindings.findChildViewById(rootView, id);
      if (spaceGamePlayTime == null) {
        break missingId;
      }

      id = R.id.view_blue;
      com.hihonor.uikit.phone.hwimageview.widget.HwImageView viewBlue =
          ViewBindings.findChildViewById(rootView, id);
      if (viewBlue == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root must be a
      // RoundedConstraintLayout or the cast throws ClassCastException.
      return new ItemSpaceGameListLayoutBinding((RoundedConstraintLayout) rootView, btnDownload,
          gameSpaceItemActivityImg, gameSpaceItemActivityTv, gameSpaceItemAppIcon,
          gameSpaceItemAppName, gameSpaceItemAppOpen, gameSpaceItemCommunityImg,
          gameSpaceItemCommunityTv, gameSpaceItemWelfareImg, gameSpaceItemWelfareTv, groupActivity,
          groupCommunity, groupWelfare, itemContainer, ivBg, spaceGamePlayTime, viewBlue);
    }
    // getResourceName turns the numeric ID into its readable package:id/name form so the exception
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
