/*
 * Gives typed access to the views of the list-header item layout. The two-argument inflate
 * delegates to the three-argument one, which loads the layout resource and hands its root to bind.
 * bind looks up the single header text view by ID and either wraps it with the root or throws,
 * naming the missing ID.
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
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public final class ItemSpaceGameListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwTextView gameSpaceItemHeader;

  @NonNull
  public static ItemSpaceGameListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceGameListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the parent only supplies layout parameters here.
    // Attaching happens separately through addView, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_space_game_list_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemSpaceGameListHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwTextView gameSpaceItemHeader) {
    this.rootView = rootView;
    this.gameSpaceItemHeader = gameSpaceItemHeader;
  }

  @NonNull
  public static ItemSpaceGameListHeaderLayoutBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block lets a failed lookup break out with id still holding the ID that was not
    // found, so the code after it can name that ID in the exception.
    missingId: {
      id = R.id.game_space_item_header;
      HwTextView gameSpaceItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceItemHeader == null) {
        break missingId;
      }

      // The root is cast straight to ConstraintLayout, so binding a view of any other type fails
      // with ClassCastException rather than the missing-view error.
      return new ItemSpaceGameListHeaderLayoutBinding((ConstraintLayout) rootView,
          gameSpaceItemHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
