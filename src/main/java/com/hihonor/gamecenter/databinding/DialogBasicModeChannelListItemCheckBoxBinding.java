/*
 * Wraps the dialog_basic_mode_channel_list_item_check_box layout for typed access to its checkbox.
 * inflate builds the layout and hands the root to bind, which finds the checkbox by id. The root
 * itself serves as the container field. If the checkbox is missing, bind throws.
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
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;

public final class DialogBasicModeChannelListItemCheckBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwCheckBox cbNotice;

  /**
   * Always the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clCbContainer;

  private DialogBasicModeChannelListItemCheckBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwCheckBox cbNotice, @NonNull ConstraintLayout clCbContainer) {
    this.rootView = rootView;
    this.cbNotice = cbNotice;
    this.clCbContainer = clCbContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicModeChannelListItemCheckBoxBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicModeChannelListItemCheckBoxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the parent supply layout params. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_basic_mode_channel_list_item_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicModeChannelListItemCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and reaches the error path with
    // id still naming the view that was not found.
    missingId: {
      id = R.id.cb_notice;
      HwCheckBox cbNotice = ViewBindings.findChildViewById(rootView, id);
      if (cbNotice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      ConstraintLayout clCbContainer = (ConstraintLayout) rootView;

      return new DialogBasicModeChannelListItemCheckBoxBinding((ConstraintLayout) rootView, cbNotice,
          clCbContainer);
    }
    // Resolves the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
