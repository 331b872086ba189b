/*
 * Binds the views of a second selling-point layout variant: a LinearLayout root with two icons,
 * two inner LinearLayouts, two icon background containers, one marquee text and three plain texts.
 * Inflation routes through bind, which resolves ten children by id in declaration order and throws
 * on the first absent one, naming it by resource name. The root also serves as
 * llSellingPointContainer, so that field and getRoot return the same view.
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
import com.hihonor.gamecenter.bu_base.widget.SellPointMarqueeTextView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class SellingPointNewTypeLayoutBinding implements ViewBinding {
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
   * Alias of the root view, assigned from a cast and never from an id lookup.
   */
  @NonNull
  public final LinearLayout llSellingPointContainer;

  @NonNull
  public final LinearLayout sellingIcon1Bg;

  @NonNull
  public final LinearLayout sellingIcon2Bg;

  /**
   * Unlike the other texts, this one is a SellPointMarqueeTextView. The view with id tv_sale1 must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SellPointMarqueeTextView tvSale1;

  @NonNull
  public final HwTextView tvSale1Style2Left;

  @NonNull
  public final HwTextView tvSale2;

  @NonNull
  public final HwTextView tvSale2Style2Left;

  private SellingPointNewTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HwImageView ivSaleIcon1, @NonNull HwImageView ivSaleIcon2,
      @NonNull LinearLayout llSellingPoint1, @NonNull LinearLayout llSellingPoint2,
      @NonNull LinearLayout llSellingPointContainer, @NonNull LinearLayout sellingIcon1Bg,
      @NonNull LinearLayout sellingIcon2Bg, @NonNull SellPointMarqueeTextView tvSale1,
      @NonNull HwTextView tvSale1Style2Left, @NonNull HwTextView tvSale2,
      @NonNull HwTextView tvSale2Style2Left) {
    this.rootView = rootView;
    this.ivSaleIcon1 = ivSaleIcon1;
    this.ivSaleIcon2 = ivSaleIcon2;
    this.llSellingPoint1 = llSellingPoint1;
    this.llSellingPoint2 = llSellingPoint2;
    this.llSellingPointContainer = llSellingPointContainer;
    this.sellingIcon1Bg = sellingIcon1Bg;
    this.sellingIcon2Bg = sellingIcon2Bg;
    this.tvSale1 = tvSale1;
    this.tvSale1Style2Left = tvSale1Style2Left;
    this.tvSale2 = tvSale2;
    this.tvSale2Style2Left = tvSale2Style2Left;
  }

  @NonNull
  public static SellingPointNewTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellingPointNewTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own LinearLayout. When
    // attachToParent is true, root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.selling_point_new_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellingPointNewTypeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still set to that
    // lookup. Only a fully resolved set of views reaches the constructor.
    missingId: {
      id = R.id.iv_sale_icon1;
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

      // The root is reused as the container without a lookup, so id is unchanged here. If the root
      // is not a LinearLayout, this cast throws ClassCastException rather than the missing-view
      // error.
      LinearLayout llSellingPointContainer = (LinearLayout) rootView;

      id = R.id.selling_icon1_bg;
      LinearLayout sellingIcon1Bg = ViewBindings.findChildViewById(rootView, id);
      if (sellingIcon1Bg == null) {
        break missingId;
      }

      id = R.id.selling_icon2_bg;
      LinearLayout sellingIcon2Bg = ViewBindings.findChildViewById(rootView, id);
      if (sellingIcon2Bg == null) {
        break missingId;
      }

      id = R.id.tv_sale1;
      // Lookups find views by id wherever they sit in the layout. The order here only decides
      // which view is reported when several are absent.
      SellPointMarqueeTextView tvSale1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSale1 == null) {
        break missingId;
      }

      id = R.id.tv_sale1_style2_left;
      HwTextView tvSale1Style2Left = ViewBindings.findChildViewById(rootView, id);
      if (tvSale1Style2Left == null) {
        break missingId;
      }

      id = R.id.tv_sale2;
      HwTextView tvSale2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSale2 == null) {
        break missingId;
      }

      id = R.id.tv_sale2_style2_left;
      HwTextView tvSale2Style2Left = ViewBindings.findChildViewById(rootView, id);
      if (tvSale2Style2Left == null) {
        break missingId;
      }

      return new SellingPointNewTypeLayoutBinding((LinearLayout) rootView, ivSaleIcon1, ivSaleIcon2,
          llSellingPoint1, llSellingPoint2, llSellingPointContainer, sellingIcon1Bg, sellingIcon2Bg,
          tvSale1, tvSale1Style2Left, tvSale2, tvSale2Style2Left);
    }
    // For instance, if only selling_icon2_bg is absent, five lookups pass, the sixth breaks, and
    // the message names selling_icon2_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
