/*
 * View binding for item_provider_topic_h_scroll without data-binding support. It inflates the
 * layout or wraps an existing root, looks up two required child views by id, and holds them
 * together with the ConstraintLayout root. Both inflate overloads end in bind, which detects
 * missing views.
 */
package com.hihonor.gamecenter.bu_topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_topic.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public final class ItemProviderTopicHScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwRecyclerView recyclerViewChild;

  @NonNull
  public final RelativeLayout viewCardLayoutBg;

  private ItemProviderTopicHScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwRecyclerView recyclerViewChild, @NonNull RelativeLayout viewCardLayoutBg) {
    this.rootView = rootView;
    this.recyclerViewChild = recyclerViewChild;
    this.viewCardLayoutBg = viewCardLayoutBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderTopicHScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderTopicHScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false still lets LayoutInflater compute layout params
    // from the parent. The view is added separately only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_provider_topic_h_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderTopicHScrollBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives an early exit. id always holds the id being searched, so the first
    // failing lookup is the one named in the error; e.g. a missing recycler_view_child stops the
    // search before view_card_layout_bg is checked.
    missingId: {
      id = R.id.recycler_view_child;
      HwRecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = R.id.view_card_layout_bg;
      RelativeLayout viewCardLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCardLayoutBg == null) {
        break missingId;
      }

      return new ItemProviderTopicHScrollBinding((ConstraintLayout) rootView, recyclerViewChild,
          viewCardLayoutBg);
    }
    // getResourceName turns the failing id into its resource name, so the message identifies which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
