/*
 * Wraps a layout whose root is a single TextView: inflate builds the view and can add it to a
 * parent, and bind casts the root into a new binding that only exposes it.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_base.R;

public final class RecyclerFooterEmptyViewBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public static RecyclerFooterEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFooterEmptyViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from the
    // parent while still returning the inflated root. When attaching, parent must be non-null,
    // because addView is called on it.
    final View root = inflater.inflate(R.layout.recycler_footer_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private RecyclerFooterEmptyViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static RecyclerFooterEmptyViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails here with ClassCastException.
    return new RecyclerFooterEmptyViewBinding((TextView) rootView);
  }
}
