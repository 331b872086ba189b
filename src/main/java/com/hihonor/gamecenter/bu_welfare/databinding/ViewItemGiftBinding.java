/*
 * Gives typed access to the children of the view_item_gift layout: a card, two texts, two images
 * and a divider. inflate inflates the layout detached, adds the root to the parent only when
 * attachToParent is true, and then hands it to bind. bind also accepts a root that was inflated
 * elsewhere. It resolves each child in a fixed order, stops at the first absent id and reports
 * that id by its resource name. Every field of a returned instance is therefore non-null.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ViewItemGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot; the bind cast guarantees it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwCardView cardView;

  @NonNull
  public final HwTextView contentTv;

  @NonNull
  public final HwImageView iconIv;

  @NonNull
  public final HwImageView moreIv;

  @NonNull
  public final HwTextView titleTv;

  /**
   * Typed as plain View, so the divider may be any widget class.
   */
  @NonNull
  public final View viewDivideLine;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private ViewItemGiftBinding(@NonNull ConstraintLayout rootView, @NonNull HwCardView cardView,
      @NonNull HwTextView contentTv, @NonNull HwImageView iconIv, @NonNull HwImageView moreIv,
      @NonNull HwTextView titleTv, @NonNull View viewDivideLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentTv = contentTv;
    this.iconIv = iconIv;
    this.moreIv = moreIv;
    this.titleTv = titleTv;
    this.viewDivideLine = viewDivideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses the parent for layout params; the
    // conditional add below does the attaching.
    View root = inflater.inflate(R.layout.view_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first failing lookup decides the error; cardView is checked before contentTv, so a
      // layout missing both reports cardView.
      id = R.id.cardView;
      HwCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentTv;
      HwTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      HwImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.moreIv;
      HwImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      HwTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewDivideLine;
      View viewDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideLine == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is some other ViewGroup.
      return new ViewItemGiftBinding((ConstraintLayout) rootView, cardView, contentTv, iconIv,
          moreIv, titleTv, viewDivideLine);
    }
    // id still holds the id whose lookup returned null, because each break happens right after the
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
