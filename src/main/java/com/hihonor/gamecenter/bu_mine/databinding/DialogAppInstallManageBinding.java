/*
 * Binds the install-manage dialog layout, whose root is a ConstraintLayout, after confirming that
 * five required child views exist. The inflate overloads inflate the layout and pass the root to
 * bind. bind checks each id in turn and throws a NullPointerException naming the first absent one.
 * The instance keeps the root view, which getRoot returns.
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

import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;

public final class DialogAppInstallManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogAppInstallManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwCheckBox dialogAppInstallManageCbDeleteApk,
      @NonNull LinearLayout dialogAppInstallManageLlDeleteApk,
      @NonNull TypefaceTextView dialogAppInstallManageTvCancel,
      @NonNull TypefaceTextView dialogAppInstallManageTvContent,
      @NonNull TypefaceTextView dialogAppInstallManageTvDelete) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppInstallManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppInstallManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the returned view the layout root, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_app_install_manage, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppInstallManageBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one breaks out with its id.
    int id;
    // The labeled block lets every failed lookup share the single throw after it; falling through
    // to the return means all five views were found.
    missingId: {
      id = R.id.dialog_app_install_manage_cb_deleteApk;
      HwCheckBox dialogAppInstallManageCbDeleteApk = rootView.findViewById(id);
      if (dialogAppInstallManageCbDeleteApk == null) {
        break missingId;
      }

      id = R.id.dialog_app_install_manage_ll_deleteApk;
      LinearLayout dialogAppInstallManageLlDeleteApk = rootView.findViewById(id);
      if (dialogAppInstallManageLlDeleteApk == null) {
        break missingId;
      }

      id = R.id.dialog_app_install_manage_tv_cancel;
      TypefaceTextView dialogAppInstallManageTvCancel = rootView.findViewById(id);
      if (dialogAppInstallManageTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_app_install_manage_tv_content;
      TypefaceTextView dialogAppInstallManageTvContent = rootView.findViewById(id);
      if (dialogAppInstallManageTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_app_install_manage_tv_delete;
      TypefaceTextView dialogAppInstallManageTvDelete = rootView.findViewById(id);
      if (dialogAppInstallManageTvDelete == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not the ConstraintLayout root of this
      // layout.
      return new DialogAppInstallManageBinding((ConstraintLayout) rootView,
          dialogAppInstallManageCbDeleteApk, dialogAppInstallManageLlDeleteApk,
          dialogAppInstallManageTvCancel, dialogAppInstallManageTvContent,
          dialogAppInstallManageTvDelete);
    }
    // id still holds the failing lookup, such as dialog_app_install_manage_tv_delete when only
    // that view is absent, and getResourceName turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
