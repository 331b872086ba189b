/*
 * Wraps the root view inflated from the top_card_gradation_port layout so callers can reach it
 * through the ViewBinding interface. Both inflate overloads end in bind, which only checks the
 * view for null and stores it. No child views are looked up, so getRoot is all this binding
 * exposes.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_base.R;

public final class TopCardGradationPortBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TopCardGradationPortBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopCardGradationPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopCardGradationPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated from it. Attaching is done by hand
    // below, so the root is not added twice.
    View root = inflater.inflate(R.layout.top_card_gradation_port, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent despite the Nullable annotation; the
      // one-argument inflate passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopCardGradationPortBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TopCardGradationPortBinding(rootView);
  }
}
