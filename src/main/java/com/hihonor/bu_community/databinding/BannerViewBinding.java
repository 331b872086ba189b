/*
 * Holds the banner layout's root and its two child views, which bind looks up by ID once. inflate
 * builds the layout and then calls bind, which throws a NullPointerException naming the first ID
 * it cannot find.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.hm.imagepicker.view.ViewPagerFixed;

public final class BannerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final ViewPagerFixed vp;

  private BannerViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDot,
      @NonNull ViewPagerFixed vp) {
    this.rootView = rootView;
    this.llDot = llDot;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards. When attachToParent is true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID looked up, so a break leaves it naming the missing view. For example,
    // if ll_dot is found but vp is not, the message names vp.
    missingId: {
      id = R.id.ll_dot;
      LinearLayout llDot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPagerFixed vp = (ViewPagerFixed) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws.
      return new BannerViewBinding((RelativeLayout) rootView, llDot, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
