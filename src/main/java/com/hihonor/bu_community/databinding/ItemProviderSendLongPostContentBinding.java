/*
 * Binds the long-post content item, whose root is a ConstraintLayout holding one
 * MultiPostEditText. Both inflate overloads inflate R.layout.item_provider_send_long_post_content
 * without attaching it, add it to the parent only on request, and then call bind. bind looks up
 * the edit text by id and throws if it is absent.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.widget.MultiPostEditText;

public final class ItemProviderSendLongPostContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiPostEditText etPostContent;

  /**
   * Private, so instances come only from bind, after the required view has been found.
   */
  private ItemProviderSendLongPostContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiPostEditText etPostContent) {
    this.rootView = rootView;
    this.etPostContent = etPostContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderSendLongPostContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderSendLongPostContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters while attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_provider_send_long_post_content, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderSendLongPostContentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // id is set before each lookup, so a break leaves the failing view's id in it for the error
    // message.
    missingId: {
      id = R.id.et_post_content;
      MultiPostEditText etPostContent = ViewBindings.findChildViewById(rootView, id);
      if (etPostContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ItemProviderSendLongPostContentBinding((ConstraintLayout) rootView, etPostContent);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
