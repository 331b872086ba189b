/*
 * View-binding holder for layout_common_tab_card, whose root is a ConstraintLayout containing a
 * pull-to-left container, a recycler list, a gradient background layout and a VipInfoTab. inflate
 * inflates without attaching, adds the view to the parent itself when asked, then hands the
 * inflated root to bind. bind looks up each child by id in a fixed order and, if any lookup fails,
 * throws a NullPointerException naming the first missing id instead of returning a partial
 * binding.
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

import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.view.TwoColorGradientConstraintLayout;
import com.hihonor.gamecenter.bu_base.view.VipInfoTab;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public final class LayoutCommonTabCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullToLeftViewGroupLayout pullMore;

  @NonNull
  public final HwRecyclerView recyclerList;

  @NonNull
  public final TwoColorGradientConstraintLayout recyclerviewBackground;

  @NonNull
  public final VipInfoTab tabView;

  private LayoutCommonTabCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToLeftViewGroupLayout pullMore, @NonNull HwRecyclerView recyclerList,
      @NonNull TwoColorGradientConstraintLayout recyclerviewBackground,
      @NonNull VipInfoTab tabView) {
    this.rootView = rootView;
    this.pullMore = pullMore;
    this.recyclerList = recyclerList;
    this.recyclerviewBackground = recyclerviewBackground;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTabCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTabCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; attaching happens below so that bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_common_tab_card, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTabCardBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with its id left in "id".
    int id;
    // Every failed lookup breaks to the single error path after this block; a successful run
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.pull_more;
      PullToLeftViewGroupLayout pullMore = ViewBindings.findChildViewById(rootView, id);
      if (pullMore == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      HwRecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.recyclerview_background;
      TwoColorGradientConstraintLayout recyclerviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBackground == null) {
        break missingId;
      }

      id = R.id.tab_view;
      VipInfoTab tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutCommonTabCardBinding((ConstraintLayout) rootView, pullMore, recyclerList,
          recyclerviewBackground, tabView);
    }
    // id still holds the lookup that failed: for example, if recycler_list is missing, pull_more
    // was already found, so the message names recycler_list's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
