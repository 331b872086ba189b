/*
 * Holds typed references to the views of the game mode change dialog layout. It builds them either
 * by inflating that layout or by binding an existing view. Both inflate paths end in bind, which
 * looks up seven required children by id. If one is missing, bind throws an exception naming the
 * first id it could not find. The root must be a ConstraintLayout; getRoot and the public root
 * field refer to the same view.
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

import com.hihonor.gamecenter.bu_game_space.R;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 游戏空间主界面切换游戏模式弹窗
 */
public final class GameModeChangeDialogBinding implements ViewBinding {
  @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwTextView balanceModeHintTv;

    @NonNull
    public final HwTextView balanceModeTv;

    @NonNull
    public final HwCheckBox dialogBalancedModeChecked;

    @NonNull
    public final HwCheckBox dialogGameModeChecked;

    @NonNull
    public final HwTextView gameModeHintTv;

    @NonNull
    public final HwTextView gameModeTv;

    @NonNull
    public final HwTextView hwTextView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
  public static GameModeChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameModeChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then adds the
    // view by hand. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    final View view = inflater.inflate(R.layout.game_mode_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private GameModeChangeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwTextView balanceModeHintTv, @NonNull HwTextView balanceModeTv,
      @NonNull HwCheckBox dialogBalancedModeChecked, @NonNull HwCheckBox dialogGameModeChecked,
      @NonNull HwTextView gameModeHintTv, @NonNull HwTextView gameModeTv,
      @NonNull HwTextView hwTextView, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.balanceModeHintTv = balanceModeHintTv;
    this.balanceModeTv = balanceModeTv;
    this.dialogBalancedModeChecked = dialogBalancedModeChecked;
    this.dialogGameModeChecked = dialogGameModeChecked;
    this.gameModeHintTv = gameModeHintTv;
    this.gameModeTv = gameModeTv;
    this.hwTextView = hwTextView;
    this.root = root;
  }

  @NonNull
  public static GameModeChangeDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so that on failure the message names exactly the
    // missing one.
    int id;
    // Each lookup that returns null jumps out of this labelled block to the error path below. The
    // block returns only when all seven views are found.
    missingId: {
      id = R.id.balance_mode_hint_tv;
      HwTextView balanceModeHintTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceModeHintTv == null) {
        break missingId;
      }

      id = R.id.balance_mode_tv;
      HwTextView balanceModeTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceModeTv == null) {
        break missingId;
      }

      id = R.id.dialog_balanced_mode_checked;
      HwCheckBox dialogBalancedModeChecked = ViewBindings.findChildViewById(rootView, id);
      if (dialogBalancedModeChecked == null) {
        break missingId;
      }

      id = R.id.dialog_game_mode_checked;
      HwCheckBox dialogGameModeChecked = ViewBindings.findChildViewById(rootView, id);
      if (dialogGameModeChecked == null) {
        break missingId;
      }

      id = R.id.game_mode_hint_tv;
      HwTextView gameModeHintTv = ViewBindings.findChildViewById(rootView, id);
      if (gameModeHintTv == null) {
        break missingId;
      }

      id = R.id.game_mode_tv;
      HwTextView gameModeTv = ViewBindings.findChildViewById(rootView, id);
      if (gameModeTv == null) {
        break missingId;
      }

      id = R.id.hwTextView;
      HwTextView hwTextView = ViewBindings.findChildViewById(rootView, id);
      if (hwTextView == null) {
        break missingId;
      }

      // Same object as the rootView field. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new GameModeChangeDialogBinding((ConstraintLayout) rootView, balanceModeHintTv,
          balanceModeTv, dialogBalancedModeChecked, dialogGameModeChecked, gameModeHintTv,
          gameModeTv, hwTextView, root);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
