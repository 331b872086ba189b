/*
 * Binds the common VIP info layout: a LinearLayout root holding a bottom RelativeLayout, two head
 * ViewStubs and a VipCommonTabCardView. Both inflate variants finish in bind, which looks up each
 * child in turn. It either returns a binding with all four set or throws a NullPointerException
 * naming the first missing id. The stubs are held as stubs, and nothing here inflates either one,
 * so choosing and inflating a head is left to callers.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.bu_welfare.card.view.VipCommonTabCardView;

public final class ViewWelfareCenterVipInfoCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ViewStub loggedHeadStub;

  @NonNull
  public final ViewStub notLoggedHeadStub;

  @NonNull
  public final VipCommonTabCardView vipCommonCardView;

  private ViewWelfareCenterVipInfoCommonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ViewStub loggedHeadStub,
      @NonNull ViewStub notLoggedHeadStub, @NonNull VipCommonTabCardView vipCommonCardView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.loggedHeadStub = loggedHeadStub;
    this.notLoggedHeadStub = notLoggedHeadStub;
    this.vipCommonCardView = vipCommonCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWelfareCenterVipInfoCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWelfareCenterVipInfoCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the addView below is the only attach point,
    // and callers can bind without attaching.
    View root = inflater.inflate(R.layout.view_welfare_center_vip_info_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWelfareCenterVipInfoCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both bottom_layout and vip_common_card_view are
      // missing, the exception names only bottom_layout.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Both head stubs are required here. If either has already been inflated, and so removed
      // from the hierarchy, binding the same view again fails at its lookup.
      id = R.id.logged_head_stub;
      ViewStub loggedHeadStub = ViewBindings.findChildViewById(rootView, id);
      if (loggedHeadStub == null) {
        break missingId;
      }

      id = R.id.not_logged_head_stub;
      ViewStub notLoggedHeadStub = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedHeadStub == null) {
        break missingId;
      }

      id = R.id.vip_common_card_view;
      // The lookup result is cast to VipCommonTabCardView when assigned, so a different view class
      // under this id throws ClassCastException instead of breaking out.
      VipCommonTabCardView vipCommonCardView = ViewBindings.findChildViewById(rootView, id);
      if (vipCommonCardView == null) {
        break missingId;
      }

      return new ViewWelfareCenterVipInfoCommonBinding((LinearLayout) rootView, bottomLayout,
          loggedHeadStub, notLoggedHeadStub, vipCommonCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
