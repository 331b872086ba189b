/*
 * Binds the header_install_uncomplete layout, exposing the root under a second name along with one
 * required text child. inflate builds the view from the layout and passes its root to bind. bind
 * casts the root, looks up tv_all_pause_continue below it, and either returns the holder or throws
 * with that id's name.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class HeaderInstallUncompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView: bind assigns the cast root to both fields, so they are one object.
   */
  @NonNull
  public final ConstraintLayout layoutDownloadingHeader;

  @NonNull
  public final HwTextView tvAllPauseContinue;

  private HeaderInstallUncompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDownloadingHeader, @NonNull HwTextView tvAllPauseContinue) {
    this.rootView = rootView;
    this.layoutDownloadingHeader = layoutDownloadingHeader;
    this.tvAllPauseContinue = tvAllPauseContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderInstallUncompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInstallUncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; false keeps inflate returning the header root rather
    // than the parent.
    View root = inflater.inflate(R.layout.header_install_uncomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInstallUncompleteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that the failure branch after the block can report which id
    // was missing.
    missingId: {
      ConstraintLayout layoutDownloadingHeader = (ConstraintLayout) rootView;

      id = R.id.tv_all_pause_continue;
      HwTextView tvAllPauseContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPauseContinue == null) {
        break missingId;
      }

      return new HeaderInstallUncompleteBinding((ConstraintLayout) rootView,
          layoutDownloadingHeader, tvAllPauseContinue);
    }
    // Reached only by break. With a single required child, the name here is always that of
    // tv_all_pause_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
