/*
 * Wraps one inflated uninstall-list row and holds typed references to its button, image, name text
 * and divider, so callers skip repeated id lookups. Either inflate path creates the row from
 * games_unstall_list_item and hands it to bind, which resolves each child in a fixed order and
 * builds the holder. bind can also be called alone on a view inflated elsewhere. A row missing any
 * required child fails in bind with the name of the first absent id, so no holder is ever built
 * with a null field.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class GamesUnstallListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts the root itself rather than searching for it, so this
   * field never fails the id check.
   */
  @NonNull
  public final LinearLayout itemQueryUser;

  @NonNull
  public final HwTextView uninstallGameBtn;

  @NonNull
  public final ShapeableImageView uninstallGameImg;

  @NonNull
  public final HwTextView uninstallGameName;

  @NonNull
  public final View vDivider;

  private GamesUnstallListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemQueryUser, @NonNull HwTextView uninstallGameBtn,
      @NonNull ShapeableImageView uninstallGameImg, @NonNull HwTextView uninstallGameName,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.itemQueryUser = itemQueryUser;
    this.uninstallGameBtn = uninstallGameBtn;
    this.uninstallGameImg = uninstallGameImg;
    this.uninstallGameName = uninstallGameName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesUnstallListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamesUnstallListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's layout params
    // without attaching it. bind then receives the row's own root, not the parent, which inflating
    // with true would return.
    View root = inflater.inflate(R.layout.games_unstall_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamesUnstallListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id on the
    // view that was not found.
    missingId: {
      LinearLayout itemQueryUser = (LinearLayout) rootView;

      id = R.id.uninstall_game_btn;
      HwTextView uninstallGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (uninstallGameBtn == null) {
        break missingId;
      }

      id = R.id.uninstall_game_img;
      ShapeableImageView uninstallGameImg = ViewBindings.findChildViewById(rootView, id);
      if (uninstallGameImg == null) {
        break missingId;
      }

      id = R.id.uninstall_game_name;
      HwTextView uninstallGameName = ViewBindings.findChildViewById(rootView, id);
      if (uninstallGameName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout has already failed at the first cast above with
      // ClassCastException, before any lookup ran.
      return new GamesUnstallListItemBinding((LinearLayout) rootView, itemQueryUser,
          uninstallGameBtn, uninstallGameImg, uninstallGameName, vDivider);
    }
    // Turns the numeric id into its resource name, so a missing uninstall_game_img is reported by
    // name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
