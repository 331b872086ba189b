/*
 * View binding for the container_picture_left_top_corner_label layout that keeps only the root
 * view, with inflate and bind as the two ways to create it.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.hihonor.gamecenter.bu_base.R;

/**
 * Binding of the container_picture_left_top_corner_label layout, included by the new game zone video
 * items; the code reaches only its root.
 */
public final class ContainerPictureLeftTopCornerLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContainerPictureLeftTopCornerLabelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerPictureLeftTopCornerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout's own root is returned; when attachToParent
    // is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.container_picture_left_top_corner_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerPictureLeftTopCornerLabelBinding bind(@NonNull View rootView) {
    // The explicit check turns a null from Java callers into an exception that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ContainerPictureLeftTopCornerLabelBinding(rootView);
  }
}
