/*
 * View-binding holder for layout_selling_point_old, whose root is the SellingPointLayout container
 * itself, so getRoot and sellingPointContainer are the same object. Both inflate overloads end in
 * bind, which does only a null check and a cast.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout;

public final class LayoutSellingPointOldBinding implements ViewBinding {
  @NonNull
  private final SellingPointLayout rootView;

  @NonNull
  public final SellingPointLayout sellingPointContainer;

  private LayoutSellingPointOldBinding(@NonNull SellingPointLayout rootView,
      @NonNull SellingPointLayout sellingPointContainer) {
    this.rootView = rootView;
    this.sellingPointContainer = sellingPointContainer;
  }

  @Override
  @NonNull
  public SellingPointLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSellingPointOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellingPointOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot is false; attaching happens next, only when
    // asked.
    View root = inflater.inflate(R.layout.layout_selling_point_old, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellingPointOldBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    SellingPointLayout sellingPointContainer = (SellingPointLayout) rootView;

    return new LayoutSellingPointOldBinding((SellingPointLayout) rootView, sellingPointContainer);
  }
}
