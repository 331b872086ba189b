/*
 * Finds a check box and a text view in the dialog_game_name_list_item layout and wraps them with
 * the RelativeLayout root. Both inflate paths inflate detached, optionally add the root to the
 * parent, then hand it to bind, which throws as soon as a required child is absent.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class DialogGameNameListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HwCheckBox cbGameName;

  @NonNull
  public final HwTextView tvGameNameItem;

  private DialogGameNameListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull HwCheckBox cbGameName, @NonNull HwTextView tvGameNameItem) {
    this.rootView = rootView;
    this.cbGameName = cbGameName;
    this.tvGameNameItem = tvGameNameItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameNameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameNameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below returns the item view rather than the parent; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_game_name_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameNameListItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so after a break it names the view that was not found; if
    // cb_game_name is absent, the lookup for tv_game_name_item never runs.
    missingId: {
      id = R.id.cb_game_name;
      HwCheckBox cbGameName = ViewBindings.findChildViewById(rootView, id);
      if (cbGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_name_item;
      HwTextView tvGameNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvGameNameItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogGameNameListItemBinding((RelativeLayout) rootView, cbGameName,
          tvGameNameItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
