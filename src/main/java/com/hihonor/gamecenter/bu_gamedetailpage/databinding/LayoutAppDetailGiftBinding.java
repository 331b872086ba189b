/*
 * Gives typed access to the views of the layout_app_detail_gift layout. inflate builds the view
 * tree unattached, adds it to the parent only when asked, then hands it to bind, which looks up
 * each required child by id and builds the holder. bind either returns a binding whose every field
 * is non-null or throws a NullPointerException naming the first id it could not find.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class LayoutAppDetailGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as giftContainer, since bind uses the passed root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout giftContainer;

  @NonNull
  public final RecyclerView recyclerViewChild;

  @NonNull
  public final HwTextView tvGiftWelfareTitle;

  @NonNull
  public static LayoutAppDetailGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppDetailGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root instead of the
    // parent, which bind needs; the parent still supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_app_detail_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutAppDetailGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout giftContainer, @NonNull RecyclerView recyclerViewChild,
      @NonNull HwTextView tvGiftWelfareTitle) {
    this.rootView = rootView;
    this.giftContainer = giftContainer;
    this.recyclerViewChild = recyclerViewChild;
    this.tvGiftWelfareTitle = tvGiftWelfareTitle;
  }

  @NonNull
  public static LayoutAppDetailGiftBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is the gift container; a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      ConstraintLayout giftContainer = (ConstraintLayout) rootView;

      id = R.id.recycler_view_child;
      RecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = R.id.tv_gift_welfare_title;
      HwTextView tvGiftWelfareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWelfareTitle == null) {
        break missingId;
      }

      return new LayoutAppDetailGiftBinding((ConstraintLayout) rootView, giftContainer,
          recyclerViewChild, tvGiftWelfareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
