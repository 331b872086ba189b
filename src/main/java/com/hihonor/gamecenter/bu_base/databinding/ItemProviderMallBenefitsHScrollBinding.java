/*
 * Binds the item_provider_mall_benefits_h_scroll layout, whose root is a ConstraintLayout, into
 * eleven typed fields. One of these fields, layoutMore, is a nested ItemProviderCommonTitleBinding
 * wrapping an included title view rather than a view. inflate inflates without attaching,
 * optionally adds the root to the parent, and then calls bind. bind walks the children in a fixed
 * order, and when it reaches the include it builds the nested binding from that view before
 * continuing. Any missing view stops the walk with a NullPointerException naming its resource.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.CountdownView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.view.TwoColorGradientConstraintLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemProviderMallBenefitsHScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMallBenefitsContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CountdownView countdownView;

  /**
   * Holds a binding object, not a view. The included view itself is reached through this binding's
   * getRoot.
   */
  @NonNull
  public final ItemProviderCommonTitleBinding layoutMore;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final HwRecyclerView recyclerViewChild;

  /**
   * Holds a TwoColorGradientConstraintLayout, a layout type, not a text view, despite the tv
   * prefix on its name.
   */
  @NonNull
  public final TwoColorGradientConstraintLayout tvMallInnerTitle;

  @NonNull
  public final HwTextView tvMallReserve;

  @NonNull
  public final HwTextView tvMallStartTime;

  @NonNull
  public final HwTextView tvMallStartTimeSummary;

  private ItemProviderMallBenefitsHScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMallBenefitsContent, @NonNull ConstraintLayout clTitle,
      @NonNull CountdownView countdownView, @NonNull ItemProviderCommonTitleBinding layoutMore,
      @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout middleLayout,
      @NonNull HwRecyclerView recyclerViewChild,
      @NonNull TwoColorGradientConstraintLayout tvMallInnerTitle,
      @NonNull HwTextView tvMallReserve, @NonNull HwTextView tvMallStartTime,
      @NonNull HwTextView tvMallStartTimeSummary) {
    this.rootView = rootView;
    this.clMallBenefitsContent = clMallBenefitsContent;
    this.clTitle = clTitle;
    this.countdownView = countdownView;
    this.layoutMore = layoutMore;
    this.leftLayout = leftLayout;
    this.middleLayout = middleLayout;
    this.recyclerViewChild = recyclerViewChild;
    this.tvMallInnerTitle = tvMallInnerTitle;
    this.tvMallReserve = tvMallReserve;
    this.tvMallStartTime = tvMallStartTime;
    this.tvMallStartTimeSummary = tvMallStartTimeSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderMallBenefitsHScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderMallBenefitsHScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent. The parent, if
    // given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_provider_mall_benefits_h_scroll, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderMallBenefitsHScrollBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A failed lookup breaks out of this block with id holding the missing ID, which is used to
    // build the exception message after the block.
    missingId: {
      id = R.id.cl_mall_benefits_content;
      ConstraintLayout clMallBenefitsContent = ViewBindings.findChildViewById(rootView, id);
      if (clMallBenefitsContent == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.countdown_view;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.layout_more;
      // Looked up as a plain View because it is only handed on to the nested binding's bind
      // method.
      View layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include root is found. This means it is created
      // before the remaining seven lookups run, and it is still created even if one of those later
      // lookups fails.
      ItemProviderCommonTitleBinding binding_layoutMore = ItemProviderCommonTitleBinding.bind(layoutMore);

      id = R.id.left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_child;
      HwRecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = R.id.tv_mall_inner_title;
      TwoColorGradientConstraintLayout tvMallInnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMallInnerTitle == null) {
        break missingId;
      }

      id = R.id.tv_mall_reserve;
      HwTextView tvMallReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvMallReserve == null) {
        break missingId;
      }

      id = R.id.tv_mall_start_time;
      HwTextView tvMallStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMallStartTime == null) {
        break missingId;
      }

      id = R.id.tv_mall_start_time_summary;
      HwTextView tvMallStartTimeSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMallStartTimeSummary == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Otherwise a ClassCastException
      // is thrown after every lookup has already succeeded.
      return new ItemProviderMallBenefitsHScrollBinding((ConstraintLayout) rootView,
          clMallBenefitsContent, clTitle, countdownView, binding_layoutMore, leftLayout,
          middleLayout, recyclerViewChild, tvMallInnerTitle, tvMallReserve, tvMallStartTime,
          tvMallStartTimeSummary);
    }
    // Turns the last assigned id into its "package:type/entry" resource name. For example, if
    // tv_mall_reserve is absent, the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
