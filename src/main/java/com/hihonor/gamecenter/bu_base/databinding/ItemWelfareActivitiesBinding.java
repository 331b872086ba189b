/*
 * View-binding holder for the item_welfare_activities layout, whose root is a
 * RoundedConstraintLayout. inflate inflates the layout unattached, optionally adds it to the
 * parent, and hands the root to bind. bind looks up six children by id in field order, then builds
 * the holder. The first child that is missing stops the lookup and is reported in a
 * NullPointerException.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemWelfareActivitiesBinding implements ViewBinding {
  /**
   * This is the same object as layoutWelfareActivitiesItem, because bind passes the root for both.
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final HwButton btnGo;

  @NonNull
  public final ClickImageView ivImageCover;

  @NonNull
  public final RoundedConstraintLayout layoutWelfareActivitiesItem;

  @NonNull
  public final LinearLayout llDisplayView;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final View viewImageShadow;

  @NonNull
  public static ItemWelfareActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_welfare_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemWelfareActivitiesBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull HwButton btnGo, @NonNull ClickImageView ivImageCover,
      @NonNull RoundedConstraintLayout layoutWelfareActivitiesItem,
      @NonNull LinearLayout llDisplayView, @NonNull HwTextView tvAppName,
      @NonNull HwTextView tvDesc, @NonNull View viewImageShadow) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivImageCover = ivImageCover;
    this.layoutWelfareActivitiesItem = layoutWelfareActivitiesItem;
    this.llDisplayView = llDisplayView;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.viewImageShadow = viewImageShadow;
  }

  @NonNull
  public static ItemWelfareActivitiesBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path below with id still
    // set.
    missingId: {
      id = R.id.btn_go;
      HwButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv_image_cover;
      ClickImageView ivImageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCover == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. The layout root must be a RoundedConstraintLayout, or this throws
      // ClassCastException.
      RoundedConstraintLayout layoutWelfareActivitiesItem = (RoundedConstraintLayout) rootView;

      id = R.id.ll_display_view;
      LinearLayout llDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (llDisplayView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      HwTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      HwTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_image_shadow;
      View viewImageShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewImageShadow == null) {
        break missingId;
      }

      // The root appears twice: once as rootView and once as layoutWelfareActivitiesItem.
      return new ItemWelfareActivitiesBinding(layoutWelfareActivitiesItem, btnGo, ivImageCover,
          layoutWelfareActivitiesItem, llDisplayView, tvAppName, tvDesc, viewImageShadow);
    }
    // id holds the last id tried, so the message names the first missing view. For example, if
    // tv_app_name is absent, its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
