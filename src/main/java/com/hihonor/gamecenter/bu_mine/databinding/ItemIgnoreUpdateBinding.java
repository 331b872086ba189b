/*
 * Gives an ignored-update list row typed access to its ten required child views under a
 * ConstraintLayout root. Every creation path goes through bind, which looks the children up in a
 * fixed order. It either returns a fully populated holder or throws naming the first missing id,
 * so there is no partially bound state. The holder keeps no other state and does not change after
 * construction.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemIgnoreUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwButton ignoreOperateBtn;

  @NonNull
  public final HwTextView installManageSizeSpeed;

  /**
   * Typed as plain View, so the lookup accepts whatever view carries line_view; for the other
   * fields, a found view of a different class throws ClassCastException at assignment inside bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final HwTextView tvInstallVersion;

  @NonNull
  public final HwTextView uninstall;

  @NonNull
  public final HwImageView updateExpandArrow;

  /**
   * ClickImageView comes from the app's base_ui module rather than the uikit package, so a layout
   * change that swaps this image class must also change this field type.
   */
  @NonNull
  public final ClickImageView updateManageAppImage;

  @NonNull
  public final HwTextView updateManageAppName;

  @NonNull
  public final LinearLayout updateManageExpandText;

  @NonNull
  public final HwTextView updateManageNull;

  /**
   * Private: instances come only from bind, which passes the root followed by the children in the
   * same alphabetical order as the fields.
   */
  private ItemIgnoreUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwButton ignoreOperateBtn, @NonNull HwTextView installManageSizeSpeed,
      @NonNull View lineView, @NonNull HwTextView tvInstallVersion, @NonNull HwTextView uninstall,
      @NonNull HwImageView updateExpandArrow, @NonNull ClickImageView updateManageAppImage,
      @NonNull HwTextView updateManageAppName, @NonNull LinearLayout updateManageExpandText,
      @NonNull HwTextView updateManageNull) {
    this.rootView = rootView;
    this.ignoreOperateBtn = ignoreOperateBtn;
    this.installManageSizeSpeed = installManageSizeSpeed;
    this.lineView = lineView;
    this.tvInstallVersion = tvInstallVersion;
    this.uninstall = uninstall;
    this.updateExpandArrow = updateExpandArrow;
    this.updateManageAppImage = updateManageAppImage;
    this.updateManageAppName = updateManageAppName;
    this.updateManageExpandText = updateManageExpandText;
    this.updateManageNull = updateManageNull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIgnoreUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIgnoreUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root's layout_ attributes become params
    // for that parent without adding the root yet.
    View root = inflater.inflate(R.layout.item_ignore_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so when bind throws for a missing view, the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemIgnoreUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this fixed order; if several ids are missing, only the first one in this
      // sequence is reported.
      id = R.id.ignore_operate_btn;
      HwButton ignoreOperateBtn = ViewBindings.findChildViewById(rootView, id);
      if (ignoreOperateBtn == null) {
        break missingId;
      }

      id = R.id.install_manage_size_speed;
      HwTextView installManageSizeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (installManageSizeSpeed == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_install_version;
      HwTextView tvInstallVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallVersion == null) {
        break missingId;
      }

      id = R.id.uninstall;
      HwTextView uninstall = ViewBindings.findChildViewById(rootView, id);
      if (uninstall == null) {
        break missingId;
      }

      id = R.id.update_expand_arrow;
      HwImageView updateExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (updateExpandArrow == null) {
        break missingId;
      }

      id = R.id.update_manage_app_image;
      ClickImageView updateManageAppImage = ViewBindings.findChildViewById(rootView, id);
      if (updateManageAppImage == null) {
        break missingId;
      }

      id = R.id.update_manage_app_name;
      HwTextView updateManageAppName = ViewBindings.findChildViewById(rootView, id);
      if (updateManageAppName == null) {
        break missingId;
      }

      id = R.id.update_manage_expand_text;
      LinearLayout updateManageExpandText = ViewBindings.findChildViewById(rootView, id);
      if (updateManageExpandText == null) {
        break missingId;
      }

      id = R.id.update_manage_null;
      HwTextView updateManageNull = ViewBindings.findChildViewById(rootView, id);
      if (updateManageNull == null) {
        break missingId;
      }

      // Reaching here means all ten lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemIgnoreUpdateBinding((ConstraintLayout) rootView, ignoreOperateBtn,
          installManageSizeSpeed, lineView, tvInstallVersion, uninstall, updateExpandArrow,
          updateManageAppImage, updateManageAppName, updateManageExpandText, updateManageNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
