/*
 * View-binding holder for layout_selling_point_new, whose root is the SellingPointNewTypeLayout
 * container itself, so getRoot and sellingPointNewTypeContainer refer to one view. Both inflate
 * overloads end in bind, which does only a null check and a cast.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;

public final class LayoutSellingPointNewBinding implements ViewBinding {
  @NonNull
  private final SellingPointNewTypeLayout rootView;

  @NonNull
  public final SellingPointNewTypeLayout sellingPointNewTypeContainer;

  private LayoutSellingPointNewBinding(@NonNull SellingPointNewTypeLayout rootView,
      @NonNull SellingPointNewTypeLayout sellingPointNewTypeContainer) {
    this.rootView = rootView;
    this.sellingPointNewTypeContainer = sellingPointNewTypeContainer;
  }

  @Override
  @NonNull
  public SellingPointNewTypeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSellingPointNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellingPointNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot is false; the view is added next, only when
    // asked.
    View root = inflater.inflate(R.layout.layout_selling_point_new, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellingPointNewBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    SellingPointNewTypeLayout sellingPointNewTypeContainer = (SellingPointNewTypeLayout) rootView;

    return new LayoutSellingPointNewBinding((SellingPointNewTypeLayout) rootView, sellingPointNewTypeContainer);
  }
}
