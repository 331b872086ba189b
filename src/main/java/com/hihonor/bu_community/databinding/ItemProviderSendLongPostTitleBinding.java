/*
 * Binds the long-post title item: a ConstraintLayout holding an IsEmojiEditText title field, an
 * HwTextView counter and a divider View. Inflation uses
 * R.layout.item_provider_send_long_post_title without attaching, adds the root to parent on
 * request, and then runs bind. bind looks up the three children in order and throws, naming the
 * first id it cannot find.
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
import com.hihonor.bu_community.widget.IsEmojiEditText;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemProviderSendLongPostTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IsEmojiEditText etPostTitle;

  @NonNull
  public final HwTextView tvInputTitleNum;

  /**
   * A plain View, so bind looks it up without a narrower type.
   */
  @NonNull
  public final View viewEditLine;

  private ItemProviderSendLongPostTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull IsEmojiEditText etPostTitle, @NonNull HwTextView tvInputTitleNum,
      @NonNull View viewEditLine) {
    this.rootView = rootView;
    this.etPostTitle = etPostTitle;
    this.tvInputTitleNum = tvInputTitleNum;
    this.viewEditLine = viewEditLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderSendLongPostTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderSendLongPostTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent layout parameters and defers adding to the explicit
    // addView.
    View root = inflater.inflate(R.layout.item_provider_send_long_post_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderSendLongPostTitleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Each assignment to id comes before its lookup, so after a break id names the missing view.
    missingId: {
      id = R.id.et_post_title;
      IsEmojiEditText etPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPostTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_title_num;
      HwTextView tvInputTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitleNum == null) {
        break missingId;
      }

      // Reached only after the title field and counter were both found. A missing divider breaks
      // out with R.id.view_edit_line.
      id = R.id.view_edit_line;
      View viewEditLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEditLine == null) {
        break missingId;
      }

      // All three views are present. The root is cast to ConstraintLayout, which fails for any
      // other root type.
      return new ItemProviderSendLongPostTitleBinding((ConstraintLayout) rootView, etPostTitle,
          tvInputTitleNum, viewEditLine);
    }
    // The missing view is reported by resource name inside the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
