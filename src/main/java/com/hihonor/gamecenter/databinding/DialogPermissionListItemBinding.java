/*
 * Gives typed access to the name and description text views of the dialog_permission_list_item
 * layout. inflate creates the layout and passes the root to bind. bind looks up the description
 * first, then the name, and builds the object only if both exist. Otherwise it throws with the
 * first missing id.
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

public final class DialogPermissionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwTextView tvPermissionItemDesc;

  @NonNull
  public final HwTextView tvPermissionItemName;

  private DialogPermissionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwTextView tvPermissionItemDesc, @NonNull HwTextView tvPermissionItemName) {
    this.rootView = rootView;
    this.tvPermissionItemDesc = tvPermissionItemDesc;
    // Both text views are taken as found by bind; nothing here checks for null.
    this.tvPermissionItemName = tvPermissionItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params available.
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_permission_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed.
    missingId: {
      id = R.id.tv_permission_item_desc;
      HwTextView tvPermissionItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionItemDesc == null) {
        break missingId;
      }

      // Reached only if the description was found. If both views are missing, the error names the
      // description.
      id = R.id.tv_permission_item_name;
      HwTextView tvPermissionItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionItemName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new DialogPermissionListItemBinding((ConstraintLayout) rootView, tvPermissionItemDesc,
          tvPermissionItemName);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
