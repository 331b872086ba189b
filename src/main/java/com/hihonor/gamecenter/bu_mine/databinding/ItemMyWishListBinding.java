/*
 * Holds direct references to the wish-list item's views, built by a view-binding lookup instead of
 * data binding, so there is no dirty-flag or rebind cycle. inflate always inflates detached,
 * optionally adds the root to the parent, and passes it to bind. bind looks up each child by id in
 * a fixed order inside a labeled block. The first view not found breaks out, and an exception
 * names its resource. Otherwise every view goes into the private constructor, along with a nested
 * HomeSingleLineItemBinding for the app-info row.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemMyWishListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWishView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final HwTextView tvWishApkName;

  @NonNull
  public final HwTextView tvWishListCollection;

  @NonNull
  public final HwTextView tvWishListStatus;

  @NonNull
  public final HwTextView tvWishListTime;

  /**
   * Nested binding over the included app-info row, built from the view with id wis_appInfo_view.
   */
  @NonNull
  public final HomeSingleLineItemBinding wisAppInfoView;

  @NonNull
  public final HwCheckBox wishDeleteCheckbox;

  private ItemMyWishListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWishView, @NonNull View lineView2,
      @NonNull HwTextView tvWishApkName, @NonNull HwTextView tvWishListCollection,
      @NonNull HwTextView tvWishListStatus, @NonNull HwTextView tvWishListTime,
      @NonNull HomeSingleLineItemBinding wisAppInfoView, @NonNull HwCheckBox wishDeleteCheckbox) {
    this.rootView = rootView;
    this.clWishView = clWishView;
    this.lineView2 = lineView2;
    this.tvWishApkName = tvWishApkName;
    this.tvWishListCollection = tvWishListCollection;
    this.tvWishListStatus = tvWishListStatus;
    this.tvWishListTime = tvWishListTime;
    this.wisAppInfoView = wisAppInfoView;
    this.wishDeleteCheckbox = wishDeleteCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps root as the item's own view; inflating
    // with attach set to true would return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.item_my_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWishListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it holds the id of the first missing
    // view.
    int id;
    missingId: {
      id = R.id.cl_wish_view;
      ConstraintLayout clWishView = ViewBindings.findChildViewById(rootView, id);
      if (clWishView == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.tv_wish_apkName;
      HwTextView tvWishApkName = ViewBindings.findChildViewById(rootView, id);
      if (tvWishApkName == null) {
        break missingId;
      }

      id = R.id.tv_wish_list_collection;
      HwTextView tvWishListCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvWishListCollection == null) {
        break missingId;
      }

      id = R.id.tv_wish_list_status;
      HwTextView tvWishListStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWishListStatus == null) {
        break missingId;
      }

      id = R.id.tv_wish_list_time;
      HwTextView tvWishListTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWishListTime == null) {
        break missingId;
      }

      id = R.id.wis_appInfo_view;
      View wisAppInfoView = ViewBindings.findChildViewById(rootView, id);
      if (wisAppInfoView == null) {
        break missingId;
      }
      // The app-info row is wrapped in its own binding right after it is found, before the
      // checkbox lookup.
      HomeSingleLineItemBinding binding_wisAppInfoView = HomeSingleLineItemBinding.bind(wisAppInfoView);

      id = R.id.wish_delete_checkbox;
      HwCheckBox wishDeleteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (wishDeleteCheckbox == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the item root to be a
      // ConstraintLayout.
      return new ItemMyWishListBinding((ConstraintLayout) rootView, clWishView, lineView2,
          tvWishApkName, tvWishListCollection, tvWishListStatus, tvWishListTime,
          binding_wisAppInfoView, wishDeleteCheckbox);
    }
    // getResourceName turns the failing id into its full resource name for the message; for
    // example, a missing checkbox yields the qualified name of wish_delete_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
