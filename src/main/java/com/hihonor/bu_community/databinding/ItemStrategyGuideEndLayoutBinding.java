/*
 * Wraps the strategy guide end layout, whose root is a single HwTextView exposed both as the root
 * and as endText; every inflation path goes through bind.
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

public final class ItemStrategyGuideEndLayoutBinding implements ViewBinding {
  @NonNull
  private final HwTextView rootView;

  @NonNull
  public final HwTextView endText;

  private ItemStrategyGuideEndLayoutBinding(@NonNull HwTextView rootView,
      @NonNull HwTextView endText) {
    this.rootView = rootView;
    this.endText = endText;
  }

  @Override
  @NonNull
  public HwTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrategyGuideEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrategyGuideEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so the returned root is the text view
    // itself and not the parent; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_strategy_guide_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrategyGuideEndLayoutBinding bind(@NonNull View rootView) {
    // Fails here with the argument name instead of later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not an HwTextView.
    HwTextView endText = (HwTextView) rootView;

    return new ItemStrategyGuideEndLayoutBinding((HwTextView) rootView, endText);
  }
}
