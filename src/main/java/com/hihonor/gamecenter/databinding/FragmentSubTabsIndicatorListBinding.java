/*
 * Plain view binding for fragment_sub_tabs_indicator_list, whose root view is itself the
 * HwRecyclerView, so rootView and tabIndicatorRv always refer to the same object. inflate never
 * attaches during inflation. When asked, it adds the root to parent afterwards, then hands it to
 * bind.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public final class FragmentSubTabsIndicatorListBinding implements ViewBinding {
  @NonNull
  private final HwRecyclerView rootView;

  @NonNull
  public final HwRecyclerView tabIndicatorRv;

  private FragmentSubTabsIndicatorListBinding(@NonNull HwRecyclerView rootView,
      @NonNull HwRecyclerView tabIndicatorRv) {
    this.rootView = rootView;
    this.tabIndicatorRv = tabIndicatorRv;
  }

  @Override
  @NonNull
  public HwRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubTabsIndicatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubTabsIndicatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_sub_tabs_indicator_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubTabsIndicatorListBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView". A root that is not an HwRecyclerView
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HwRecyclerView tabIndicatorRv = (HwRecyclerView) rootView;

    return new FragmentSubTabsIndicatorListBinding((HwRecyclerView) rootView, tabIndicatorRv);
  }
}
