/*
 * Wraps the dialog_basic_mode_channel_list_item_text layout so callers get its channel text view
 * without lookups. inflate creates the layout and hands the root to bind. bind finds the text view
 * by id and throws when it is absent.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class DialogBasicModeChannelListItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwTextView tvBasicModeChannel;

  private DialogBasicModeChannelListItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwTextView tvBasicModeChannel) {
    // The root is the ConstraintLayout passed from bind; the cast in bind has already checked its
    // type.
    this.rootView = rootView;
    this.tvBasicModeChannel = tvBasicModeChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicModeChannelListItemTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicModeChannelListItemTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays off. Attaching is a separate step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_basic_mode_channel_list_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicModeChannelListItemTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor to the exception below.
    missingId: {
      id = R.id.tv_basic_mode_channel;
      HwTextView tvBasicModeChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicModeChannel == null) {
        break missingId;
      }

      // A non-ConstraintLayout root would throw ClassCastException here.
      return new DialogBasicModeChannelListItemTextBinding((ConstraintLayout) rootView,
          tvBasicModeChannel);
    }
    // The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
