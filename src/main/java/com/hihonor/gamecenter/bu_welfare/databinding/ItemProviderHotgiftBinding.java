/*
 * Holds typed references to the item_provider_hotgift layout: a title area, an included
 * common-title layout and a RecyclerView for the hot gift list. Both inflate overloads build the
 * tree and call bind. bind looks up each child by ID, wraps the included title in its own binding,
 * and either returns this binding or throws a NullPointerException naming the first missing ID.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.databinding.ItemProviderCommonTitleBinding;
import com.hihonor.gamecenter.bu_welfare.R;

public final class ItemProviderHotgiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Is a nested binding for the included title layout, not a raw view, so its own children are
   * reached through it.
   */
  @NonNull
  public final ItemProviderCommonTitleBinding layoutMore;

  @NonNull
  public final RecyclerView rvHotGiftList;

  @NonNull
  public static ItemProviderHotgiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderHotgiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The tree is always inflated detached, and addView runs only when attachToRoot is true. That
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_provider_hotgift, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemProviderHotgiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ItemProviderCommonTitleBinding layoutMore,
      @NonNull RecyclerView rvHotGiftList) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.layoutMore = layoutMore;
    this.rvHotGiftList = rvHotGiftList;
  }

  @NonNull
  public static ItemProviderHotgiftBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.layout_more;
      // The include is looked up as a plain View first, so its absence produces the same
      // missing-view error as any other child.
      View layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }
      ItemProviderCommonTitleBinding binding_layoutMore = ItemProviderCommonTitleBinding.bind(layoutMore);

      id = R.id.rv_hot_gift_list;
      RecyclerView rvHotGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rvHotGiftList == null) {
        break missingId;
      }

      // The root is cast unchecked, so a non-ConstraintLayout root fails with ClassCastException
      // here.
      return new ItemProviderHotgiftBinding((ConstraintLayout) rootView, clTitle, binding_layoutMore,
          rvHotGiftList);
    }
    // Because id is set before each lookup, the message names the exact view that was absent, such
    // as the list when only it is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
