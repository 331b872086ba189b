/*
 * Wraps a layout made of a single HwTextView with no children. bind checks that the view is not
 * null, casts it, and uses that one view both as the root and as tagView.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class MainNavTabTagItemBinding implements ViewBinding {
  @NonNull
  private final HwTextView rootView;

  @NonNull
  public final HwTextView tagView;

  private MainNavTabTagItemBinding(@NonNull HwTextView rootView, @NonNull HwTextView tagView) {
    this.rootView = rootView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public HwTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavTabTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavTabTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding to it happens below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.main_nav_tab_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavTabTagItemBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this explicit check is the only null guard before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HwTextView tagView = (HwTextView) rootView;

    // Both arguments are the same view, so getRoot() and tagView always return one object.
    return new MainNavTabTagItemBinding(tagView, tagView);
  }
}
