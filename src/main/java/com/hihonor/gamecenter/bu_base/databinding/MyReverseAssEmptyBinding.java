/*
 * Binds the four named child views of the empty-state layout, whose root must be a
 * ConstraintLayout. The one-argument `inflate` forwards to the three-argument one with no parent
 * and no attach. The three-argument version inflates using the parent only for layout parameters,
 * adds the root to the parent itself when asked, then passes the inflated root to `bind`. `bind`
 * looks up each id in order and throws a NullPointerException naming the first one that is absent.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class MyReverseAssEmptyBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmptyTop;

  @NonNull
  public final HwTextView tvEmptyTip;

  @NonNull
  public final HwTextView tvGotoBooking;

  @NonNull
  public final HwTextView tvRecommendHead;

  private MyReverseAssEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmptyTop, @NonNull HwTextView tvEmptyTip,
      @NonNull HwTextView tvGotoBooking, @NonNull HwTextView tvRecommendHead) {
    this.rootView = rootView;
    this.llEmptyTop = llEmptyTop;
    this.tvEmptyTip = tvEmptyTip;
    this.tvGotoBooking = tvGotoBooking;
    this.tvRecommendHead = tvRecommendHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyReverseAssEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyReverseAssEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the call returns the layout's own root rather than the parent;
    // attaching is done separately below so that `bind` receives the same root either way.
    View root = inflater.inflate(R.layout.my_reverse_ass_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyReverseAssEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these lookups decides which id is named when several are missing.
      id = R.id.ll_empty_top;
      LinearLayout llEmptyTop = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyTop == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      HwTextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_goto_booking;
      HwTextView tvGotoBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoBooking == null) {
        break missingId;
      }

      id = R.id.tv_recommend_head;
      HwTextView tvRecommendHead = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendHead == null) {
        break missingId;
      }

      // The cast here is where a root of the wrong class is rejected.
      return new MyReverseAssEmptyBinding((ConstraintLayout) rootView, llEmptyTop, tvEmptyTip,
          tvGotoBooking, tvRecommendHead);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
