/*
 * Abstract data-binding holder for layout_upload_post_progress, exposing eight child views as
 * final public fields: a Group, a cover image inside a rounded layout, a content ConstraintLayout,
 * a progress bar and three text views. The inflate and bind factories all pass the layout id to
 * ViewDataBinding. The non-deprecated overloads first resolve DataBindingUtil's default component
 * and then forward to the deprecated ones. LayoutUploadPostProgressBindingImpl fills the fields
 * from the views it maps.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;

public abstract class LayoutUploadPostProgressBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
   * shows or hides several views at once.
   */
  @NonNull
  public final Group groupUploading;

  @NonNull
  public final HwImageView ivCircleCover;

  @NonNull
  public final RoundedConstraintLayout layoutCircleCover;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final HwProgressBar progressBar;

  @NonNull
  public final HwTextView tvProgress;

  @NonNull
  public final HwTextView tvUploadSuccess;

  @NonNull
  public final HwTextView tvUploading;

  /**
   * Every field is final and set only here, so a binding never switches to a different view;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected LayoutUploadPostProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupUploading, HwImageView ivCircleCover,
      RoundedConstraintLayout layoutCircleCover, ConstraintLayout layoutContent,
      HwProgressBar progressBar, HwTextView tvProgress, HwTextView tvUploadSuccess,
      HwTextView tvUploading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupUploading = groupUploading;
    this.ivCircleCover = ivCircleCover;
    this.layoutCircleCover = layoutCircleCover;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvUploadSuccess = tvUploadSuccess;
    this.tvUploading = tvUploading;
  }

  @NonNull
  public static LayoutUploadPostProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component and forwards to the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutUploadPostProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached and has no parent layout
    // params.
    return ViewDataBinding.<LayoutUploadPostProgressBinding>inflateInternal(inflater, R.layout.layout_upload_post_progress, null, false, component);
  }

  @NonNull
  public static LayoutUploadPostProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutUploadPostProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the view is added to root only when root is non-null and
    // attachToRoot is true.
    return ViewDataBinding.<LayoutUploadPostProgressBinding>inflateInternal(inflater, R.layout.layout_upload_post_progress, root, attachToRoot, component);
  }

  public static LayoutUploadPostProgressBinding bind(@NonNull View view) {
    // Adds the default component and forwards to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutUploadPostProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout view belongs to; the cast assumes view
    // was inflated from layout_upload_post_progress.
    return (LayoutUploadPostProgressBinding)bind(component, view, R.layout.layout_upload_post_progress);
  }
}
