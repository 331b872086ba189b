/*
 * Holds typed references to the three child views of the layout_app_detail_reserve_gift_list
 * layout: a list plus two text views. inflate always inflates without attaching, optionally adds
 * the result to parent, and then passes it to bind. bind resolves the list, the receive tip and
 * the title in that order and constructs the binding only when all three are present; otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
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

public final class LayoutAppDetailReserveGiftListBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot; bind casts the view it receives, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView zyAppDetailReserveList;

  @NonNull
  public final HwTextView zyAppDetailReserveReceiveTip;

  @NonNull
  public final HwTextView zyAppDetailReserveTitle;

  @NonNull
  public static LayoutAppDetailReserveGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no parent to build params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppDetailReserveGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_detail_reserve_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutAppDetailReserveGiftListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView zyAppDetailReserveList,
      @NonNull HwTextView zyAppDetailReserveReceiveTip,
      @NonNull HwTextView zyAppDetailReserveTitle) {
    this.rootView = rootView;
    this.zyAppDetailReserveList = zyAppDetailReserveList;
    this.zyAppDetailReserveReceiveTip = zyAppDetailReserveReceiveTip;
    this.zyAppDetailReserveTitle = zyAppDetailReserveTitle;
  }

  @NonNull
  public static LayoutAppDetailReserveGiftListBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so the code after the block can name whichever view was
      // absent; findChildViewById searches beneath rootView, not rootView itself.
      id = R.id.zy_app_detail_reserve_list;
      RecyclerView zyAppDetailReserveList = ViewBindings.findChildViewById(rootView, id);
      if (zyAppDetailReserveList == null) {
        break missingId;
      }

      id = R.id.zy_app_detail_reserve_receive_tip;
      HwTextView zyAppDetailReserveReceiveTip = ViewBindings.findChildViewById(rootView, id);
      if (zyAppDetailReserveReceiveTip == null) {
        break missingId;
      }

      id = R.id.zy_app_detail_reserve_title;
      HwTextView zyAppDetailReserveTitle = ViewBindings.findChildViewById(rootView, id);
      if (zyAppDetailReserveTitle == null) {
        break missingId;
      }

      return new LayoutAppDetailReserveGiftListBinding((ConstraintLayout) rootView,
          zyAppDetailReserveList, zyAppDetailReserveReceiveTip, zyAppDetailReserveTitle);
    }
    // getResourceName renders the numeric id as package:type/name, so a missing title yields a
    // name ending in id/zy_app_detail_reserve_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
