/*
 * Holds typed references to the views of the welfare-center enjoy-card item layout, so callers
 * reach each child without repeated lookups. The two inflate methods turn the layout resource into
 * a view tree and hand it to bind. bind looks up every required child by id, wraps the included
 * title layout in its own binding, and builds the instance through the private constructor. A
 * missing child stops bind with an exception naming that id, so a binding that is returned has
 * every looked-up field non-null.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.databinding.ItemProviderCommonTitleBinding;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemProviderWelfareCenterEnjoyCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts the passed view to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwTextView btnSubmit;

  @NonNull
  public final HwTextView btnSubmitCn;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final HwImageView ivWelfareEnjoyCard;

  /**
   * A nested binding for the included title layout, not a plain view. bind builds it from the view
   * with id layout_more, and the included layout's children are reached through it.
   */
  @NonNull
  public final ItemProviderCommonTitleBinding layoutMore;

  /**
   * Three parallel sets follow, for the discount, threshold and unconditional coupon kinds. Each
   * set has a content LinearLayout here, plus label, Num, Money and Price text views further down,
   * matched by name suffix.
   */
  @NonNull
  public final LinearLayout llDiscountCouponContent;

  @NonNull
  public final LinearLayout llThresholdCouponContent;

  @NonNull
  public final LinearLayout llUnconditionalCouponContent;

  @NonNull
  public final LinearLayout llWelfareCenterCardTopView;

  @NonNull
  public final ConstraintLayout llWelfareCenterEnjoyCard;

  @NonNull
  public final HwTextView tvCardData;

  @NonNull
  public final HwTextView tvCardName;

  @NonNull
  public final HwTextView tvCouponDiscount;

  @NonNull
  public final HwTextView tvCouponDiscountNum;

  @NonNull
  public final HwTextView tvCouponThreshold;

  @NonNull
  public final HwTextView tvCouponThresholdNum;

  @NonNull
  public final HwTextView tvCouponUnconditional;

  @NonNull
  public final HwTextView tvCouponUnconditionalNum;

  @NonNull
  public final HwTextView tvMoneyDiscount;

  @NonNull
  public final HwTextView tvMoneyThreshold;

  @NonNull
  public final HwTextView tvMoneyUnconditional;

  @NonNull
  public final HwTextView tvPriceDiscount;

  @NonNull
  public final HwTextView tvPriceThreshold;

  @NonNull
  public final HwTextView tvPriceUnconditional;

  @NonNull
  public final View viewWelfareCenterCardContentBg;

  /**
   * Only bind calls this, after every lookup has succeeded; the references are stored without
   * further checks, so the non-null guarantee of the fields rests on bind.
   */
  private ItemProviderWelfareCenterEnjoyCardBinding(@NonNull LinearLayout rootView,
      @NonNull HwTextView btnSubmit, @NonNull HwTextView btnSubmitCn,
      @NonNull ConstraintLayout clTitle, @NonNull HwImageView ivWelfareEnjoyCard,
      @NonNull ItemProviderCommonTitleBinding layoutMore,
      @NonNull LinearLayout llDiscountCouponContent,
      @NonNull LinearLayout llThresholdCouponContent,
      @NonNull LinearLayout llUnconditionalCouponContent,
      @NonNull LinearLayout llWelfareCenterCardTopView,
      @NonNull ConstraintLayout llWelfareCenterEnjoyCard, @NonNull HwTextView tvCardData,
      @NonNull HwTextView tvCardName, @NonNull HwTextView tvCouponDiscount,
      @NonNull HwTextView tvCouponDiscountNum, @NonNull HwTextView tvCouponThreshold,
      @NonNull HwTextView tvCouponThresholdNum, @NonNull HwTextView tvCouponUnconditional,
      @NonNull HwTextView tvCouponUnconditionalNum, @NonNull HwTextView tvMoneyDiscount,
      @NonNull HwTextView tvMoneyThreshold, @NonNull HwTextView tvMoneyUnconditional,
      @NonNull HwTextView tvPriceDiscount, @NonNull HwTextView tvPriceThreshold,
      @NonNull HwTextView tvPriceUnconditional, @NonNull View viewWelfareCenterCardContentBg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnSubmitCn = btnSubmitCn;
    this.clTitle = clTitle;
    this.ivWelfareEnjoyCard = ivWelfareEnjoyCard;
    this.layoutMore = layoutMore;
    this.llDiscountCouponContent = llDiscountCouponContent;
    this.llThresholdCouponContent = llThresholdCouponContent;
    this.llUnconditionalCouponContent = llUnconditionalCouponContent;
    this.llWelfareCenterCardTopView = llWelfareCenterCardTopView;
    this.llWelfareCenterEnjoyCard = llWelfareCenterEnjoyCard;
    this.tvCardData = tvCardData;
    this.tvCardName = tvCardName;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponDiscountNum = tvCouponDiscountNum;
    this.tvCouponThreshold = tvCouponThreshold;
    this.tvCouponThresholdNum = tvCouponThresholdNum;
    this.tvCouponUnconditional = tvCouponUnconditional;
    this.tvCouponUnconditionalNum = tvCouponUnconditionalNum;
    this.tvMoneyDiscount = tvMoneyDiscount;
    this.tvMoneyThreshold = tvMoneyThreshold;
    this.tvMoneyUnconditional = tvMoneyUnconditional;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvPriceThreshold = tvPriceThreshold;
    this.tvPriceUnconditional = tvPriceUnconditional;
    this.viewWelfareCenterCardContentBg = viewWelfareCenterCardContentBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout params from the XML are not applied; use the
   * three-argument form when the item will live inside a parent.
   */
  @NonNull
  public static ItemProviderWelfareCenterEnjoyCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderWelfareCenterEnjoyCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToParent false, so parent supplies layout params but does
    // not yet hold the view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_provider_welfare_center_enjoy_card, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown even though the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemProviderWelfareCenterEnjoyCardBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the id that failed;
    // the throw after the block reads it.
    int id;
    // A labeled block used as a jump target: any null lookup breaks out to the throw, and full
    // success returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the views under rootView and yields null when none has this id.
      // Lookups run in this order and the first gap ends them. For example, if btn_submit exists
      // but btn_submit_cn does not, the error names btn_submit_cn and the later ids are never
      // checked.
      HwTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_cn;
      HwTextView btnSubmitCn = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitCn == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_welfare_enjoy_card;
      HwImageView ivWelfareEnjoyCard = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfareEnjoyCard == null) {
        break missingId;
      }

      id = R.id.layout_more;
      View layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }
      // The included layout's binding is built from the found view right here, before the
      // remaining lookups in this method run.
      ItemProviderCommonTitleBinding binding_layoutMore = ItemProviderCommonTitleBinding.bind(layoutMore);

      id = R.id.ll_discount_coupon_content;
      LinearLayout llDiscountCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCouponContent == null) {
        break missingId;
      }

      id = R.id.ll_threshold_coupon_content;
      LinearLayout llThresholdCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (llThresholdCouponContent == null) {
        break missingId;
      }

      id = R.id.ll_unconditional_coupon_content;
      LinearLayout llUnconditionalCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (llUnconditionalCouponContent == null) {
        break missingId;
      }

      id = R.id.ll_welfare_center_card_top_view;
      LinearLayout llWelfareCenterCardTopView = ViewBindings.findChildViewById(rootView, id);
      if (llWelfareCenterCardTopView == null) {
        break missingId;
      }

      id = R.id.ll_welfare_center_enjoy_card;
      ConstraintLayout llWelfareCenterEnjoyCard = ViewBindings.findChildViewById(rootView, id);
      if (llWelfareCenterEnjoyCard == null) {
        break missingId;
      }

      id = R.id.tv_card_data;
      HwTextView tvCardData = ViewBindings.findChildViewById(rootView, id);
      if (tvCardData == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      HwTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      HwTextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount_num;
      HwTextView tvCouponDiscountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscountNum == null) {
        break missingId;
      }

      id = R.id.tv_coupon_threshold;
      HwTextView tvCouponThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponThreshold == null) {
        break missingId;
      }

      id = R.id.tv_coupon_threshold_num;
      HwTextView tvCouponThresholdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponThresholdNum == null) {
        break missingId;
      }

      id = R.id.tv_coupon_unconditional;
      HwTextView tvCouponUnconditional = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUnconditional == null) {
        break missingId;
      }

      id = R.id.tv_coupon_unconditional_num;
      HwTextView tvCouponUnconditionalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUnconditionalNum == null) {
        break missingId;
      }

      id = R.id.tv_money_discount;
      HwTextView tvMoneyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDiscount == null) {
        break missingId;
      }

      id = R.id.tv_money_threshold;
      HwTextView tvMoneyThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyThreshold == null) {
        break missingId;
      }

      id = R.id.tv_money_unconditional;
      HwTextView tvMoneyUnconditional = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnconditional == null) {
        break missingId;
      }

      id = R.id.tv_price_discount;
      HwTextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price_threshold;
      HwTextView tvPriceThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceThreshold == null) {
        break missingId;
      }

      id = R.id.tv_price_unconditional;
      HwTextView tvPriceUnconditional = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnconditional == null) {
        break missingId;
      }

      id = R.id.view_welfare_center_card_content_bg;
      View viewWelfareCenterCardContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWelfareCenterCardContentBg == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new ItemProviderWelfareCenterEnjoyCardBinding((LinearLayout) rootView, btnSubmit,
          btnSubmitCn, clTitle, ivWelfareEnjoyCard, binding_layoutMore, llDiscountCouponContent,
          llThresholdCouponContent, llUnconditionalCouponContent, llWelfareCenterCardTopView,
          llWelfareCenterEnjoyCard, tvCardData, tvCardName, tvCouponDiscount, tvCouponDiscountNum,
          tvCouponThreshold, tvCouponThresholdNum, tvCouponUnconditional, tvCouponUnconditionalNum,
          tvMoneyDiscount, tvMoneyThreshold, tvMoneyUnconditional, tvPriceDiscount,
          tvPriceThreshold, tvPriceUnconditional, viewWelfareCenterCardContentBg);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as one ending in
    // id/tv_card_name, so the message points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required child is reported as NullPointerException, and no partially
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
