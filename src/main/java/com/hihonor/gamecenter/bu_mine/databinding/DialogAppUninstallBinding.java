/*
 * Binds the uninstall dialog layout, rooted at a ConstraintLayout, after confirming that its app
 * icon image and three text views are present. Inflation runs through the inflate overloads into
 * bind, which checks the four ids in order and throws a NullPointerException naming the first one
 * missing. The instance keeps the root for getRoot.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_mine.R;

public final class DialogAppUninstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogAppUninstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogAppUninstallIvAppIcon,
      @NonNull TypefaceTextView dialogAppUninstallTvCancel,
      @NonNull TypefaceTextView dialogAppUninstallTvContent,
      @NonNull TypefaceTextView dialogAppUninstallTvUninstall) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout root rather than the parent;
    // attaching, when asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUninstallBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The icon is checked first, so a layout missing both the icon and a text view reports the
      // icon's id.
      id = R.id.dialog_app_uninstall_iv_appIcon;
      AppCompatImageView dialogAppUninstallIvAppIcon = rootView.findViewById(id);
      if (dialogAppUninstallIvAppIcon == null) {
        break missingId;
      }

      id = R.id.dialog_app_uninstall_tv_cancel;
      TypefaceTextView dialogAppUninstallTvCancel = rootView.findViewById(id);
      if (dialogAppUninstallTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_app_uninstall_tv_content;
      TypefaceTextView dialogAppUninstallTvContent = rootView.findViewById(id);
      if (dialogAppUninstallTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_app_uninstall_tv_uninstall;
      TypefaceTextView dialogAppUninstallTvUninstall = rootView.findViewById(id);
      if (dialogAppUninstallTvUninstall == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails with ClassCastException if the
      // view is not this layout's ConstraintLayout root.
      return new DialogAppUninstallBinding((ConstraintLayout) rootView, dialogAppUninstallIvAppIcon,
          dialogAppUninstallTvCancel, dialogAppUninstallTvContent, dialogAppUninstallTvUninstall);
    }
    // getResourceName expands the failing id into its full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
