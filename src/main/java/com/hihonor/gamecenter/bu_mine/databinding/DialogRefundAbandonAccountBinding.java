/*
 * Gives typed access to the views of a refund dialog layout whose root is a LinearLayout holding
 * two text views. Both inflate methods end in bind, and bind also accepts a view that was inflated
 * elsewhere. It looks up each child by id in a fixed order and either returns a binding that holds
 * all of them or throws, naming the id it could not find.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class DialogRefundAbandonAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwTextView tvRefundAbandonAccountContent;

  @NonNull
  public final HwTextView tvRefundDialogSubTitle;

  private DialogRefundAbandonAccountBinding(@NonNull LinearLayout rootView,
      @NonNull HwTextView tvRefundAbandonAccountContent,
      @NonNull HwTextView tvRefundDialogSubTitle) {
    this.rootView = rootView;
    this.tvRefundAbandonAccountContent = tvRefundAbandonAccountContent;
    this.tvRefundDialogSubTitle = tvRefundDialogSubTitle;
  }

  @NonNull
  public static DialogRefundAbandonAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root gets no layout params from a
    // container and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundAbandonAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies layout params here, and the
    // add below does the attaching, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_refund_abandon_account, parent, false);
    if (attachToParent) {
      // This branch is taken only when attachToParent is true, and it then requires parent to be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundAbandonAccountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and falls through to the exception, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.tv_refund_abandon_account_content;
      HwTextView tvRefundAbandonAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAbandonAccountContent == null) {
        break missingId;
      }

      id = R.id.tv_refund_dialog_sub_title;
      HwTextView tvRefundDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDialogSubTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogRefundAbandonAccountBinding((LinearLayout) rootView,
          tvRefundAbandonAccountContent, tvRefundDialogSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
