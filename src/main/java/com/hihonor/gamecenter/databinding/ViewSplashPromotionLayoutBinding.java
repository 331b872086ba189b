/*
 * Binds a splash promotion screen whose ConstraintLayout root holds ten required child views of
 * mixed types, among them a LottieAnimationView, a VideoView and a plain View. inflate builds the
 * tree, adds it to the parent only on request, and passes the root to bind. bind fetches the
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Only after every lookup succeeds is the root cast and the binding built.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hihonor.gamecenter.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ViewSplashPromotionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwTextView btnSkip;

  @NonNull
  public final LinearLayout clickZone;

  @NonNull
  public final HwImageView ivLogo;

  @NonNull
  public final HwImageView ivOperation;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvDpTip;

  @NonNull
  public final HwTextView tvOperationHint;

  @NonNull
  public final VideoView videoOperation;

  @NonNull
  public final View viewStatusBarProxy;

  /**
   * Private: bind is the only caller, and it passes only views it has already found.
   */
  private ViewSplashPromotionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwTextView btnSkip, @NonNull LinearLayout clickZone, @NonNull HwImageView ivLogo,
      @NonNull HwImageView ivOperation, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull HwTextView tvAppName, @NonNull HwTextView tvDpTip,
      @NonNull HwTextView tvOperationHint, @NonNull VideoView videoOperation,
      @NonNull View viewStatusBarProxy) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.clickZone = clickZone;
    this.ivLogo = ivLogo;
    this.ivOperation = ivOperation;
    this.lottieAnimationView = lottieAnimationView;
    this.tvAppName = tvAppName;
    this.tvDpTip = tvDpTip;
    this.tvOperationHint = tvOperationHint;
    this.videoOperation = videoOperation;
    this.viewStatusBarProxy = viewStatusBarProxy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from it.
    // attachToParent set to true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_splash_promotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashPromotionLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is written before each lookup, so a break leaves it naming the view just found missing.
    // If both tv_dp_tip and video_operation are absent, the message names tv_dp_tip because it is
    // looked up first.
    missingId: {
      id = R.id.btn_skip;
      HwTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.click_zone;
      LinearLayout clickZone = ViewBindings.findChildViewById(rootView, id);
      if (clickZone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      HwImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_operation;
      HwImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      HwTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_dp_tip;
      HwTextView tvDpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDpTip == null) {
        break missingId;
      }

      id = R.id.tv_operation_hint;
      HwTextView tvOperationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationHint == null) {
        break missingId;
      }

      id = R.id.video_operation;
      VideoView videoOperation = ViewBindings.findChildViewById(rootView, id);
      if (videoOperation == null) {
        break missingId;
      }

      id = R.id.view_status_bar_proxy;
      // Bound as a plain View, so a view of any type with this id satisfies the lookup.
      View viewStatusBarProxy = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarProxy == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all ten lookups. A missing child is
      // therefore reported before a root of the wrong type would raise ClassCastException.
      return new ViewSplashPromotionLayoutBinding((ConstraintLayout) rootView, btnSkip, clickZone,
          ivLogo, ivOperation, lottieAnimationView, tvAppName, tvDpTip, tvOperationHint,
          videoOperation, viewStatusBarProxy);
    }
    // getResourceName gives the full package:type/entry name, and it runs only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
