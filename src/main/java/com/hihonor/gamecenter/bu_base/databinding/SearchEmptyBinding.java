/*
 * Wraps the inflated search-empty layout: a ConstraintLayout root with four required children,
 * namely a spacer view, an image and two text views. Both inflate overloads end in bind. Callers
 * can also call bind directly on a view they already have. bind resolves each child once, and the
 * instance then exposes them as final fields.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class SearchEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomGap;

  @NonNull
  public final HwImageView ivSearchEmpty;

  @NonNull
  public final HwTextView ivText;

  @NonNull
  public final HwTextView tvHotWords;

  private SearchEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomGap,
      @NonNull HwImageView ivSearchEmpty, @NonNull HwTextView ivText,
      @NonNull HwTextView tvHotWords) {
    this.rootView = rootView;
    this.bottomGap = bottomGap;
    this.ivSearchEmpty = ivSearchEmpty;
    this.ivText = ivText;
    this.tvHotWords = tvHotWords;
  }

  @NonNull
  public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root rather
    // than the parent. Passing attachToParent as true therefore needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_gap;
      View bottomGap = ViewBindings.findChildViewById(rootView, id);
      if (bottomGap == null) {
        break missingId;
      }

      id = R.id.iv_search_empty;
      HwImageView ivSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchEmpty == null) {
        break missingId;
      }

      id = R.id.iv_text;
      HwTextView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.tv_hot_words;
      HwTextView tvHotWords = ViewBindings.findChildViewById(rootView, id);
      if (tvHotWords == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // passed view is not a ConstraintLayout.
      return new SearchEmptyBinding((ConstraintLayout) rootView, bottomGap, ivSearchEmpty, ivText,
          tvHotWords);
    }
    // Each break leaves id holding the lookup that failed, so the message names that resource by
    // its full name (package:type/name).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
