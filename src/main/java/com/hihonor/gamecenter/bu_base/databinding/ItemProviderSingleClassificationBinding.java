/*
 * Binds the item_provider_single_classification layout, whose root is a ConstraintLayout, to
 * twenty public final view fields. Either inflate overload builds the tree and hands it to bind.
 * bind looks up nineteen children by id one after another, treats each as required, and only then
 * calls the private constructor with the root and every child. Because a binding is built only
 * after every lookup succeeded, callers can use any field without null checks.
 * layoutProviderContent and getRoot refer to the same root object.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout;
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemProviderSingleClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final ConstraintLayout clTipLimit;

  /**
   * A plain TextView, unlike the other text fields. The layout must declare this id with a
   * compatible class, or the typed lookup in bind fails with a cast error.
   */
  @NonNull
  public final TextView fireCornerMark;

  @NonNull
  public final ClickImageView ivAppIcon;

  @NonNull
  public final HwImageView ivCorner;

  @NonNull
  public final HwImageView ivRanking;

  @NonNull
  public final HwImageView ivTipIcon;

  /**
   * Filled by casting rootView in bind, so it is the same object as getRoot(), not a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llRecommendation;

  @NonNull
  public final SellingPointLayout sellingPointContainer;

  @NonNull
  public final SellingPointNewTypeLayout sellingPointNewTypeContainer;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvBrief;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final HwTextView tvRanking;

  @NonNull
  public final HwTextView tvRecommendation;

  @NonNull
  public final HwTextView tvTip;

  /**
   * The field keeps the spelling of the view_rankin2g id it is looked up by.
   */
  @NonNull
  public final ConstraintLayout viewRankin2g;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores the references.
   */
  private ItemProviderSingleClassificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull XProgressButton btnDownload, @NonNull ConstraintLayout clTipLimit,
      @NonNull TextView fireCornerMark, @NonNull ClickImageView ivAppIcon,
      @NonNull HwImageView ivCorner, @NonNull HwImageView ivRanking, @NonNull HwImageView ivTipIcon,
      @NonNull ConstraintLayout layoutProviderContent, @NonNull View lineView,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llRecommendation,
      @NonNull SellingPointLayout sellingPointContainer,
      @NonNull SellingPointNewTypeLayout sellingPointNewTypeContainer, @NonNull HwTextView tvAppName,
      @NonNull HwTextView tvBrief, @NonNull HwTextView tvDesc, @NonNull HwTextView tvRanking,
      @NonNull HwTextView tvRecommendation, @NonNull HwTextView tvTip,
      @NonNull ConstraintLayout viewRankin2g) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.clTipLimit = clTipLimit;
    this.fireCornerMark = fireCornerMark;
    this.ivAppIcon = ivAppIcon;
    this.ivCorner = ivCorner;
    this.ivRanking = ivRanking;
    this.ivTipIcon = ivTipIcon;
    this.layoutProviderContent = layoutProviderContent;
    this.lineView = lineView;
    this.llParent = llParent;
    this.llRecommendation = llRecommendation;
    this.sellingPointContainer = sellingPointContainer;
    this.sellingPointNewTypeContainer = sellingPointNewTypeContainer;
    this.tvAppName = tvAppName;
    this.tvBrief = tvBrief;
    this.tvDesc = tvDesc;
    this.tvRanking = tvRanking;
    this.tvRecommendation = tvRecommendation;
    this.tvTip = tvTip;
    this.viewRankin2g = viewRankin2g;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderSingleClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach. The root then has no container
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderSingleClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so a non-null parent only supplies layout params and attaching
    // happens below.
    View root = inflater.inflate(R.layout.item_provider_single_classification, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nineteen required children among rootView's descendants in a fixed order. The
   * generic lookup is cast to each variable's type, so an id bound to a different view class fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ItemProviderSingleClassificationBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Order only affects error reporting. If both iv_corner and tv_tip were absent, iv_corner is
    // checked first and its name appears in the message.
    missingId: {
      id = R.id.btn_download;
      XProgressButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cl_tip_limit;
      ConstraintLayout clTipLimit = ViewBindings.findChildViewById(rootView, id);
      if (clTipLimit == null) {
        break missingId;
      }

      id = R.id.fire_corner_mark;
      TextView fireCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (fireCornerMark == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ClickImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_corner;
      HwImageView ivCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      HwImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      HwImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      // The root needs no lookup. This cast, and the one in the return, throw ClassCastException
      // if the layout root is not a ConstraintLayout, but only once the first seven lookups have
      // succeeded.
      ConstraintLayout layoutProviderContent = (ConstraintLayout) rootView;

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_recommendation;
      LinearLayout llRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendation == null) {
        break missingId;
      }

      id = R.id.selling_point_container;
      SellingPointLayout sellingPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellingPointContainer == null) {
        break missingId;
      }

      id = R.id.selling_point_new_type_container;
      SellingPointNewTypeLayout sellingPointNewTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellingPointNewTypeContainer == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      HwTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      HwTextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      HwTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      HwTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_recommendation;
      HwTextView tvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      HwTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_rankin2g;
      ConstraintLayout viewRankin2g = ViewBindings.findChildViewById(rootView, id);
      if (viewRankin2g == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views.
      return new ItemProviderSingleClassificationBinding((ConstraintLayout) rootView, btnDownload,
          clTipLimit, fireCornerMark, ivAppIcon, ivCorner, ivRanking, ivTipIcon,
          layoutProviderContent, lineView, llParent, llRecommendation, sellingPointContainer,
          sellingPointNewTypeContainer, tvAppName, tvBrief, tvDesc, tvRanking, tvRecommendation,
          tvTip, viewRankin2g);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the
    // "package:id/entry" name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
