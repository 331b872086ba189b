/*
 * Binds R.layout.item_event_node_view, whose root view is itself an ItemEventNodeView, so the root
 * and the single public field are the same object. inflate always ends in bind, which does no
 * child lookup, only a null check and a cast.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.ItemEventNodeView;

public final class ItemEventNodeViewBinding implements ViewBinding {
  @NonNull
  private final ItemEventNodeView rootView;

  @NonNull
  public final ItemEventNodeView itemEventNodeView;

  private ItemEventNodeViewBinding(@NonNull ItemEventNodeView rootView,
      @NonNull ItemEventNodeView itemEventNodeView) {
    this.rootView = rootView;
    this.itemEventNodeView = itemEventNodeView;
  }

  @Override
  @NonNull
  public ItemEventNodeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventNodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventNodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the item's own root comes back; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_node_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventNodeViewBinding bind(@NonNull View rootView) {
    // Fails early with a message naming rootView instead of failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not an ItemEventNodeView.
    ItemEventNodeView itemEventNodeView = (ItemEventNodeView) rootView;

    return new ItemEventNodeViewBinding((ItemEventNodeView) rootView, itemEventNodeView);
  }
}
