/*
 * Binds a VIP info container, rooted in a ConstraintLayout, whose only bound children are two
 * ViewStubs. Both inflate methods pass through bind, which requires both stubs and throws naming
 * the first one missing. The binding exposes the stubs themselves and not any layout they later
 * inflate, so a caller that inflates a stub must keep the view that ViewStub.inflate returns.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;

public final class ViewWelfareCenterVipInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub notLoginNotSnagStub;

  @NonNull
  public final ViewStub otherStatusCommonStub;

  private ViewWelfareCenterVipInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub notLoginNotSnagStub, @NonNull ViewStub otherStatusCommonStub) {
    this.rootView = rootView;
    this.notLoginNotSnagStub = notLoginNotSnagStub;
    this.otherStatusCommonStub = otherStatusCommonStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWelfareCenterVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWelfareCenterVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, so passing true for attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.view_welfare_center_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWelfareCenterVipInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Both stubs must still be in the hierarchy when bind runs. A ViewStub removes itself from
      // its parent once inflated, so re-binding after an inflation fails at its lookup.
      id = R.id.not_login_not_snag_stub;
      ViewStub notLoginNotSnagStub = ViewBindings.findChildViewById(rootView, id);
      if (notLoginNotSnagStub == null) {
        break missingId;
      }

      id = R.id.other_status_common_stub;
      ViewStub otherStatusCommonStub = ViewBindings.findChildViewById(rootView, id);
      if (otherStatusCommonStub == null) {
        break missingId;
      }

      // The cast fixes the layout root as a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewWelfareCenterVipInfoBinding((ConstraintLayout) rootView, notLoginNotSnagStub,
          otherStatusCommonStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
