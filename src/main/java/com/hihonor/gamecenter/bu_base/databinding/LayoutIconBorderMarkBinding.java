/*
 * View-binding holder for layout_icon_border_mark, whose root view is itself the
 * AppIconBorderMarkView, so getRoot and layoutAppIconBorderMarkView return the same object.
 * inflate inflates without attaching, adds the result to the parent when asked, and passes it to
 * bind, which only checks for null and casts.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.AppIconBorderMarkView;

public final class LayoutIconBorderMarkBinding implements ViewBinding {
  @NonNull
  private final AppIconBorderMarkView rootView;

  @NonNull
  public final AppIconBorderMarkView layoutAppIconBorderMarkView;

  private LayoutIconBorderMarkBinding(@NonNull AppIconBorderMarkView rootView,
      @NonNull AppIconBorderMarkView layoutAppIconBorderMarkView) {
    this.rootView = rootView;
    this.layoutAppIconBorderMarkView = layoutAppIconBorderMarkView;
  }

  @Override
  @NonNull
  public AppIconBorderMarkView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconBorderMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconBorderMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the view parent's layout params
    // without adding it yet.
    View root = inflater.inflate(R.layout.layout_icon_border_mark, parent, false);
    // attachToParent true with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconBorderMarkBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root must be an AppIconBorderMarkView or this cast throws
    // ClassCastException.
    AppIconBorderMarkView layoutAppIconBorderMarkView = (AppIconBorderMarkView) rootView;

    return new LayoutIconBorderMarkBinding((AppIconBorderMarkView) rootView, layoutAppIconBorderMarkView);
  }
}
