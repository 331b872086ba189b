/*
 * Binds a layout whose whole content is one TextView, so there are no child lookups. Both inflate
 * overloads feed into bind, which only checks the view and casts it.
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

public final class SearchResultRecyclerFooterEmptyViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SearchResultRecyclerFooterEmptyViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultRecyclerFooterEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultRecyclerFooterEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the TextView itself. An attachToParent of true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.search_result_recycler_footer_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultRecyclerFooterEmptyViewBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException whose message is rootView. A view that is not a
    // TextView instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchResultRecyclerFooterEmptyViewBinding((TextView) rootView);
  }
}
