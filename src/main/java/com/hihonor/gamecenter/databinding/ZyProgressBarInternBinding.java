/*
 * Wraps a layout whose root is a SearchLoadingLayout and which exposes no child views. inflate
 * builds the tree and adds it to parent only when asked. bind checks for null and casts the root,
 * which is the only view this binding holds.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout;

public final class ZyProgressBarInternBinding implements ViewBinding {
  @NonNull
  private final SearchLoadingLayout rootView;

  private ZyProgressBarInternBinding(@NonNull SearchLoadingLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SearchLoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyProgressBarInternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyProgressBarInternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done by addView below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.zy_progress_bar_intern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyProgressBarInternBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ZyProgressBarInternBinding((SearchLoadingLayout) rootView);
  }
}
