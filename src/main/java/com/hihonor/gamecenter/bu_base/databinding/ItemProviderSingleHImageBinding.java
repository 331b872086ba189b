/*
 * Binds the item_provider_single_h_image layout, whose root is a ConstraintLayout, to typed
 * fields. inflate builds the tree and bind resolves three children by id, plus one included
 * layout. That included view is handed to ItemProviderCommonTitleBinding.bind, so its own children
 * are reached through the nested layoutMore binding. singleHImage and getRoot return the same root
 * object.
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

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;

public final class ItemProviderSingleHImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RoundedConstraintLayout imageLayout;

  @NonNull
  public final ClickImageView ivImageCover;

  /**
   * A binding object rather than a View; callers reach the included layout's views through it.
   */
  @NonNull
  public final ItemProviderCommonTitleBinding layoutMore;

  @NonNull
  public final ConstraintLayout singleHImage;

  private ItemProviderSingleHImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull RoundedConstraintLayout imageLayout,
      @NonNull ClickImageView ivImageCover,
      @NonNull ItemProviderCommonTitleBinding layoutMore,
      @NonNull ConstraintLayout singleHImage) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imageLayout = imageLayout;
    this.ivImageCover = ivImageCover;
    this.layoutMore = layoutMore;
    this.singleHImage = singleHImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderSingleHImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderSingleHImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets a non-null parent supply layout params while this method decides about attaching.
    View root = inflater.inflate(R.layout.item_provider_single_h_image, parent, false);
    // Requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderSingleHImageBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RoundedConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_image_cover;
      ClickImageView ivImageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCover == null) {
        break missingId;
      }

      id = R.id.layout_more;
      // Looked up as a plain View because it is the root of an included layout; the nested binding
      // deals with its contents.
      View layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }
      // Nothing here catches errors, so any exception from the nested bind propagates unchanged
      // instead of going through the missingId path.
      ItemProviderCommonTitleBinding binding_layoutMore = ItemProviderCommonTitleBinding.bind(layoutMore);

      // The root cast comes after all lookups. It throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      ConstraintLayout singleHImage = (ConstraintLayout) rootView;

      return new ItemProviderSingleHImageBinding((ConstraintLayout) rootView, clTitle, imageLayout,
          ivImageCover, binding_layoutMore, singleHImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
