/*
 * View binding for the loading layout, a FrameLayout root holding a progress bar. inflate always
 * inflates without attaching, adds the view to the parent itself when asked, then hands the root
 * to bind. bind looks up the bar by the platform ID android.R.id.progress and throws if it is
 * absent.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;

public final class VideoLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HwProgressBar progress;

  private VideoLayoutLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull HwProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, which bind needs to cast
    // to FrameLayout. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.video_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the framework's android.R.id.progress rather than an ID defined by this app.
      id = android.R.id.progress;
      HwProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast assumes the view is this layout's FrameLayout root; any other type throws
      // ClassCastException.
      return new VideoLayoutLoadingBinding((FrameLayout) rootView, progress);
    }
    // Turns the missing ID into its resource name for the message, in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
