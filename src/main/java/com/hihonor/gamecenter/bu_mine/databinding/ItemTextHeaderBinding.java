/*
 * View binding for item_text_header, holding a root LinearLayout and one HwTextView title.
 * Inflation never attaches inside the inflate call itself, which guarantees that bind always
 * receives the layout's own root. bind then looks up the title by id and throws if it is absent.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemTextHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwTextView tvHeaderTitle;

  private ItemTextHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull HwTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than the parent, while the
    // parent still supplies layout params; the root is then added to the parent by hand if
    // requested.
    View root = inflater.inflate(R.layout.item_text_header, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labeled block, and id still holds the id of the lookup
    // that failed, so the message names that view.
    missingId: {
      id = R.id.tv_header_title;
      HwTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ItemTextHeaderBinding((LinearLayout) rootView, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException that carries the resource name, for example a
    // message ending in the tv_header_title entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
