/*
 * View binding for a footer layout whose root is a single TextView; inflate creates the view from
 * recycler_footer_empty_view, and bind wraps it by casting the root to TextView.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_mine.R;

public final class RecyclerFooterEmptyViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RecyclerFooterEmptyViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFooterEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFooterEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so bind always receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.recycler_footer_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFooterEmptyViewBinding bind(@NonNull View rootView) {
    // Checks explicitly because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerFooterEmptyViewBinding((TextView) rootView);
  }
}
