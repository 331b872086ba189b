/*
 * Holds typed references to nine views inside the installed_active_info_view layout, whose root
 * must be a FrameLayout and is returned by getRoot. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up each required view by id and builds the instance only when
 * all nine are found; the first missing id ends the search with a NullPointerException that names
 * that resource. The fields are set once in the private constructor and never change.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.shadowlibrary.ShadowLayout;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class InstalledActiveInfoViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; unlike the child views it is not a public
   * field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HwButton btnGo;

  @NonNull
  public final ShadowLayout dialogBg;

  @NonNull
  public final LinearLayout dialogInstallActivityLl;

  @NonNull
  public final HwTextView firstLabel;

  @NonNull
  public final HwImageView ivAppIcon;

  @NonNull
  public final HwImageView ivGiftIcon;

  @NonNull
  public final LinearLayout linearContent1;

  @NonNull
  public final HwTextView tvSubTitle;

  @NonNull
  public final HwTextView tvTitle;

  private InstalledActiveInfoViewBinding(@NonNull FrameLayout rootView, @NonNull HwButton btnGo,
      @NonNull ShadowLayout dialogBg, @NonNull LinearLayout dialogInstallActivityLl,
      @NonNull HwTextView firstLabel, @NonNull HwImageView ivAppIcon,
      @NonNull HwImageView ivGiftIcon, @NonNull LinearLayout linearContent1,
      @NonNull HwTextView tvSubTitle, @NonNull HwTextView tvTitle) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.dialogBg = dialogBg;
    this.dialogInstallActivityLl = dialogInstallActivityLl;
    this.firstLabel = firstLabel;
    this.ivAppIcon = ivAppIcon;
    this.ivGiftIcon = ivGiftIcon;
    this.linearContent1 = linearContent1;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstalledActiveInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstalledActiveInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root rather than the
    // parent, keeping bind's argument the layout root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.installed_active_info_view, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstalledActiveInfoViewBinding bind(@NonNull View rootView) {
    // Holds the id being checked so that, after a break, the message below can name the view that
    // was missing.
    int id;
    // A null from any lookup breaks out of this block, skips the constructor and falls through to
    // the exception; lookups run in the order listed, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_go;
      HwButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      ShadowLayout dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.dialog_install_activity_ll;
      LinearLayout dialogInstallActivityLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogInstallActivityLl == null) {
        break missingId;
      }

      id = R.id.first_label;
      HwTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      HwImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      HwImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.linear_content_1;
      LinearLayout linearContent1 = ViewBindings.findChildViewById(rootView, id);
      if (linearContent1 == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      HwTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HwTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new InstalledActiveInfoViewBinding((FrameLayout) rootView, btnGo, dialogBg,
          dialogInstallActivityLl, firstLabel, ivAppIcon, ivGiftIcon, linearContent1, tvSubTitle,
          tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so if dialog_bg were missing the
    // message would end with the package name followed by :id/dialog_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
