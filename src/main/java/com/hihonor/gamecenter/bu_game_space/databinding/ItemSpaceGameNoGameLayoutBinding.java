/*
 * Gives typed access to the views of the empty-state item shown when there is no game: title and
 * content text, an add-game button and a background image. inflate loads the layout and delegates
 * to bind, which resolves each child by ID in order and throws on the first one absent. The layout
 * container itself is the root view, not a looked-up child.
 */
package com.hihonor.gamecenter.bu_game_space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ExtendedHwImageView;
import com.hihonor.gamecenter.bu_game_space.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public final class ItemSpaceGameNoGameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwTextView gameSpaceAddGameContent;

  @NonNull
  public final HwTextView gameSpaceAddGameTitle;

  @NonNull
  public final HwButton gameSpaceItemAddGame;

  /**
   * Same object as rootView; bind fills it by casting the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout gameSpaceItemLayout;

  @NonNull
  public final ExtendedHwImageView gameSpaceItemNoGameBg;

  @NonNull
  public static ItemSpaceGameNoGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceGameNoGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by addView afterwards, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_space_game_no_game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemSpaceGameNoGameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwTextView gameSpaceAddGameContent, @NonNull HwTextView gameSpaceAddGameTitle,
      @NonNull HwButton gameSpaceItemAddGame, @NonNull ConstraintLayout gameSpaceItemLayout,
      @NonNull ExtendedHwImageView gameSpaceItemNoGameBg) {
    this.rootView = rootView;
    this.gameSpaceAddGameContent = gameSpaceAddGameContent;
    this.gameSpaceAddGameTitle = gameSpaceAddGameTitle;
    this.gameSpaceItemAddGame = gameSpaceItemAddGame;
    this.gameSpaceItemLayout = gameSpaceItemLayout;
    this.gameSpaceItemNoGameBg = gameSpaceItemNoGameBg;
  }

  @NonNull
  public static ItemSpaceGameNoGameLayoutBinding bind(@NonNull View rootView) {

    int id;
    // A break leaves id set to the last ID tried, which is the missing one, so the lines after the
    // block can report it.
    missingId: {
      id = R.id.game_space_add_game_content;
      HwTextView gameSpaceAddGameContent = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceAddGameContent == null) {
        break missingId;
      }

      id = R.id.game_space_add_game_title;
      HwTextView gameSpaceAddGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceAddGameTitle == null) {
        break missingId;
      }

      id = R.id.game_space_item_add_game;
      HwButton gameSpaceItemAddGame = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceItemAddGame == null) {
        break missingId;
      }

      // findChildViewById does not match the root view itself, so this container, being the root,
      // is taken by cast; a root of another type throws ClassCastException.
      ConstraintLayout gameSpaceItemLayout = (ConstraintLayout) rootView;

      id = R.id.game_space_item_no_game_bg;
      ExtendedHwImageView gameSpaceItemNoGameBg = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceItemNoGameBg == null) {
        break missingId;
      }

      return new ItemSpaceGameNoGameLayoutBinding((ConstraintLayout) rootView,
          gameSpaceAddGameContent, gameSpaceAddGameTitle, gameSpaceItemAddGame, gameSpaceItemLayout,
          gameSpaceItemNoGameBg);
    }
    // Converts the numeric ID to its resource name, for example
    // package:id/game_space_add_game_title when the title view is absent, and puts that name in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
