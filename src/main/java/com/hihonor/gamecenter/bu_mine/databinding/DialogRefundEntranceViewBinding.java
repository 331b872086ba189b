/*
 * Gives typed access to the three text views of a refund entrance dialog layout whose root is a
 * scroll view. Inflation always passes through bind, which looks the children up by id in
 * declaration order. It returns a binding only if all three are present; otherwise it throws for
 * the first one missing.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class DialogRefundEntranceViewBinding implements ViewBinding {
  @NonNull
  private final HwScrollView rootView;

  @NonNull
  public final HwTextView refundContent;

  @NonNull
  public final HwTextView refundSummary;

  @NonNull
  public final HwTextView refundSupplementaryMaterials;

  private DialogRefundEntranceViewBinding(@NonNull HwScrollView rootView,
      @NonNull HwTextView refundContent, @NonNull HwTextView refundSummary,
      @NonNull HwTextView refundSupplementaryMaterials) {
    this.rootView = rootView;
    this.refundContent = refundContent;
    this.refundSummary = refundSummary;
    this.refundSupplementaryMaterials = refundSupplementaryMaterials;
  }

  @NonNull
  public static DialogRefundEntranceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the returned root and supply its layout params.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public HwScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundEntranceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the explicit add below attaches the view, and bind
    // always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_refund_entrance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundEntranceViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Leaving this block by break goes straight to the exception, skipping the constructor call.
    missingId: {
      id = R.id.refund_content;
      HwTextView refundContent = ViewBindings.findChildViewById(rootView, id);
      if (refundContent == null) {
        break missingId;
      }

      id = R.id.refund_summary;
      HwTextView refundSummary = ViewBindings.findChildViewById(rootView, id);
      if (refundSummary == null) {
        break missingId;
      }

      id = R.id.refund_supplementary_materials;
      HwTextView refundSupplementaryMaterials = ViewBindings.findChildViewById(rootView, id);
      if (refundSupplementaryMaterials == null) {
        break missingId;
      }

      // The cast requires the root view to be the scroll view type; a layout with a different root
      // would fail here with ClassCastException.
      return new DialogRefundEntranceViewBinding((HwScrollView) rootView, refundContent,
          refundSummary, refundSupplementaryMaterials);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so a
    // missing summary view yields a message ending in id/refund_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
