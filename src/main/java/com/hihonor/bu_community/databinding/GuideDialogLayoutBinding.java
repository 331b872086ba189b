/*
 * Holds the five views of the guide dialog layout: the ConstraintLayout root, an app icon image,
 * two text views for the game name and download info, and an XProgressButton. The static helpers
 * create or wrap the layout through the default binding component. The two-argument inflate lets
 * the caller choose a parent and whether to attach; the one-argument form uses no parent and does
 * not attach. bind casts what the shared binding lookup returns for an existing view.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Binding for guide_dialog_layout, the floating download card of a post or guide page.
 */
public abstract class GuideDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final HwImageView ivAppIcon;

  @NonNull
  public final ConstraintLayout layoutFloat;

  @NonNull
  public final HwTextView tvDownloadInfo;

  @NonNull
  public final HwTextView tvGameName;

  protected GuideDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XProgressButton btnDownload,
      HwImageView ivAppIcon,
      ConstraintLayout layoutFloat,
      HwTextView tvDownloadInfo,
      HwTextView tvGameName) {
    // The subclass finds each view and passes it in. The fields are final, so the same view
    // objects serve the binding for its whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.ivAppIcon = ivAppIcon;
    this.layoutFloat = layoutFloat;
    this.tvDownloadInfo = tvDownloadInfo;
    this.tvGameName = tvGameName;
  }

  @NonNull
  public static GuideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<GuideDialogLayoutBinding>inflateInternal(inflater, R.layout.guide_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<GuideDialogLayoutBinding>inflateInternal(inflater, R.layout.guide_dialog_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from guide_dialog_layout, because the cast assumes the lookup returns this
   * binding type.
   */
  public static GuideDialogLayoutBinding bind(@NonNull View view) {
    return (GuideDialogLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.guide_dialog_layout);
  }
}
