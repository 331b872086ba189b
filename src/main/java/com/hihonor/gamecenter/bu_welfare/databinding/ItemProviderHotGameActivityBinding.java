/*
 * Holds typed references to the item_provider_hot_game_activity layout: a title area, a horizontal
 * scroller wrapping a row of activity-name buttons, a selection view and an included common-title
 * layout. Both inflate overloads build the tree and call bind. bind looks up each child by ID in a
 * fixed order. It wraps the included title in its own binding, then either constructs this binding
 * or throws a NullPointerException naming the first missing ID.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.databinding.ItemProviderCommonTitleBinding;
import com.hihonor.gamecenter.bu_welfare.R;

public final class ItemProviderHotGameActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final HorizontalScrollView hsHotGameActivityNameBtnList;

  @NonNull
  public final LinearLayout layoutHotGameActivityNameBtnList;

  /**
   * Is a nested binding for the included title layout rather than a raw view, so its own children
   * are reached through this object.
   */
  @NonNull
  public final ItemProviderCommonTitleBinding layoutMore;

  @NonNull
  public final View viewWelfareHotgameActivitySelectType;

  @NonNull
  public static ItemProviderHotGameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderHotGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The tree is inflated unattached, and is added to the parent only when attachToRoot is true.
    // That case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_provider_hot_game_activity, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemProviderHotGameActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle,
      @NonNull HorizontalScrollView hsHotGameActivityNameBtnList,
      @NonNull LinearLayout layoutHotGameActivityNameBtnList,
      @NonNull ItemProviderCommonTitleBinding layoutMore,
      @NonNull View viewWelfareHotgameActivitySelectType) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.hsHotGameActivityNameBtnList = hsHotGameActivityNameBtnList;
    this.layoutHotGameActivityNameBtnList = layoutHotGameActivityNameBtnList;
    this.layoutMore = layoutMore;
    this.viewWelfareHotgameActivitySelectType = viewWelfareHotgameActivitySelectType;
  }

  @NonNull
  public static ItemProviderHotGameActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the ID that failed. Only the
    // first missing view is reported.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.hs_hot_game_activity_name_btn_list;
      HorizontalScrollView hsHotGameActivityNameBtnList = ViewBindings.findChildViewById(rootView, id);
      if (hsHotGameActivityNameBtnList == null) {
        break missingId;
      }

      id = R.id.layout_hot_game_activity_name_btn_list;
      LinearLayout layoutHotGameActivityNameBtnList = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotGameActivityNameBtnList == null) {
        break missingId;
      }

      id = R.id.layout_more;
      // The include is found as a plain View first. A null result is reported like any other
      // missing view, before it is wrapped.
      View layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }
      // The nested binding is created before the last lookup. If that lookup then fails, the
      // nested binding is discarded along with everything else.
      ItemProviderCommonTitleBinding binding_layoutMore = ItemProviderCommonTitleBinding.bind(layoutMore);

      id = R.id.view_welfare_hotgame_activity_select_type;
      View viewWelfareHotgameActivitySelectType = ViewBindings.findChildViewById(rootView, id);
      if (viewWelfareHotgameActivitySelectType == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of another type throws ClassCastException here,
      // after all lookups succeed.
      return new ItemProviderHotGameActivityBinding((ConstraintLayout) rootView, clTitle,
          hsHotGameActivityNameBtnList, layoutHotGameActivityNameBtnList, binding_layoutMore,
          viewWelfareHotgameActivitySelectType);
    }
    // getResourceName gives the full package:type/name form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
