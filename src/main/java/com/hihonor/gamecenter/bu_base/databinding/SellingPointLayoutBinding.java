/*
 * Holds the views of a selling-point layout: a LinearLayout root containing two icons, two inner
 * LinearLayouts and three description texts. The inflate overloads inflate the layout and hand its
 * root to bind. bind looks up each child by id in a fixed order and stops at the first absent one,
 * reporting it by resource name. The root is exposed twice, through getRoot and as
 * llSellingPointContainer, and both refer to the same view.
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

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class SellingPointLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwImageView ivSaleIcon1;

  @NonNull
  public final HwImageView ivSaleIcon2;

  @NonNull
  public final LinearLayout llSellingPoint1;

  @NonNull
  public final LinearLayout llSellingPoint2;

  /**
   * Same object as the root returned by getRoot; it is set from a cast, not looked up by id.
   */
  @NonNull
  public final LinearLayout llSellingPointContainer;

  @NonNull
  public final HwTextView tvSaleDesc1;

  @NonNull
  public final HwTextView tvSaleDesc2;

  @NonNull
  public final HwTextView tvSaleDesc3;

  private SellingPointLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HwImageView ivSaleIcon1, @NonNull HwImageView ivSaleIcon2,
      @NonNull LinearLayout llSellingPoint1, @NonNull LinearLayout llSellingPoint2,
      @NonNull LinearLayout llSellingPointContainer, @NonNull HwTextView tvSaleDesc1,
      @NonNull HwTextView tvSaleDesc2, @NonNull HwTextView tvSaleDesc3) {
    this.rootView = rootView;
    this.ivSaleIcon1 = ivSaleIcon1;
    this.ivSaleIcon2 = ivSaleIcon2;
    this.llSellingPoint1 = llSellingPoint1;
    this.llSellingPoint2 = llSellingPoint2;
    this.llSellingPointContainer = llSellingPointContainer;
    this.tvSaleDesc1 = tvSaleDesc1;
    this.tvSaleDesc2 = tvSaleDesc2;
    this.tvSaleDesc3 = tvSaleDesc3;
  }

  @NonNull
  public static SellingPointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellingPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is this layout's own LinearLayout. Attaching is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.selling_point_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellingPointLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_sale_icon1;
      // findChildViewById searches the root's descendants. A view that has the right id but is not
      // an HwImageView fails with ClassCastException at this assignment rather than being reported
      // as missing.
      HwImageView ivSaleIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_sale_icon2;
      HwImageView ivSaleIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleIcon2 == null) {
        break missingId;
      }

      id = R.id.ll_selling_point1;
      LinearLayout llSellingPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (llSellingPoint1 == null) {
        break missingId;
      }

      id = R.id.ll_selling_point2;
      LinearLayout llSellingPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (llSellingPoint2 == null) {
        break missingId;
      }

      // The container is the root itself, so no id is recorded here. This cast throws
      // ClassCastException if the root is not a LinearLayout, before any later lookup runs.
      LinearLayout llSellingPointContainer = (LinearLayout) rootView;

      id = R.id.tv_sale_desc1;
      HwTextView tvSaleDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_sale_desc2;
      HwTextView tvSaleDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_sale_desc3;
      HwTextView tvSaleDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDesc3 == null) {
        break missingId;
      }

      return new SellingPointLayoutBinding((LinearLayout) rootView, ivSaleIcon1, ivSaleIcon2,
          llSellingPoint1, llSellingPoint2, llSellingPointContainer, tvSaleDesc1, tvSaleDesc2,
          tvSaleDesc3);
    }
    // id still holds the failed lookup's id, because each break comes right after its assignment.
    // For example, if only tv_sale_desc2 is absent, the first five lookups pass and the message
    // names tv_sale_desc2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
