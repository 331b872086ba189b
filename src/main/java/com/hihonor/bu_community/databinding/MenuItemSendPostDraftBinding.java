/*
 * View binding for menu_item_send_post_draft, whose root is itself the only bound view, an
 * HwTextView. inflate builds the layout without attaching it, optionally adds it to the parent,
 * then calls bind. bind casts the root and wraps it.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class MenuItemSendPostDraftBinding implements ViewBinding {

  /**
   * This one view serves as both the root and tvSendDraft.
   */
  @NonNull
  private final HwTextView rootView;

  private MenuItemSendPostDraftBinding(@NonNull HwTextView rootView,
      @NonNull HwTextView tvSendDraft) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemSendPostDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemSendPostDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.menu_item_send_post_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemSendPostDraftBinding bind(@NonNull View rootView) {
    // An explicit null check, because no findViewById call precedes it that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    HwTextView tvSendDraft = (HwTextView) rootView;

    return new MenuItemSendPostDraftBinding((HwTextView) rootView, tvSendDraft);
  }
}
