/*
 * Binds the image preview layout, whose ConstraintLayout root holds a single pager,
 * item_gallery_inner_vp. Unlike the player bindings, inflate here builds a standalone root and
 * only adds it to a parent on request, and bind requires the given view itself to be a
 * ConstraintLayout.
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

import com.hihonor.gamecenter.base_ui.layout.viewpager.HwViewPagerFixed;
import com.hihonor.gamecenter.bu_base.R;

public final class PreImageviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwViewPagerFixed itemGalleryInnerVp;

  private PreImageviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwViewPagerFixed itemGalleryInnerVp) {
    this.rootView = rootView;
    this.itemGalleryInnerVp = itemGalleryInnerVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent, so no layout params from a parent are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // the attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.pre_imageview, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since this call is made on it directly and
      // a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreImageviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_gallery_inner_vp;
      HwViewPagerFixed itemGalleryInnerVp = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryInnerVp == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, which getRoot
      // relies on to return that type.
      return new PreImageviewBinding((ConstraintLayout) rootView, itemGalleryInnerVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
