/*
 * Wraps the for_you_empty_view layout in typed references to its two buttons and two linear
 * layouts. Both inflate overloads create the views and pass the root to bind. bind can also wrap a
 * view that was inflated elsewhere. It looks up each child by id, and a holder is returned only
 * when all four are found.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;

public final class ForYouEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwButton goHomeBtn;

  @NonNull
  public final HwButton loginBtn;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout notFollowingLayout;

  private ForYouEmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull HwButton goHomeBtn,
      @NonNull HwButton loginBtn, @NonNull LinearLayout loginLayout,
      @NonNull LinearLayout notFollowingLayout) {
    this.rootView = rootView;
    this.goHomeBtn = goHomeBtn;
    this.loginBtn = loginBtn;
    this.loginLayout = loginLayout;
    this.notFollowingLayout = notFollowingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForYouEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's XML layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForYouEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the root is added by hand below, so the binding always
    // wraps the layout root rather than the parent; with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.for_you_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForYouEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out on the first failed lookup
    // leaves id naming that view for the message.
    missingId: {
      id = R.id.go_home_btn;
      HwButton goHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.login_btn;
      HwButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.not_following_layout;
      LinearLayout notFollowingLayout = ViewBindings.findChildViewById(rootView, id);
      if (notFollowingLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ForYouEmptyViewBinding((ConstraintLayout) rootView, goHomeBtn, loginBtn,
          loginLayout, notFollowingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
