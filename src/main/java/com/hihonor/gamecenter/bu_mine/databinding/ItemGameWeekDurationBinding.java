/*
 * Binds the per-game week duration item, whose root is a ConstraintLayout, and exposes that root a
 * second time as itemContainer next to the game icon image. inflate creates the layout, and bind
 * checks for the icon, throwing with the icon's resource name if it is absent.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ItemGameWeekDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it, since the
   * container is the root itself.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final HwImageView ivGameIcon;

  private ItemGameWeekDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull HwImageView ivGameIcon) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivGameIcon = ivGameIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameWeekDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameWeekDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_week_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameWeekDurationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is the root itself, so it is cast directly; a root that is not a
      // ConstraintLayout throws ClassCastException here before any id is checked.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.iv_game_icon;
      HwImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      return new ItemGameWeekDurationBinding((ConstraintLayout) rootView, itemContainer,
          ivGameIcon);
    }
    // Only reached when the icon is missing, so id here always equals R.id.iv_game_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
