/*
 * View binding for a layout whose root is itself a single HwTextView, so the root and
 * textViewSpinnerContent are the same view. It involves no data-binding component and no dirty
 * tracking. Both inflate overloads end in bind, which casts the given view.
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

public final class ItemviewPopTextBinding implements ViewBinding {
  @NonNull
  private final HwTextView rootView;

  @NonNull
  public final HwTextView textViewSpinnerContent;

  @NonNull
  public static ItemviewPopTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public HwTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewPopTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards, so the parent only
    // contributes layout params; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.itemview_pop_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemviewPopTextBinding(@NonNull HwTextView rootView,
                                 @NonNull HwTextView textViewSpinnerContent) {
    this.rootView = rootView;
    this.textViewSpinnerContent = textViewSpinnerContent;
  }

  @NonNull
  public static ItemviewPopTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content field is the root view itself, so a root that is not an HwTextView fails this
    // cast with a ClassCastException.
    HwTextView textViewSpinnerContent = (HwTextView) rootView;

    return new ItemviewPopTextBinding((HwTextView) rootView, textViewSpinnerContent);
  }
}
