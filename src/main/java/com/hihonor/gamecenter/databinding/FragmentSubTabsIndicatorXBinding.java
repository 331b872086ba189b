/*
 * Holds a typed reference to a layout whose root view is itself a MySubTabWidget, so `root` and
 * `tabIndicator` are the same object. Callers get an instance either by inflating the layout or by
 * binding a view that is already inflated, and every inflate path ends in `bind`.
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

public final class FragmentSubTabsIndicatorXBinding implements ViewBinding {
  @NonNull
  private final MySubTabWidget rootView;

  @NonNull
  public final MySubTabWidget tabIndicator;

  private FragmentSubTabsIndicatorXBinding(@NonNull MySubTabWidget rootView,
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
  public static FragmentSubTabsIndicatorXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubTabsIndicatorXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so that attaching, when requested, is done by `addView`
    // below. When `attachToParent` is true the parent must be non-null, otherwise `addView` throws
    // `NullPointerException`.
    View root = inflater.inflate(R.layout.fragment_sub_tabs_indicator_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubTabsIndicatorXBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the widget itself, so any view of another type fails this cast with
    // `ClassCastException`.
    MySubTabWidget tabIndicator = (MySubTabWidget) rootView;

    return new FragmentSubTabsIndicatorXBinding((MySubTabWidget) rootView, tabIndicator);
  }
}
