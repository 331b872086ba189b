/*
 * Holds the inflated header_install_complete layout, whose ConstraintLayout root is the only view
 * exposed. inflate creates the view, and bind checks the root and casts it.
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

public final class HeaderInstallCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HeaderInstallCompleteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderInstallCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInstallCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the header itself. Attachment, if asked
    // for, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.header_install_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInstallCompleteBinding bind(@NonNull View rootView) {
    // With no children to look up, nothing else here would touch rootView, and casting null
    // succeeds silently. Without this check, a null root would be stored in the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderInstallCompleteBinding((ConstraintLayout) rootView);
  }
}
