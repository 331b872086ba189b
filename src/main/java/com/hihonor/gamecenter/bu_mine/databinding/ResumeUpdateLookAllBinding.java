/*
 * Wraps the resume_update_look_all layout, whose ConstraintLayout root also serves as the look-all
 * container. bind checks only two child IDs, line_view and then tv_resume_update_look_all, and
 * throws on the first one absent. Both inflate overloads finish through bind, so each binding they
 * return has passed those checks.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ResumeUpdateLookAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ResumeUpdateLookAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lookAll, @NonNull View lineView, @NonNull HwTextView lookAllText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeUpdateLookAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeUpdateLookAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as this layout's top view, which bind treats as the
    // look-all container.
    View root = inflater.inflate(R.layout.resume_update_look_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeUpdateLookAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done here because the root itself is the look-all view. This cast runs before
      // any ID check, so a non-ConstraintLayout root throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout lookAll = (ConstraintLayout) rootView;

      // line_view is fetched as a plain View, so any widget type with this ID passes.
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_resume_update_look_all;
      HwTextView lookAllText = (HwTextView) rootView.findViewById(id);
      if (lookAllText == null) {
        break missingId;
      }

      return new ResumeUpdateLookAllBinding((ConstraintLayout) rootView, lookAll, lineView,
          lookAllText);
    }
    // This is reached only when one of the two lookups returned null, and id holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
