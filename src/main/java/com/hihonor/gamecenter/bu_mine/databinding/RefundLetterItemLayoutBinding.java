/*
 * View binding for refund_letter_item_layout: inflate creates the layout, and bind looks up a
 * check box and a text view inside it, failing at once if either is absent. The root
 * RelativeLayout is exposed both through getRoot and as settingAdNotificationLayout.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class RefundLetterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HwCheckBox cbAgree;

  @NonNull
  public final HwTextView letterContent;

  @NonNull
  public final RelativeLayout settingAdNotificationLayout;

  private RefundLetterItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HwCheckBox cbAgree, @NonNull HwTextView letterContent,
      @NonNull RelativeLayout settingAdNotificationLayout) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.letterContent = letterContent;
    this.settingAdNotificationLayout = settingAdNotificationLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundLetterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundLetterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps bind working on the layout's own
    // root rather than on parent; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.refund_letter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundLetterItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.cb_agree;
      HwCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.letter_content;
      HwTextView letterContent = ViewBindings.findChildViewById(rootView, id);
      if (letterContent == null) {
        break missingId;
      }

      // This field is the root view itself, so it and getRoot return the same object.
      RelativeLayout settingAdNotificationLayout = (RelativeLayout) rootView;

      return new RefundLetterItemLayoutBinding((RelativeLayout) rootView, cbAgree, letterContent,
          settingAdNotificationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, of the form
    // package:id/letter_content if that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
