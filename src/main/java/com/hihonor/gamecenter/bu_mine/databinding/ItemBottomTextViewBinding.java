/*
 * Binds item_bottom_text_view, exposing its LinearLayout root through getRoot and a single
 * TextView child, tvBottomContent. inflate builds the view and passes it to bind. bind requires
 * tv_bottom_content below the root and throws with that id's name if it is absent.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;

public final class ItemBottomTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomContent;

  private ItemBottomTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBottomContent) {
    this.rootView = rootView;
    this.tvBottomContent = tvBottomContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item root, and parent only supplies layout params.
    // Attachment below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_bottom_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bottom_content;
      // Declared as a plain TextView, so any TextView subclass carrying this id satisfies the
      // lookup.
      TextView tvBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomContent == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a LinearLayout fails with ClassCastException
      // only after the child has been found.
      return new ItemBottomTextViewBinding((LinearLayout) rootView, tvBottomContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
