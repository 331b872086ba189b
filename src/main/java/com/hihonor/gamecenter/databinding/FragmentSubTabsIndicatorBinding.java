/*
 * Plain view binding for fragment_sub_tabs_indicator, whose root view is itself the
 * MySubTabWidget, so rootView and tabIndicator always refer to the same object. inflate never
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
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;

public final class FragmentSubTabsIndicatorBinding implements ViewBinding {
  @NonNull
  private final MySubTabWidget rootView;

  @NonNull
  public final MySubTabWidget tabIndicator;

  private FragmentSubTabsIndicatorBinding(@NonNull MySubTabWidget rootView,
      @NonNull MySubTabWidget tabIndicator) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public MySubTabWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubTabsIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubTabsIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_sub_tabs_indicator, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubTabsIndicatorBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView". A root of another type fails at the cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MySubTabWidget tabIndicator = (MySubTabWidget) rootView;

    return new FragmentSubTabsIndicatorBinding((MySubTabWidget) rootView, tabIndicator);
  }
}
