/*
 * Binds the item_coupon_game_search_recommend_title layout, a ConstraintLayout root with a single
 * required HwTextView, tvTitle. inflate creates the view and hands it to bind. bind finds tvTitle
 * by id and either wraps both views or throws an exception naming the missing id.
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

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public final class ItemCouponGameSearchRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwTextView tvTitle;

  private ItemCouponGameSearchRecommendTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCouponGameSearchRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponGameSearchRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation; the addView below does that, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_game_search_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponGameSearchRecommendTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      HwTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException.
      return new ItemCouponGameSearchRecommendTitleBinding((ConstraintLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
